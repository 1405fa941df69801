/*
 * A page that holds one picked image path and shows the image. Tapping the image view asks for
 * storage and camera permissions with a prompt. If all are granted, it opens a single-photo picker
 * with request code 0x23. The hosting activity handles the result and calls setImageUrl. The type
 * argument is read from the fragment arguments when the layout is requested.
 */
package com.cynonia.recordingtwo.ui.mime.image;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.FraPictureRecognitionBinding;
import com.cynonia.recordingtwo.utils.GlideEngine;
import com.cynonia.recordingtwo.utils.VTBStringUtils;

public class PictureRecognitionFragment extends BaseFragment<FraPictureRecognitionBinding, BasePresenter> {

    private String type;
    /**
     * Starts empty, so the activity's isEmpty check blocks recognition until an image is set.
     */
    private String imageUrl = "";

    public static PictureRecognitionFragment newInstance(String type) {
        PictureRecognitionFragment fragment = new PictureRecognitionFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        type = getArguments().getString("type");
        return R.layout.fra_picture_recognition;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.ivDetails.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_details) {
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(PictureRecognitionFragment.this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isGrantAll) {
                    if (isGrantAll) {
                        // 0x23 is the request code that
                        // PictureRecognitionActivity.onActivityResult checks before it reads the
                        // picked photo.
                        EasyPhotos.createAlbum(mContext, true, false, new GlideEngine())
                                .setCount(1)
                                .setFileProviderAuthority("com.lhzzbl.bfyy.fileProvider")
                                .start(0x23);
                    }
                }
            }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }
    }

    /**
     * 图片路径
     *
     * @param url
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
        // The path is stored first, so getImageUrl already returns it while Glide is still loading
        // the image into the view.
        Glide.with(mContext).load(imageUrl).into(binding.ivDetails);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
