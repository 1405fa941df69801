/*
 * Pairs the picture screen's view and presenter. The presenter's getGoods and getWord take the
 * picture path and an access token, and getWord also a Context. The view receives the parsed lists
 * through getGoodsSuccess and getWordSuccess.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.cynonia.recordingtwo.entitys.GoodsEntity;
import com.cynonia.recordingtwo.entitys.WordsEntity;

import java.util.List;

/**
 * Flow: the presenter sends the picture to Baidu's image classification (goods) or OCR (words)
 * and the view opens the matching details screen with the answer.
 */
public interface PictureContract {

    interface View extends BaseView {
        //识物成功
        void getGoodsSuccess(List<GoodsEntity> list);
        //文字识别成功
        void getWordSuccess(List<WordsEntity> list);
    }

    interface Presenter extends BasePresenter {
        //识物
        void getGoods(String path, String token);
        //文字识别
        void getWord(Context context, String path, String token);
    }

}
