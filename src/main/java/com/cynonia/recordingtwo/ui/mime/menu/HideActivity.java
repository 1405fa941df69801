/*
 * Shows activity_hide full screen, with no views to set up, no listeners and no click handling.
 * The fullscreen flag is added to the window right after super.onCreate and before the layout is
 * bound, so the content is laid out without the status bar.
 */
package com.cynonia.recordingtwo.ui.mime.menu;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityHideBinding;

public class HideActivity extends BaseActivity<ActivityHideBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDataBindingLayout(R.layout.activity_hide);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }


}
