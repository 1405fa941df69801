/*
 * Lets the user pick one of four disguise icons and save a custom name for it in shared
 * preferences. A tile click records the choice in tag, highlights only that tile, and fills the
 * input with the name already saved for it. Tapping start checks that a tile is chosen and that a
 * name was typed, then asks for confirmation before storing the name under the tile's key. The
 * image view opens CourseActivity.
 */
package com.cynonia.recordingtwo.ui.mime.menu;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityIconBinding;
import com.cynonia.recordingtwo.ui.mime.course.CourseActivity;

public class IconActivity extends WrapperBaseActivity<ActivityIconBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_icon);
    }

    /**
     * -1 means no tile has been chosen yet. The values 1 to 4 stand for ll_01 to ll_04 and for the
     * keys "llq", "bwl", "jsq" and "xmind".
     */
    private int tag = -1;

    @Override
    public void initView() {
        initToolBar("伪装图标");
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_01:
                // Each tile case gives its own row the selected background and the other three the
                // unselected one, so exactly one tile is highlighted at a time.
                tag = 1;
                binding.ll01.setBackground(getResources().getDrawable(R.drawable.layer_grey_se, null));
                binding.ll02.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll03.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll04.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                setText("llq", "浏览器");
                break;
            case R.id.ll_02:
                tag = 2;
                binding.ll02.setBackground(getResources().getDrawable(R.drawable.layer_grey_se, null));
                binding.ll01.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll03.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll04.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                setText("bwl", "备忘录");
                break;
            case R.id.ll_03:
                tag = 3;
                binding.ll03.setBackground(getResources().getDrawable(R.drawable.layer_grey_se, null));
                binding.ll01.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll02.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll04.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                setText("jsq", "计算器");
                break;
            case R.id.ll_04:
                tag = 4;
                binding.ll04.setBackground(getResources().getDrawable(R.drawable.layer_grey_se, null));
                binding.ll01.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll02.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                binding.ll03.setBackground(getResources().getDrawable(R.drawable.layer_grey_se_un, null));
                setText("xmind", "Xmind");
                break;
            case R.id.tv_start:
                //开始保存更改
                if (tag == -1) {
                    ToastUtils.showShort("请先选择需要修改的图标");
                    return;
                }
                // Kept in a final local so the confirm callback saves the text that was in the
                // field when start was tapped.
                final String et = binding.etInput.getText().toString();
                if (StringUtils.isEmpty(et)) {
                    ToastUtils.showShort("请先输入名字");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // tag is read when confirm runs. Its cases use the same keys as setText,
                        // so a saved name shows up the next time its tile is chosen.
                        switch (tag) {
                            case 1:
                                SharedPreferencesUtil.putString(mContext, "llq", et);
                                break;
                            case 2:
                                SharedPreferencesUtil.putString(mContext, "bwl", et);
                                break;
                            case 3:
                                SharedPreferencesUtil.putString(mContext, "jsq", et);
                                break;
                            case 4:
                                SharedPreferencesUtil.putString(mContext, "xmind", et);
                                break;
                        }
                        ToastUtils.showShort("保存成功");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.imageView8:
                skipAct(CourseActivity.class);
                break;
        }
    }

    /**
     * Reads the stored name for key, with value as the fallback passed in. For example, the first
     * tap on ll_03 shows the default label; after "Calc" is saved there, the next tap shows
     * "Calc".
     */
    private void setText(String key, String value) {
        String text = SharedPreferencesUtil.getString(mContext, key, value);
        binding.etInput.setText(text);
    }
}
