/*
 * Home tab with six feature tiles, dispatched by view id in onClickCallback. Voice translation,
 * audio conversion and audio cropping first ask for permissions through a confirm popup and go on
 * only when all are granted. Conversion and cropping open AudioListActivity for a result. Their
 * two launchers read the chosen AudioItem from the "audio" extra and then start
 * TransformationActivity or CroppingActivity with its path. Some tiles pass through
 * VTBEventMgr.statEventCommon and navigate only inside its eventFinish callback.
 */
package com.cynonia.recordingtwo.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.FraMainTwoBinding;
import com.cynonia.recordingtwo.entitys.AudioItem;
import com.cynonia.recordingtwo.ui.mime.image.PictureRecognitionActivity;
import com.cynonia.recordingtwo.ui.mime.menu.IconActivity;
import com.cynonia.recordingtwo.ui.mime.record.RecordActivity;
import com.cynonia.recordingtwo.ui.mime.transformation.AudioListActivity;
import com.cynonia.recordingtwo.ui.mime.transformation.TransformationActivity;
import com.cynonia.recordingtwo.ui.mime.translate.VoiceTranslationActivity;
import com.cynonia.recordingtwo.utils.VTBStringUtils;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    @Override
    public void initView() {
        // Passes container5 to the event manager once, when the view is first set up.
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume rather than once, so each return to this tab is recorded under
        // PAGE_TAB2.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            // Translation needs the microphone as well as storage, so this is the only request
            // here that includes RECORD_AUDIO.
            case R.id.con_01://语音翻译
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                        true, true, "",
                        "当前功能需要使用存储和录音权限,点击确定获取",
                        true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {

                                // If any permission is refused, nothing happens. When all are
                                // granted, the screen opens only after the event manager calls
                                // eventFinish.
                                if (allGranted) {
                                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                        @Override
                                        public void eventFinish() {
                                            skipAct(VoiceTranslationActivity.class);
                                        }
                                    });

                                }
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                break;
            case R.id.con_02://音频转换
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                        true, true, "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    // The result arrives in convertLauncher, which forwards the pick to
                                    // TransformationActivity.
                                    convertLauncher.launch(intent);
                                }
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.con_03://图片识别
                // This tile needs no permission, but it is still gated on the event manager's
                // callback before navigating.
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        skipAct(PictureRecognitionActivity.class);
                    }
                });
                break;
            case R.id.con_04://伪装图标
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        skipAct(IconActivity.class);
                    }
                });

                break;
            case R.id.con_05://录制语音
                // Recording opens directly, with no permission prompt and no event-manager call
                // from this fragment.
                skipAct(RecordActivity.class);
                break;
            case R.id.con_06://音频截取
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                        true, true, "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    // The result arrives in cropLauncher, which forwards the pick to
                                    // CroppingActivity via startEdit.
                                    cropLauncher.launch(intent);
                                }
                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
        }
    }

    /**
     * Passes the picked file's path and duration as strings under "path" and "duration", the keys
     * CroppingActivity receives in its bundle.
     */
    private void startEdit(String path, String duration) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("duration", duration);
        skipAct(CroppingActivity.class, bundle);
    }

    /**
     * Registered in a field initializer, which runs while the fragment is constructed. This meets
     * the AndroidX rule that result launchers be registered before the fragment is created;
     * registering later, for example inside a click handler, throws IllegalStateException.
     */
    private ActivityResultLauncher cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result code other than RESULT_OK, or a result with no intent, is
                    // ignored. The item can still be null when the list screen sent no "audio"
                    // extra, so it is checked separately.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        AudioItem item = (AudioItem) result.getData().getSerializableExtra("audio");
                        if (item != null) {
                            startEdit(item.getUrl(), item.getDuration());
                        }
                    }
                }
            });

    /**
     * Same flow as cropLauncher, but it forwards the item's numeric id as a string next to the
     * path. For example, id 42 is sent as "42". The duration is not passed.
     */
    private ActivityResultLauncher convertLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        AudioItem item = (AudioItem) result.getData().getSerializableExtra("audio");
                        if (item != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", item.getUrl());
                            bundle.putString("id", String.valueOf(item.getId()));
                            skipAct(TransformationActivity.class, bundle);
                        }
                    }
                }
            });


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }


}
