/*
 * Records speech, converts the clip to raw PCM with FFmpeg, and sends it Base64-encoded through
 * the presenter for translation between two chosen language codes, then shows, copies or reads
 * aloud the result. The start button drives the flow: permissions are requested and the
 * VoiceManager records. Its finish callback hands the file path to request(String), whose FFmpeg
 * callbacks post either trans or a failure back to the main thread. The recorder state lives in
 * type, which only the VoiceManager callbacks change, and click handling reads it to choose
 * between stopping and starting. A text-to-speech engine, if one is installed, is set up from
 * initView for playback.
 */
package com.cynonia.recordingtwo.ui.mime.translate;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityVoiceTranslationBinding;
import com.cynonia.recordingtwo.entitys.BaiDuAudioEntity;
import com.cynonia.recordingtwo.entitys.BaiduVoiceResult;
import com.cynonia.recordingtwo.utils.AudioUtil;
import com.cynonia.recordingtwo.utils.Base64Util;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.utils.VTBTimeUtils;
import com.cynonia.recordingtwo.utils.voicemanager.VoiceManager;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of TranslateContract; the presenter reports back through getTokenSuccess,
 * getVoiceTranslateSuccess and hideLoading.
 */
public class VoiceTranslationActivity extends BaseActivity<ActivityVoiceTranslationBinding, TranslateContract.Presenter> implements TranslateContract.View {
    /**
     * Path of the most recently finished recording; recFinish sets it, and it is deleted when a
     * translation answer or an FFmpeg failure arrives.
     */
    String audioPath;
    /**
     * Source and target language codes sent with each request; the spinners and the swap button
     * rewrite them, and VTBStringUtils turns them into display names.
     */
    private String from = "zh";
    private String to = "en";
    /**
     * Stays null when no engine is installed; tv_play checks for that before speaking.
     */
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_voice_translation);

    }

    @Override
    public void initView() {
        binding.includeTra.setTitleStr("语音翻译");
        binding.spinnerOne.setHint(VTBStringUtils.getName(from));
        binding.spinnerTwo.setHint(VTBStringUtils.getName(to));
        // bindEvent dereferences mVoiceManage to register its listener, so it relies on this
        // assignment having run first.
        mVoiceManage = VoiceManager.getInstance(mContext);
        getTtsListData();
        // The presenter must exist before getToken is called on it; the token comes back through
        // getTokenSuccess.
        createPresenter(new TranslatePresenter(this));
        presenter.getToken(mContext);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        binding.spinnerOne.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String s) {
                // The spinner shows language names; getKey maps the chosen name back to the code
                // kept in from.
                from = VTBStringUtils.getKey(s);
            }
        });
        binding.spinnerTwo.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int i, String s) {
                to = VTBStringUtils.getKey(s);
            }
        });
        mVoiceManage.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
            @Override
            public void recStart(boolean init) {
                // type mirrors the recorder state; onClickCallback reads it to decide whether the
                // button stops or starts recording.
                type = VOICE_START;
                binding.tvStart.setBackgroundResource(R.mipmap.aa_ic68);
                binding.tvStart.setText("结束录音");
            }

            @Override
            public void recPause(String pause) {
                type = VOICE_PAUSE;
            }

            @Override
            public void recFinish(long time, String strLength, String path) {
                type = VOICE_STOP;
                // Clears the elapsed-time label that recDoing kept updating.
                binding.tvPlayText.setText("");
                binding.tvStart.setBackgroundResource(R.mipmap.aa_ic67);
                binding.tvStart.setText("开始录音");
                audioPath = path;
                long duration = VTBStringUtils.getLocalVideoDuration(audioPath);
                // 60 * 1000 = 60000 ms. A clip of 60 s or longer is not sent, and its file stays
                // on disk because only the end of a translation request (its answer or a failed
                // conversion) deletes it.
                if (duration >= 60 * 1000) {
                    ToastUtils.showShort("请选择60秒以内的音频");
                    return;
                }
                // The one-argument overload converts and uploads the clip; the no-argument
                // request() only handles permissions before recording.
                request(audioPath);
            }

            @Override
            public void recVoiceGrade(int grade) {

            }

            @Override
            public void recDoing(long time, String stringTime) {
                binding.tvPlayText.setText("录音中..." + stringTime);
            }
        });

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_switch:
                // Swapped through a temporary so both codes change; setText replaces the initial
                // hints so both spinners show the new pair.
                String temp = from;
                from = to;
                to = temp;
                binding.spinnerOne.setText(VTBStringUtils.getName(from));
                binding.spinnerTwo.setText(VTBStringUtils.getName(to));
                break;
            case R.id.tv_play:
                String text = binding.tvTo.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("朗读内容不能为空！");
                } else {
                    if (null == tts) {
                        ToastUtils.showShort("暂无可用的语音引擎");
                        return;
                    }
                    // QUEUE_FLUSH drops anything still being spoken, so a second tap restarts the
                    // reading; the app name serves as the utterance id.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, getString(R.string.app_name));
                }
                break;
            case R.id.tv_start:
                // While recording or paused, the button ends the recording, which leads to
                // recFinish and thus to translation; otherwise permissions are requested before
                // start().
                if (type == VOICE_START || type == VOICE_PAUSE) {
                    mVoiceManage.stopVoiceRecord();
                } else {
                    request();
                }

                break;
            case R.id.tv_copy:
                ClipboardUtils.copyText(binding.tvTo.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    /**
     * 开始录音
     */
    private void start() {
        // From INIT or STOP a new file is started in the app-specific recordings directory; from
        // PAUSE the toggle call sets the recorder running again.
        if (type == VOICE_INIT || type == VOICE_STOP) {
            mVoiceManage.startVoiceRecord(mContext.getExternalFilesDir("recordings").getAbsolutePath());
        } else if (type == VOICE_PAUSE) {
            mVoiceManage.pauseOrStartVoiceRecord();
        }
    }

    /**
     * 请求录音权限
     */
    private void request() {
        // On Android 11 (API 30) and later, all-files access is asked for first, and only on
        // success does the storage and microphone request follow; older versions go straight to
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11 的存储卡读取权限特殊需要动态申请权限
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                    true,
                    true,
                    "是否打开所有文件访问权限",
                    "\n所有文件访问权限--\n" + "查询手机文件需要跳转设置页面打开所有文件访问权限," + "开启权限才能查询手机的文本文件,点击确定跳转设置页面",
                    true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isSucceed) {
                            if (isSucceed) {
                                requestPersmissions();
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort("请授予存储权限");
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            requestPersmissions();
        }
    }
    private void requestPersmissions() {
        // Recording starts only when read storage, write storage and microphone permissions are
        // all granted.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext,
                true,
                true,
                "",
                "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true,
                VTBStringUtils.getPermissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSucceed) {
                        if (isSucceed) {
                            start();
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("请授予存储权限和录音权限");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

    }


    @Override
    public void getTokenSuccess(String token) {
        // Stored in shared preferences under token_baidu; nothing in this class reads it back.
        SharedPreferencesUtil.putString(mContext, "token_baidu", token);
    }

    @Override
    public void getVoiceTranslateSuccess(BaiduVoiceResult baiduVoiceResult) {
        // The FFmpeg error path in request(String) also passes null here, so both cases clear the
        // result and show the retry toast.
        if (baiduVoiceResult != null) {
            binding.tvTo.setText(baiduVoiceResult.getTarget());
        } else {
            binding.tvTo.setText("");
            ToastUtils.showShort("翻译失败,请重新录制");
        }
        // The source recording at audioPath is deleted whatever the outcome.
        FileUtils.delete(audioPath);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    VoiceManager mVoiceManage;

    /**
     * Recorder states held in type: 0 idle, 1 recording, 2 paused, 3 stopped.
     */
    public static int VOICE_INIT = 0;
    public static int VOICE_START = 1;
    public static int VOICE_PAUSE = 2;
    public static int VOICE_STOP = 3;

    int type = VOICE_INIT;

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses a running recording rather than ending it, because
        // pauseOrStartVoiceRecord toggles the current state.
        if (mVoiceManage.isRecording()) {
            mVoiceManage.pauseOrStartVoiceRecord();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != tts) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
        // A running or paused recording is ended, which frees the microphone and closes its file;
        // without a listener it is not handed on for translation.
        if (type == VOICE_START || type == VOICE_PAUSE) {
            mVoiceManage.setVoiceRecordListener(null);
            mVoiceManage.stopVoiceRecord();
        }
    }

    /**
     * 构建将音频转为 16kHz 单声道 PCM 的 FFmpeg 参数
     */
    public static String[] getPcmCommand(String srcPath, String destPath) {
        // Builds the argument array that decodes srcPath into headerless signed 16-bit
        // little-endian samples, one channel at 16000 Hz, written to destPath.
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.append("-i");
        cmd.append(srcPath);
        cmd.append("-acodec");
        cmd.append("pcm_s16le");
        cmd.append("-f");
        cmd.append("s16le");
        cmd.append("-ac");
        cmd.append("1");
        cmd.append("-ar");
        cmd.append("16000");
        cmd.append(destPath);
        return cmd.build();
    }

    /**
     * Converts the recording to 16 kHz mono PCM in a file named after the current time, then
     * translates it; -y lets FFmpeg overwrite a file of the same name. The conversion runs
     * asynchronously, so each outcome is posted back to the main looper before it touches views or
     * the presenter.
     */
    private void request(String sourcePath) {
        // 构建PCM文件路径
        final String pcmPath = VtbFileUtil.getBaseFilePath(mContext, "dearxy") + File.separator
                + VTBTimeUtils.currentDateParserLong() + ".pcm";

// 构建FFmpeg命令
        String command = String.format(
                "ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s",
                sourcePath, pcmPath
        );

        // The command string is split on single spaces, so each token becomes one FFmpeg argument.
        Log.d("FFMPEG", "Command: " + command);

// 执行命令
        RxFFmpegInvoke.getInstance().runCommandAsync(command.split(" "), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                VtbLogUtil.e("-------------", "command3 onFinish");
                // Posted to the main looper so that trans and the view updates it leads to run on
                // the UI thread, whatever thread FFmpeg reports from.
                new Handler(Looper.getMainLooper()).post(() -> trans(pcmPath));
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                VtbLogUtil.e("-------------", "command3 onProgress" + progress);
            }

            @Override
            public void onCancel() {
                VtbLogUtil.e("-------------", "command3 onCancel");
            }

            @Override
            public void onError(String message) {
                VtbLogUtil.e("-------------", "command3 onError" + message);
                // Reported as a failed translation: the user is told and the recording deleted.
                new Handler(Looper.getMainLooper()).post(() -> getVoiceTranslateSuccess(null));
            }
        });
    }

    /**
     * Packs the PCM bytes as Base64 with format pcm and the current language pair. from and to are
     * read at this point, so a change made after recording still applies. If the file can't be
     * read, the exception is only printed and no request is sent.
     */
    private void trans(String audioUrl) {
        BaiDuAudioEntity baiDuAudioEntity = new BaiDuAudioEntity();
        baiDuAudioEntity.setFormat("pcm");
        baiDuAudioEntity.setFrom(from);
        baiDuAudioEntity.setTo(to);
        try {
            baiDuAudioEntity.setVoice(Base64Util.encode(com.cynonia.recordingtwo.utils.FileUtils.readFileByBytes(new File(audioUrl))));
            presenter.getVoiceTranslate(mContext, baiDuAudioEntity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each engine's display label to its package name, which AudioUtil.initTTS receives.
     */
    private Map<String, String> tts_map = new HashMap<>();

    /**
     * 获取TTS引擎列表并初始化
     */
    public void getTtsListData() {
        List<TextToSpeech.EngineInfo> list = AudioUtil.getTtsList(mContext);
        // After the reversal, values[0] (the engine that gets initialised) is the last one
        // AudioUtil.getTtsList returned.
        Collections.reverse(list);// 逆序
        int size = list.size();
        String[] values = new String[size];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i).label;
            tts_map.put(list.get(i).label, list.get(i).name);
        }
        // With no engines, tts stays null, and tv_play then reports that no voice engine is
        // available.
        if (values.length == 0) {
            Log.w("TTS", "无可用的 TTS 引擎");
        } else {
            tts = AudioUtil.initTTS(mContext, tts_map.get(values[0]));
            // Pitch and rate of 1.0 are the engine's normal values.
            tts.setPitch(1.0f);
            tts.setSpeechRate(1.0f);
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                }

                @Override
                public void onDone(String s) {
                    // The engine is stopped after each finished utterance.
                    tts.stop();
                }

                @Override
                public void onError(String s) {
                }

                @Override
                public void onError(String s, int i) {
                }
            });
        }
    }
}
