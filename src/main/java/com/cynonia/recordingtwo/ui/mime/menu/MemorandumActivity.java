/*
 * Edits a single note. initView fills the text box from shared preferences, and the save button
 * writes the whole box back under KEY_MEMO, overwriting what was there. Nothing is written on
 * leaving the screen, so unsaved edits are lost.
 */
package com.cynonia.recordingtwo.ui.mime.menu;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityMemorandumBinding;

/**
 * Disguise memo: one note kept in shared preferences, saved with 保存 and shown again on open.
 */
public class MemorandumActivity extends WrapperBaseActivity<ActivityMemorandumBinding, BasePresenter> {

    /**
     * Renaming this key would leave notes saved under the old one unread.
     */
    private static final String KEY_MEMO = "memorandum_content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_memorandum);
    }

    @Override
    public void initView() {
        initToolBar("备忘录");
        // An empty default means a first visit opens on a blank note.
        binding.etContent.setText(SharedPreferencesUtil.getString(mContext, KEY_MEMO, ""));
    }

    @Override
    public void bindEvent() {
        binding.tvSave.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_save) {
            SharedPreferencesUtil.putString(mContext, KEY_MEMO, binding.etContent.getText().toString());
            ToastUtils.showShort("保存成功");
        }
    }
}
