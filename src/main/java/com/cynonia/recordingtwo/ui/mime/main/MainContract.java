/*
 * Pairs the main screen's view and presenter: the presenter looks up key records and exchanges a
 * key and secret for a token, and reports each result through one of the view's success callbacks.
 */
package com.cynonia.recordingtwo.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.cynonia.recordingtwo.entitys.BaiDuKeyEntity;

import java.util.List;

public interface MainContract {

    interface View extends BaseView {
        //获取token成功
        void getTokenSuccess(String type, String token);
        //查询百度账号key成功
        void queryBaiduKeySuccess(List<BaiDuKeyEntity> list);
    }

    interface Presenter extends BasePresenter {
        //获取token
        void getToken(String type,String ak, String sk);
        //查询百度账号密钥
        void queryBaiduKey(String type);
    }

}
