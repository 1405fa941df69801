/*
 * Converts one chosen audio file to another format with FFmpeg, and lets the user play it first
 * with a seek bar. The source comes either from a "path" intent extra read in initView or from
 * AudioListActivity through launcher, and audioItem holds it for both playback and conversion.
 * Playback goes through MediaPlayerUtil; isPlay tracks the play or pause state and the icon, and
 * runnable reposts itself on handler once a second to copy the player position into the seek bar
 * and time label. The convert button checks the source and the selected format and asks for
 * confirmation. Then startTransformation builds an FFmpeg command on an io thread and reports the
 * outcome by toast.
 */
package com.cynonia.recordingtwo.ui.mime.transformation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityTransformationBinding;
import com.cynonia.recordingtwo.entitys.AudioItem;
import com.cynonia.recordingtwo.utils.MediaPlayerUtil;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.utils.VTBTimeUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TransformationActivity extends WrapperBaseActivity<ActivityTransformationBinding, BasePresenter> {
    private SingleSelectedPop pop;
    /**
     * Format choices; each entry has its key equal to its name. The key is both the output file
     * suffix and the branch selector in startTransformation.
     */
    private List<SingleSelectedEntity> formats = new ArrayList<>();
    /**
     * Starts as the first entry, mp3, and changes only through the format popup.
     */
    private SingleSelectedEntity selectedFormat;
    /**
     * True while playback is meant to run; every icon update shows ic_stop when true and ic_play
     * when false.
     */
    private boolean isPlay;
    private MediaPlayerUtil playerUtil;
    /**
     * Current source, null until a path extra or a pick arrives. Both play and convert check it
     * before acting.
     */
    private AudioItem audioItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transformation);
    }

    @Override
    public void initView() {
        this.pop = new SingleSelectedPop(this);
        initToolBar("格式转换");
        // A non-empty "path" extra preselects the source; without one the user must pick a file
        // through con_se before playing or converting.
        String path = getIntent().getStringExtra("path");
        if (!StringUtils.isEmpty(path)) {
            this.audioItem = new AudioItem();
            audioItem.setTitle(new File(path).getName());
            audioItem.setUrl(path);
            binding.tvName.setText(audioItem.getTitle());
        }
        // Whether the wrapped player exists is later checked with isPlayerNull, which decides
        // between a first startMusic and reusing the player through next or rePlayMusic.
        playerUtil = new MediaPlayerUtil(null);
        //添加格式
        formats.add(new SingleSelectedEntity("mp3", "mp3"));
        formats.add(new SingleSelectedEntity("wav", "wav"));
        formats.add(new SingleSelectedEntity("aac", "aac"));
        formats.add(new SingleSelectedEntity("m4a", "m4a"));
        this.selectedFormat = formats.get(0);
        binding.tv05.setText(selectedFormat.getName());
    }

    @Override
    public void bindEvent() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //播放时，触碰更改播放时间
                if (playerUtil.isPlaying()) {

                    // Dragging moves playback only while playing. While paused, the bar moves but
                    // the player keeps its position, and the first poll after resuming sets the
                    // bar back to the player position.
                    playerUtil.seekTo(seekBar.getProgress());

                }
            }
        });
        binding.ivPlay.setOnClickListener(this);
        binding.conSe.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.con05.setOnClickListener(this);
    }

    /**
     * Receives the AudioItem that AudioListActivity returns under "audio". It is registered in a
     * field initializer because registerForActivityResult has to be called before the activity
     * starts.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result != null && result.getData() != null) {
                    audioItem = (AudioItem) result.getData().getSerializableExtra("audio");
                    if (audioItem != null) {
                        binding.tvName.setText(audioItem.getTitle());
                        //判断播放对象是否为空，选择新的音频时要先停止播放原音频
                        if (playerUtil.isPlayerNull()) {
                            //startmusic:播放路径
                            playerUtil.startMusic(audioItem.getUrl(),
                                    new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mediaPlayer) {
                                            // 准备播放业务逻辑
                                            playerUtil.rePlayMusic();
                                            // The seek bar max is the prepared duration in the
                                            // same units as getCurrentPosition. Polling starts one
                                            // second after playback begins.
                                            int duration = playerUtil.getDuration();
                                            binding.seekBar.setMax(duration);
                                            binding.tvDuration.setText(VTBStringUtils.durationToString(duration));
                                            //handler更新播放进度
                                            handler.postDelayed(runnable, 1000);
                                            // Picking a track starts playback at once, so isPlay
                                            // is forced true and the icon switched here even if
                                            // playback was paused before the pick.
                                            isPlay = true;
                                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);

                                        }
                                    }, new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            //播放完成后业务逻辑
                                            isPlay = false;
                                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                                            handler.removeCallbacks(runnable);
                                            //重置进度
                                            binding.seekBar.setProgress(0);
                                            binding.tvCurrent.setText("00:00");
                                        }
                                    });
                        } else {
                            //先停止，再重新播放
                            if (playerUtil.isPlaying()) {
                                playerUtil.pauseMusic();
                                // The old polling chain is removed before a new one is posted
                                // further down, so two chains don't run together after a source
                                // change.
                                handler.removeCallbacks(runnable);
                            }
                            //重新设置播放资源
                            playerUtil.next(audioItem.getUrl());
                            // The new track has its own length.
                            int duration = playerUtil.getDuration();
                            binding.seekBar.setMax(duration);
                            binding.tvDuration.setText(VTBStringUtils.durationToString(duration));
                            isPlay = true;
                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                            playerUtil.rePlayMusic();
                            //handler更新播放进度
                            handler.postDelayed(runnable, 1000);

                        }
                    }
                }
            }
        }
    });

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // Play needs a source with a non-empty URL; otherwise a toast asks for a file and
                // isPlay and the icon stay as they were.
                if (this.audioItem == null || StringUtils.isEmpty(this.audioItem.getUrl())) {
                    ToastUtils.showShort("请先选择需要转换的音频");
                    return;
                }
                // isPlay flips before acting, so the branch below follows the new state: true
                // means start or resume, false means pause.
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                if (isPlay) {
                    //判断播放对象是否为空
                    if (playerUtil.isPlayerNull()) {
                        //startmusic:播放路径
                        playerUtil.startMusic(audioItem.getUrl(),
                                new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        // 准备播放业务逻辑
                                        playerUtil.rePlayMusic();
                                        // On the first press the player is created, and only once
                                        // it is prepared does playback start, the seek bar get its
                                        // length and the one-second polling begin.
                                        int duration = playerUtil.getDuration();
                                        binding.seekBar.setMax(duration);
                                        binding.tvDuration.setText(VTBStringUtils.durationToString(duration));
                                        //handler更新播放进度
                                        handler.postDelayed(runnable, 1000);
                                    }
                                }, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        //播放完成后业务逻辑
                                        isPlay = false;
                                        binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                                        handler.removeCallbacks(runnable);
                                        //重置进度
                                        binding.seekBar.setProgress(0);
                                        binding.tvCurrent.setText("00:00");
                                    }
                                });
                    } else {
                        // The player already exists, so playback resumes and the polling that
                        // pause removed is posted again.
                        playerUtil.rePlayMusic();
                        //handler更新播放进度
                        handler.postDelayed(runnable, 1000);
                    }
                } else {
                    playerUtil.pauseMusic();
                    // Pausing removes the polling so the bar stops at the paused position.
                    handler.removeCallbacks(runnable);
                }
                break;
            case R.id.tv_start:
                // Conversion has the same guard as play, so an empty source never reaches
                // startTransformation.
                if (this.audioItem == null || StringUtils.isEmpty(this.audioItem.getUrl())) {
                    ToastUtils.showShort("请先选择需要转换的音频");
                    return;
                }

                // The same-format check is a suffix match on the URL: song.mp3 with key mp3 is
                // refused, while song.wav with key mp3 goes on to the confirm dialog.
                if (audioItem.getUrl().endsWith(this.selectedFormat.getKey())) {
                    ToastUtils.showShort("相同格式不能转换");
                    return;
                }

                // Conversion starts only from confirm; cancel does nothing, and the source and
                // format are read when confirm runs, not when the dialog opens.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始转换", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        startTransformation(audioItem.getUrl(), selectedFormat.getKey());
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.con_se:
                // Storage read and write permissions are requested behind a prompt. Only when they
                // are granted is AudioListActivity opened through launcher, whose callback then
                // sets audioItem.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    launcher.launch(intent);
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.con_05:
                // The popup gets the current selection to mark it, and the pick callback replaces
                // selectedFormat for the next conversion.
                pop.showPop(v, formats, selectedFormat, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object obj) {
                        selectedFormat = (SingleSelectedEntity) obj;
                        // Shows the key after a pick, while initView shows the name. The two are
                        // equal for every entry in formats.
                        binding.tv05.setText(selectedFormat.getKey());
                    }
                });
                break;
        }
    }

    /**
     * Bound to the main looper, so its messages may update the seek bar and label. Only the what
     * value that runnable sends, 10010, is handled.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10010) {
                VtbLogUtil.e("--------------------", playerUtil.getCurrentPosition());
                // The seek bar max was set to the prepared duration, so the current position in
                // the same units maps straight onto progress.
                binding.seekBar.setProgress(playerUtil.getCurrentPosition());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getCurrentPosition()));
            }
        }
    };
    /**
     * Reposts itself every 1000 ms, giving one seek-bar update per second.
     * removeCallbacks(runnable) stops it on pause, on a source change, on completion or on destroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Leaving the screen ends the progress loop and releases the player.
        handler.removeCallbacks(runnable);
        playerUtil.release();
        super.onDestroy();
    }


    /**
     * input is the source file path and format is one of the keys in formats. Shows the loading
     * dialog, runs FFmpeg off the main thread, and the subscriber hides the dialog again.
     */
    private void startTransformation(String input, String format) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            String[] commands = null;
                            String outDir = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                            // With format wav the output is outDir, a separator, the
                            // currentDateParserLong value and then .wav, so each run writes a file
                            // named by the time it started.
                            String outputFile = outDir + File.separator + VTBTimeUtils.currentDateParserLong() + "." + format;
                            // Each key picks its own argument list. wav and mp3 force the output
                            // format with -f, and mp3 also selects the libmp3lame encoder. aac
                            // selects the aac encoder with -strict experimental and -y to
                            // overwrite. m4a gives only input and output, so FFmpeg infers the
                            // format from the file extension.
                            if (format.equals("wav")) {
                                commands = new String[]{"ffmpeg", "-i", input, "-f", "wav", outputFile};
                            } else if (format.equals("mp3")) {
                                commands = new String[]{"ffmpeg", "-i", input, "-f", "mp3", "-acodec", "libmp3lame", outputFile};
                            } else if (format.equals("aac")) {
                                //aac
                                commands = new String[]{"ffmpeg", "-i", input, "-acodec", "aac", "-strict", "experimental", "-y", outputFile};
                            } else if (format.equals("m4a")) {
                                commands = new String[]{"ffmpeg", "-i", input, outputFile};
                            }
                            // A format outside these four builds no command and reports failure
                            // through an empty string.
                            if (commands == null) {
                                emitter.onNext("");
                                return;
                            }
                            VtbLogUtil.e("------------------", TextUtils.join(" ", commands));
                            // runCommand reports through this listener: onFinish emits the output
                            // path and onError emits an empty string, which the subscriber treats
                            // as failure. onCancel and onProgress only log.
                            RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegInvoke.IFFmpegListener() {
                                @Override
                                public void onFinish() {
                                    VtbLogUtil.e("-------------", "command3 onFinish");
                                    emitter.onNext(outputFile);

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
                                    emitter.onNext("");

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions while building or starting the command map to the same
                            // empty-string failure signal.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Runs on the main thread; it hides the dialog from the start of the
                        // method and picks the toast by whether the emitted path is empty.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtils.showShort("转换成功");
                            VtbLogUtil.e("------------------", path);
                        } else {
                            ToastUtils.showShort("格式转换失败,请重试");
                        }
                    }
                });
    }


}
