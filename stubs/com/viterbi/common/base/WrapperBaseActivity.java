package com.viterbi.common.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the common library's screen with a title bar: the bound layout sits below a
 * toolbar whose title initToolBar sets and whose back arrow closes the screen.
 */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    protected Toolbar toolbar;

    @Override
    protected void setDataBindingLayout(int layoutId) {
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        wrapper.addView(toolbar);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, wrapper, false);
        wrapper.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(wrapper);
        binding.setLifecycleOwner(this);
        initView();
        bindEvent();
    }

    protected void initToolBar(String title) {
        toolbar.setTitle(title);
    }
}
