/*
 * Shows text recognised from an image. The image path and the list of recognised entries arrive as
 * intent extras from PictureRecognitionActivity. The image is loaded at the top, and the words of
 * each entry are joined into one text block. Copy puts that text on the clipboard, share passes
 * the entry list to VTBStringUtils, and tapping the image opens a preview dialog.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityDetailsWordBinding;
import com.cynonia.recordingtwo.entitys.WordsEntity;
import com.cynonia.recordingtwo.utils.VTBStringUtils;

import java.util.List;

public class WordDetailsActivity extends WrapperBaseActivity<ActivityDetailsWordBinding, BasePresenter> {

    private String path;

    private List<WordsEntity> list;
    private ImageExhibitionDialog.Builder builder;
    private ImageExhibitionDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_details_word);
    }

    @Override
    public void initView() {
         // The dialog is built once here and reused; each tap on the image sets its URL on the
         // builder before showing it.
         builder = new ImageExhibitionDialog.Builder(mContext);
         dialog = builder.create();
        initToolBar("详情");
        path = getIntent().getStringExtra("path");
        Glide.with(mContext).load(path).into(binding.ivTitle);
        StringBuffer stringBuffer = new StringBuffer();
        list = (List<WordsEntity>) getIntent().getSerializableExtra("details");
        for (int i = 0; i < list.size(); i++) {
            // Each entry is followed by two newlines, so entries A and B read as A, a blank line,
            // B and a blank line; copying trims the trailing newlines.
            stringBuffer.append(list.get(i).getWords() + "\n\n");
        }
        binding.tvContent.setText(stringBuffer.toString());
    }

    @Override
    public void bindEvent() {
        binding.ivTitle.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                VTBStringUtils.copyContentToClipboard(binding.tvContent.getText().toString().trim(), mContext);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_share:
                VTBStringUtils.share(true, list, mContext);
                break;
            case R.id.iv_title:
                builder.setImageUrl(path);
                dialog.show();
                break;
        }
    }
}
