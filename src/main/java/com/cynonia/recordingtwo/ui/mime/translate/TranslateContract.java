/*
 * Declares the callbacks a speech-translation screen and its presenter exchange: the presenter
 * requests a token or a translation, and the view receives each result.
 */
package com.cynonia.recordingtwo.ui.mime.translate;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.cynonia.recordingtwo.entitys.BaiDuAudioEntity;
import com.cynonia.recordingtwo.entitys.BaiduVoiceResult;

public interface TranslateContract {
    interface View extends BaseView {
        void getVoiceTranslateSuccess(BaiduVoiceResult result);

        void getTokenSuccess(String token);
    }

    interface Presenter extends BasePresenter {
        void getVoiceTranslate(Context context, BaiDuAudioEntity audio);

        void getToken(Context context);
    }
}
