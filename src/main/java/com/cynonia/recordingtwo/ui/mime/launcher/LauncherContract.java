/*
 * The launcher's view and presenter pair; only the presenter extends a base type.
 */
package com.cynonia.recordingtwo.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherContract {

    interface View {
        void toMain();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        //隐私已同意后开始初始化
        void initWithPermissions();
    }
}
