/*
 * Runs push-to-talk translation with the Baidu speech SDK. Pressing the button builds a client and
 * starts recognition from the source to the target language, releasing it stops recognition, and
 * the SDK then reports through onRecognized. A successful report fills both text views and saves
 * the pair as a text file; a failed one leaves them empty. The codes in from and to are shared by
 * the spinners, the swap button and the touch handler, and the client field is shared by the touch
 * handler and the recognition callback.
 */
package com.cynonia.recordingtwo.ui.mime.translate;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.translate.asr.OnRecognizeListener;
import com.baidu.translate.asr.TransAsrClient;
import com.baidu.translate.asr.TransAsrConfig;
import com.baidu.translate.asr.data.RecognitionResult;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityVoiceTranslateBinding;
import com.cynonia.recordingtwo.utils.FileUtil;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.utils.VTBTimeUtils;

import java.io.File;

/**
 * Push-to-talk speech translation: from and to hold the source and target language codes passed to
 * the recognizer.
 */
public class VoiceTranslateActivity extends BaseActivity<ActivityVoiceTranslateBinding, BasePresenter> implements OnRecognizeListener {
    /**
     * Replaced on every successful initClient, and null until the first press whose client can be
     * built.
     */
    private TransAsrClient client;
    private String from = "zh";
    private String to = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_voice_translate);
    }

    @Override
    public void initView() {
        // The source language comes from the extra named "form". Both extras replace the field
        // defaults before the spinner hints are drawn from them.
        from = getIntent().getStringExtra("form");
        to = getIntent().getStringExtra("to");
        // getName turns a code into the display name shown as a hint; the spinner listeners use
        // getKey to go the other way.
        binding.spinnerOne.setHint(VTBStringUtils.getName(from));
        binding.spinnerTwo.setHint(VTBStringUtils.getName(to));
        binding.animationView.setAnimation("7085_speech_on.json");
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivCopyOne.setOnClickListener(this);
        binding.ivCopyTwo.setOnClickListener(this);
        binding.spinnerOne.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String o) {
                // The spinner yields a display name; getKey maps it back to the language code kept
                // in from.
                from = VTBStringUtils.getKey(o);
            }
        });
        binding.spinnerTwo.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String o) {
                to = VTBStringUtils.getKey(o);
            }
        });
        binding.ivButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recognition starts only when the languages differ and a client could be
                        // built; a new client is built on every press.
                        if (!from.equals(to)) {
                            initClient();
                            if (client != null) {
                                onStartReg();
                                client.startRecognize(from, to);
                            }
                        } else {
                            ToastUtils.showShort("翻译语言类型不能相同");
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Repeating the check on release (or on a gesture the system cancels) means
                        // stopRecognize is called only when the press started recognition.
                        if (!from.equals(to) && client != null) {
                            stopReg();
                        }
                        break;
                }
                // Returning true consumes the gesture, so this view receives the ACTION_UP or
                // ACTION_CANCEL that follows its ACTION_DOWN.
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_switch:
                // Swapping changes only the codes and the spinner hints. Text already shown stays
                // in place, and the next press translates in the new direction.
                String temp = from;
                from = to;
                to = temp;
                binding.spinnerOne.setHint(VTBStringUtils.getName(from));
                binding.spinnerTwo.setHint(VTBStringUtils.getName(to));
                break;
            case R.id.iv_copy_one:
                // The source text is copied at once. The translated text below is copied only
                // after the stat event reports finished, and only that branch shows a success
                // toast.
                VTBStringUtils.copyText(this, binding.tvFrom.getText().toString());
                break;
            case R.id.iv_copy_two:
                VTBEventMgr.getInstance().statEventCommon(VoiceTranslateActivity.this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        VTBStringUtils.copyText(VoiceTranslateActivity.this, binding.tvTo.getText().toString());
                        ToastUtils.showShort("复制成功");
                    }
                });
                break;
        }
    }

    private void initClient() {
        try {
            // Key and secret come from preferences under the recording names, with empty strings
            // as defaults. This activity is registered as the listener, so results come back
            // through onRecognized.
            TransAsrConfig config = new TransAsrConfig(SharedPreferencesUtil.getString(mContext, "vtb_baidu_type_translate_recording_key", ""), SharedPreferencesUtil.getString(mContext, "vtb_baidu_type_translate_recording_secret", ""));
            client = new TransAsrClient(this, config);
            client.setRecognizeListener(this);
        } catch (Exception e) {
            // On failure a toast is shown, and client keeps its previous value (null before the
            // first client), so the press starts nothing or the previous client.
            ToastUtils.showShort(e.getMessage());
        }
    }

    private void onStartReg() {
        // Both texts are cleared at the start, so a failed recognition, which sets nothing, leaves
        // the views empty rather than showing the previous result.
        binding.animationView.playAnimation();
        binding.animationView.setVisibility(View.VISIBLE);
        binding.tvFrom.setText("");
        binding.tvTo.setText("");
    }

    private void stopReg() {
        // No result is returned here; the outcome is delivered later through onRecognized, which
        // hides the animation.
        client.stopRecognize();
    }

    private void onStopReg(Boolean isSuccess, String source, String target) {
        binding.animationView.setVisibility(View.GONE);
        if (isSuccess) {
            binding.tvFrom.setText(source);
            binding.tvTo.setText(target);
        }
    }

    @Override
    public void onRecognized(int status, RecognitionResult result) {
        if (status == 1) {
            // 类型 1 不做处理
        } else if (status == 0) {
            // 错误码 0 表示成功
            if (result.getError() == 0) {
                // 最终识别结果
                VtbLogUtil.d("--------------", "最终识别结果：" + result.getAsrResult());
                // 翻译结果
                VtbLogUtil.d("--------------", "翻译结果：" + result.getTransResult());
                onStopReg(true, result.getAsrResult(), result.getTransResult());
                // The file holds the recognized text, a blank line and the translation: 你好 and
                // Hello give "你好\n\nHello". It is written under the dearxy folder with a name made
                // of VTBTimeUtils.currentDateParserLong() plus ".txt".
                StringBuffer text = new StringBuffer();
                text.append(result.getAsrResult()).append("\n\n").append(result.getTransResult());
                String path = VTBStringUtils.getBaseFilePath(mContext, "dearxy" + File.separator);
                String fileName = VTBTimeUtils.currentDateParserLong() + ".txt";
                FileUtil.writeTxtToFile(text.toString(), path, fileName);
            } else {
                VtbLogUtil.d("--------------", "语音翻译出错 错误码：" + result.getError() + " 错误信息：" + result.getErrorMsg());
                ToastUtils.showShort("我什么也听不见.... ");
                onStopReg(false, "", "");
                // 播放音频
                client.play();
            }
        }
    }
}
