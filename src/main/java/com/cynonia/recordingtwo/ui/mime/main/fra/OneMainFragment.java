/*
 * Runs the home screen, which records microphone audio and saves it, and also offers a camera
 * capture and links to other activities. Pressing the record button moves currentStatus through 0
 * (not started), 1 (recording), 2 (paused) and 3 (saved). WaveCanvas records and draws the live
 * wave into waveSfv. An Rx interval fires every 100 ms, advances mTimeCounter and posts messages 1
 * and 2 to mHandler, which updates the clock and scrolls the time ruler and the waveform on the
 * handler's thread. Pausing asks for a file name. Confirming it stops the recorder and loads the
 * written WAV into waveView, then save renames the file, stores a RecordEntity and hands over to
 * saveRingtone, which rebuilds the WAV from the frame ranges that lie outside cut_times. A camera
 * thumbnail is saved to the gallery as a JPG and recorded in the same database.
 */
package com.cynonia.recordingtwo.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.v.audio.adapter.TimeAdapter;
import com.v.audio.inter.ScrollViewListener;
import com.v.audio.utils.AudioUtils;
import com.v.audio.utils.CheapWAV;
import com.v.audio.utils.DateUtils;
import com.v.audio.utils.DensityUtil;
import com.v.audio.utils.SamplePlayer;
import com.v.audio.utils.SoundFile;
import com.v.audio.utils.U;
import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.ProgressView_audio;
import com.v.audio.view.WaveCanvas;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.databinding.FraMainOneBinding;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.cynonia.recordingtwo.ui.mime.course.CourseActivity;
import com.cynonia.recordingtwo.ui.mime.menu.CalculatorActivity;
import com.cynonia.recordingtwo.ui.mime.menu.HideActivity;
import com.cynonia.recordingtwo.ui.mime.menu.MemorandumActivity;
import com.cynonia.recordingtwo.ui.mime.menu.XmindActivity;
import com.cynonia.recordingtwo.ui.mime.webView.WebActivity;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.utils.VTBTimeUtils;
import com.cynonia.recordingtwo.widget.dialog.FileNameInputDialog;
import com.cynonia.recordingtwo.widget.pop.PopupWindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述：首页</p>
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    /**
     * Popup menu for the con_wz button; the value of the chosen item, read as a string from 1 to
     * 4, picks the activity to open.
     */
    private PopupWindowManager pop;
    private ImageView switchBtn;
    private Disposable luyinDisposable;//录音计时器
    private TextView timeCounter;
    /**
     * Horizontal time ruler. Touch is blocked in initView, so it moves only when mHandler scrolls
     * it.
     */
    private RecyclerView time_coder;
    /**
     * Scroll container around the waveform. Its listener copies the horizontal offset into
     * currentX, and that offset is what a pause records as a pause point on audio_progress.
     */
    private ObservableScrollView mScrollView;
    /**
     * Merged result written by saveRingtone's worker thread. Its path is the same name.wav that
     * save renamed the recording to.
     */
    protected File outFile;
    /**
     * Progress bar that marks pauses at scroll offsets. Its limit is set from maxRecordTime in
     * initView.
     */
    private ProgressView_audio audio_progress;
    /**
     * Each entry is the elapsed recording time in seconds, appended on every pause, e.g. 12500 ms
     * is stored as 12.5.
     */
    private List<Float> cutPostion_time = new ArrayList<>();//暂停时间点
    /**
     * 裁剪时间点，删除
     */
    private List<float[]> cut_times = new ArrayList<>();
    /**
     * 录音保存音频文件名
     */
    private String mFileName = "test";
    /**
     * 录音计时器
     */
    private int mTimeCounter = -1;
    /**
     * 音频时间标记
     */
    private List<Integer> timeFlag = new ArrayList<>();
    /**
     * 控件显示状态，0未开始录制，1录制中，2暂停，3已保存
     */
    private int currentStatus = 0;

    public static OneMainFragment newInstance(){
        return new OneMainFragment();
    }

    /**
     * Handed to audio_progress in initView as its maximum record time; no other code here reads
     * it.
     */
    private int maxRecordTime = 3600;

    /**
     * Microphone input, used by initAudio with the 16 kHz, mono, 16-bit settings below.
     */
    public static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    /**
     * 音频采样率
     */
    private static final int FREQUENCY = 16000;
    /**
     * 音频编码
     */
    private static final int AUDIOENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 音频录制通道（单声道）
     */
    private static final int CHANNEL_CONFIGURATION = AudioFormat.CHANNEL_IN_MONO;
    /**
     * 录制音频数据
     */
    private AudioRecord audioRecord;
    /**
     * 录音录制线程
     */
    private WaveCanvas waveCanvas;
    /**
     * 屏幕宽度
     */
    private int swidth;
    /**
     * 音频数据缓存
     */
    private int recBufSize;
    /**
     * Handles codes 1, 2 and 3. The timer posts 1 and 2 from a computation thread, and delAudio
     * posts 3 and 2. All view changes therefore run on the looper of the thread that built the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Message 1 follows each tick. A counter of -1 means reset: the clock, ruler, scroll
            // view and pause marks go back to the start. Any other value steps the ruler and shows
            // the elapsed seconds.
            if (msg.what == 1) {

                if (mTimeCounter == -1) {
                    timeCounter.setText("00:00:00");
                    time_coder.scrollToPosition(0);
                    mScrollView.scrollTo(0, 0);
                    audio_progress.clearPausePoints();
                } else {
                    // Ten ticks per second move the ruler 60 dp per second of audio. At density 3
                    // that is 180 px, and 180 / 10 = 18 px per tick, with integer division
                    // dropping any remainder.
                    time_coder.scrollBy(DensityUtil.dip2px(60.0F) / 10, 0);//每隔0.1秒滑动对应的距离

                    // mTimeCounter is in milliseconds, so 12350 is divided down to 12 before
                    // formatting.
                    timeCounter.setText(DateUtils.formatSecond(mTimeCounter / 1000));
                }
            } else if (msg.what == 2) {
                // isEdit is a one-shot flag. When it is set, the waveform jumps back to currentX
                // and the clock shows totalTime instead of stepping, and clearing the flag lets
                // the next message 2 step as usual.
                if (!isEdit) {
                    mScrollView.scrollBy(DensityUtil.dip2px(60.0F) / 10, 0);//每隔0.1秒滑动对应的距离
                } else {
                    timeCounter.setText(DateUtils.formatSecond(totalTime / 1000));
                    mScrollView.scrollTo(currentX, 0);
                    isEdit = false;
                }
            } else if (msg.what == 3) {
                // Message 3 redraws the clock from totalTime. It then rewinds the ruler to the
                // start when the total is zero, or else moves it by currentX1.
                timeCounter.setText(DateUtils.formatSecond(totalTime / 1000));
                if (totalTime == 0) {
                    time_coder.scrollToPosition(0);
                } else {
                    time_coder.scrollBy(currentX1, 0);
                }
            }
        }
    };
    /**
     * 当前滚动位置
     */
    private int currentX = 0;
    /**
     * Pixel distance from the last pause mark to the one before it, computed as previous minus
     * last. It is usually negative, so scrollBy moves the ruler left.
     */
    private int currentX1;
    /**
     * Elapsed milliseconds saved at a pause, or the trimmed total after a deletion. Resuming
     * copies it back into mTimeCounter.
     */
    private int totalTime = 0;
    /**
     * When true, the next message 2 restores currentX instead of advancing the waveform.
     */
    private boolean isEdit = false;

    /**
     * Binds the views and lines up ruler, waveform and recorder on one offset: half the screen
     * width minus 5 dp. Both scroll views swallow every touch, so only code moves them.
     */
    @Override
    public void initView() {
        pop = new PopupWindowManager(mContext);
        switchBtn = binding.ivStart;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Density is kept for waveView.recomputeHeights after a file loads.
        mDensity = dm.density;
        swidth = dm.widthPixels;

        time_coder = binding.timeCoder;
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        time_coder.setLayoutManager(manager);
        // The same half-width value is passed to the llContent padding and to WaveCanvas.Start, so
        // ruler, waveform and recorder use one offset.
        TimeAdapter adapter = new TimeAdapter((swidth - DensityUtil.dip2px(10)) / 2);

        time_coder.setAdapter(adapter);
        //防止左右滑动
        time_coder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the user cannot drag the ruler.
                return true;
            }
        });

        waveSfv = binding.wavesfv;
        audio_progress = binding.audioProgress;

        // Worked example: on a 1080 px screen at density 3, 10 dp is 30 px, so each side gets
        // (1080 - 30) / 2 = 525 px of padding.
        binding.llContent.setPadding((swidth - DensityUtil.dip2px(10)) / 2, 0, (swidth - DensityUtil.dip2px(10)) / 2, 0);

        mScrollView = binding.hlvScroll;
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The reported x is stored in currentX, which a pause records on the progress bar and
        // message 2 can scroll back to.
        mScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy, boolean finish) {
                currentX = x;
            }
        });
        audio_progress.setMaxRecordTime(maxRecordTime);

        waveView = binding.waveview;
        timeCounter = binding.tvRecordTime;

        if (waveSfv != null) {
            //点线偏移量  //把SurfaceView放置在最顶层
            waveSfv.setLine_off(0);
            waveSfv.setZOrderOnTop(true);
            waveSfv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        // Sets the static waveform's line offset to zero, the same value given to the SurfaceView.
        waveView.setLine_offset(0);

        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();

        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void bindEvent() {
        switchBtn.setOnClickListener(this);
        binding.setOnClickListener(this::onClickCallback);
    }


    /**
     * Dispatches clicks by view id; unknown ids do nothing.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // The record button acts only after storage and microphone permissions are
                // granted. The result callback then drives the recording state machine.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(OneMainFragment.this, true, true, "", "当前功能需要使用存储和录音权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            //创建存储目录
                            U.createDirectory(mContext);

                            // With a live, recording WaveCanvas, currentStatus picks the step: 1
                            // pauses and asks for a name, 2 resumes, 3 starts a new take.
                            // Otherwise a new take starts and currentStatus becomes 1.
                            if (waveCanvas != null && waveCanvas.isRecording) {
                                switch (currentStatus) {
                                    case 1:
                                        //暂停
                                        currentStatus = 2;
                                        // Keeps the elapsed milliseconds so that resuming
                                        // continues counting from this point.
                                        totalTime = mTimeCounter;
                                        //暂停录制
                                        waveCanvas.pause();
                                        //保存暂停时间点，毫秒变为秒
                                        cutPostion_time.add(mTimeCounter * 1.0f / 1000);
                                        //划定暂停时间点
                                        audio_progress.addPausePoint(currentX);
                                        VtbLogUtil.e("--------------------", "保存");
                                        binding.ivStart.setImageResource(R.mipmap.aa_sy_ly1);
                                        // Every pause opens the naming dialog. Declining leaves
                                        // the take paused with the recorder alive, so the next
                                        // press resumes it through case 2.
                                        new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                                            @Override
                                            public void onYes(String fileName) {
                                                // -1 stops the timer ticks from counting and makes
                                                // message 1 reset the display.
                                                mTimeCounter = -1;
                                                mHandler.sendEmptyMessage(1);
                                                // Status 3 marks the take as saved. The recorder is
                                                // then released and nulled, so the next press takes
                                                // the fresh-start branch.
                                                currentStatus = 3;
                                                binding.tvRecordTime.setText("00:00:00");
                                                //重置已录制波纹
                                                waveCanvas.Stop();
                                                //清除上次录音缘痕
                                                waveCanvas.clearMarkPosition();
                                                //释放资源
                                                waveCanvas = null;
                                                // Loads the WAV the recorder just wrote into
                                                // waveView. loadFromFile first sleeps 300 ms on the
                                                // calling thread.
                                                initWaveView();


                                                // save runs only when the event manager calls
                                                // eventFinish, not directly from the dialog.
                                                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                                    @Override
                                                    public void eventFinish() {
                                                        //保存
                                                        save(fileName);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onNo() {

                                            }
                                        }).show();

                                        break;
                                    case 2:
                                        //开始录制
                                        currentStatus = 1;
                                        // Restores the counter from totalTime so that ticks resume
                                        // from the paused time.
                                        mTimeCounter = totalTime;
                                        //开始录制
                                        waveCanvas.reStart();
                                        binding.ivStart.setImageResource(R.mipmap.aa_sy_ly);
                                        // startLuyinTimer disposes any earlier ticker first, so
                                        // two tickers never run at once.
                                        startLuyinTimer();

                                        break;
                                    case 3:
                                        currentStatus = 1;
                                        // A fresh take counts from 0, because a value of -1 would
                                        // stop the ticks from advancing.
                                        mTimeCounter = 0;

                                        // While recording, the live SurfaceView is shown in place
                                        // of the static waveform.
                                        waveSfv.setVisibility(View.VISIBLE);
                                        waveView.setVisibility(View.INVISIBLE);
                                        //手动绘制波形 启动一个线程启动
                                        initAudio();
                                        binding.ivStart.setImageResource(R.mipmap.aa_sy_ly);
                                        startLuyinTimer();
                                        break;
                                }
                            } else {
                                currentStatus = 1;
                                // Same fresh start as case 3, used when no recorder exists, for
                                // example on first use or after a save nulled it.
                                mTimeCounter = 0;

                                waveSfv.setVisibility(View.VISIBLE);
                                waveView.setVisibility(View.INVISIBLE);
                                //手动绘制波形 启动一个线程启动
                                initAudio();
                                binding.ivStart.setImageResource(R.mipmap.aa_sy_ly);
                                startLuyinTimer();
                            }
                        } else {
                            ToastUtils.showShort("请先打开数据存储权限及录音权限在进行操作");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);


                break;
            case R.id.con_yc:
                // HideActivity opens only if the user confirms; cancelling does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "当前页面为黑屏效果,点击确定进入页面", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        skipAct(HideActivity.class);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.con_wz:
                // Any item value other than 1 to 4 leaves the screen unchanged.
                pop.showMenu(view, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View v, int position, Object o) {
                        if ("1".equals(o.toString())) {
                            skipAct(WebActivity.class);
                        } else if ("2".equals(o.toString())) {
                            skipAct(MemorandumActivity.class);
                        } else if ("3".equals(o.toString())) {
                            skipAct(CalculatorActivity.class);
                        } else if ("4".equals(o.toString())) {
                            skipAct(XmindActivity.class);
                        }
                    }
                });
                break;
            case R.id.tv_camera:
                // Camera capture needs storage and camera permission. A refusal is ignored, and no
                // message is shown.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(OneMainFragment.this, true, true, "", "当前功能需要使用存储和相机权限,点击确定获取", true, VTBStringUtils.getPermissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean result) {
                        if (result) {
                            startCameraActivity();
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                break;
            case R.id.imageView8:
                skipAct(CourseActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK with data is handled; a cancelled capture
     * stores nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Bundle extras = result.getData().getExtras();
                // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail Bitmap
                // under this extra.
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                // The file name is the current time value from VTBTimeUtils plus ".jpg". The
                // returned path is used for both the record's name and its path.
                String path = VtbFileUtil.saveImageToGalleryJPG(mContext, imageBitmap, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);

                RecordEntity recordEntity = new RecordEntity();
                recordEntity.setName(new File(path).getName());
                recordEntity.setPath(path);
                // The duration is read from the saved file through the same helper that save uses
                // for audio.
                recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(recordEntity.getPath())));
                recordEntity.setType("type_bitmap");
                recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
            }
        }
    });

    /**
     * Sends the capture intent through launcher, whose callback saves the result.
     */
    private void startCameraActivity() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        launcher.launch(takePictureIntent);
    }


    /**
     * Turns the recorder's temporary files into a named recording. A null or empty name falls back
     * to the current millisecond count as text.
     */
    private void save(String name) {
        if (name == null || "".equals(name)) {
            name = System.currentTimeMillis() + "";
        }

        /**
         * 生成wav格式及pcm格式录音文件
         */
        mFile = new File(U.getDATA_DIRECTORY(mContext) + mFileName + ".wav");
        File copyFile = new File(U.getDATA_DIRECTORY(mContext) + mFileName + ".pcm");
        VtbLogUtil.e("----------------", "== " + mFile.getPath());
        // Both the .wav and the .pcm from the recorder must exist. If either is missing, the user
        // is told and no record is stored.
        if (mFile.exists() && copyFile.exists()) {
            File newFile = new File(U.getDATA_DIRECTORY(mContext) + name + ".wav");
            // After the rename, only the chosen name.wav remains, and the .pcm twin is deleted.
            mFile.renameTo(newFile);

            copyFile.delete();
        } else {
            Toast.makeText(mContext, "你操作的文件不存在！", Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtils.showShort("保存成功");

        String path = U.getDATA_DIRECTORY(mContext) + name + ".wav";
        RecordEntity recordEntity = new RecordEntity();
        recordEntity.setName(new File(path).getName());
        recordEntity.setPath(path);
        recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(recordEntity.getPath())));
        // Audio records use type_audio, and camera images use type_bitmap.
        recordEntity.setType("type_audio");
        recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);

        // This runs the cut and merge on a background thread, using the already renamed file, so
        // its duration is read above first.
        saveRingtone(name);
    }

    /**
     * Emits immediately and then every 100 ms on the computation scheduler. The work is done in
     * doOnNext, and the empty subscriber only makes the chain run. Ticks add 100 ms only while the
     * counter is not -1 and the take is not paused, so ten ticks make one second.
     */
    private void startLuyinTimer() {
        stopLuyinTimer();
        luyinDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mTimeCounter != -1 && currentStatus != 2) {
                            mTimeCounter = mTimeCounter + 100;//录音计时器
                            mHandler.sendEmptyMessage(1);
                            mHandler.sendEmptyMessage(2);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                });



    }

    /**
     * With no live timer this only logs. Nulling the field lets startLuyinTimer call this
     * unconditionally.
     */
    private void stopLuyinTimer() {
        VtbLogUtil.e("----------------", "关闭计时器");
        if (luyinDisposable != null && !luyinDisposable.isDisposed()) {
            luyinDisposable.dispose();
        }
        luyinDisposable = null;
    }

    /**
     * 删除上一次录音
     *
     * @param pausePointList
     */
    private void delAudio(List<Float> pausePointList) {
        try {
            if (pausePointList.size() > 1) {
                //最后标记点
                float last = pausePointList.get(pausePointList.size() - 1);
                //上一标记点
                float last1 = pausePointList.get(pausePointList.size() - 2);
                currentX1 = (int) (last1 - last);

                currentX = (int) last1;

                //要删除的最后一部分时间
                float[] cutTime = new float[2];
                cutTime[1] = cutPostion_time.get(cutPostion_time.size() - 1);
                cutTime[0] = cutPostion_time.get(cutPostion_time.size() - 2);
                totalTime = (int) (cutTime[0] * 1000);

                if (timeFlag.size() > 0) {
                    int index = timeFlag.size() - 1;
                    while (index >= 0) {
                        if (totalTime > timeFlag.get(index)) {
                            break;
                        }
                        timeFlag.remove(index);
                        index = timeFlag.size() - 1;
                    }
                }

                //添加要删除的时间
                cut_times.add(cutTime);
                //从录音时间点删除多余时间
                cutPostion_time.remove(cutPostion_time.size() - 1);
                //在进度条上删除多余点
                pausePointList.remove(pausePointList.size() - 1);
                audio_progress.setPausePoint(pausePointList);
            } else {
                //删除最后一段录音
                float last = pausePointList.get(pausePointList.size() - 1);
                //最后一段时间
                float[] cutTime = new float[2];
                cutTime[1] = cutPostion_time.get(cutPostion_time.size() - 1);
                cutTime[0] = 0.0f;
                currentX = (int) (0 - last);
                totalTime = (int) (cutTime[0] * 1000);

                cut_times.add(cutTime);
                pausePointList.remove(pausePointList.size() - 1);
                audio_progress.setPausePoint(pausePointList);
                //录音文件置零
                timeFlag.clear();
                totalTime = 0;
                mTimeCounter = -1;
                currentStatus = 0;
                //重置已录制波纹
                waveCanvas.Stop();
                //清除上次录音缘痕
                waveCanvas.clear();
                waveCanvas.clearMarkPosition();
                waveSfv.setVisibility(View.INVISIBLE);
                waveView.setVisibility(View.INVISIBLE);
                /**
                 * 清除缓存文件
                 */
                File wavFile = new File(U.getDATA_DIRECTORY(mContext) + mFileName + ".wav");
                File pcmFile = new File(U.getDATA_DIRECTORY(mContext) + mFileName + ".pcm");
                if (wavFile.exists() && pcmFile.exists()) {
                    wavFile.delete();
                    pcmFile.delete();
                }
                cut_times.clear();
                cutPostion_time.clear();
            }
            waveSfv.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.INVISIBLE);

            isEdit = true;
            mHandler.sendEmptyMessage(3);
            mHandler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates directly to loadFromFile.
     */
    private void initWaveView() {


        loadFromFile();
    }

    /**
     * Sleeps 300 ms on the calling thread, then parses the recorder's WAV on a new thread and
     * builds a SamplePlayer from it. The waveform is updated only if both steps succeed and
     * mLoadingKeepGoing is still true.
     */
    private void loadFromFile() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mFile = new File(U.getDATA_DIRECTORY(mContext) + mFileName + ".wav");

        mLoadingKeepGoing = true;
        mLoadSoundFileThread = new Thread() {
            public void run() {
                try {
                    // A null SoundFile or any exception ends the thread early, leaving waveView
                    // and mPlayer as they were.
                    mSoundFile = SoundFile.create(mFile.getAbsolutePath(), null);

                    if (mSoundFile == null) {

                        return;
                    }

                    mPlayer = new SamplePlayer(mSoundFile);
                } catch (final Exception e) {
                    e.printStackTrace();

                    return;
                }
                if (mLoadingKeepGoing) {
                    Runnable runnable = new Runnable() {
                        public void run() {
                            finishOpeningSoundFile();
                        }
                    };
                    // View changes must run on the UI thread, so the final step is posted there.
                    mContext.runOnUiThread(runnable);
                }
            }
        };
        mLoadSoundFileThread.start();
    }

    /**
     * Runs on the UI thread and scales the wave heights by the density captured in initView.
     */
    private void finishOpeningSoundFile() {
        waveView.setSoundFile(mSoundFile);
        waveView.recomputeHeights(mDensity);
    }

    //===============================start==============================
    private WaveSurfaceView waveSfv;                     //绘制音波的SurfaceView
    /**
     * Static waveform shown after a take is saved; saveRingtone also uses it to turn seconds into
     * frames.
     */
    private WaveformView waveView;                     //自己绘制的读写音波View
    float mDensity;


    /**
     * 初始化数据
     */
    private void initAudio() {
        // This base name is how save, loadFromFile and the cleanup code find name.wav and name.pcm
        // later.
        mFileName = "" + VTBTimeUtils.currentDateParserLong();

        timeFlag.clear();
        //获取音频录制最小缓冲区大小
        recBufSize = AudioRecord.getMinBufferSize(FREQUENCY, CHANNEL_CONFIGURATION, AUDIOENCODING);
        audioRecord = new AudioRecord(AUDIO_SOURCE, FREQUENCY, CHANNEL_CONFIGURATION, AudioFormat.ENCODING_DEFAULT, recBufSize);
        //创建录制音频线程
        waveCanvas = new WaveCanvas();
        // The centre line is half the SurfaceView height. getHeight returns 0 before the view has
        // been laid out.
        waveCanvas.baseLine = waveSfv.getHeight() / 2;//中线
        waveCanvas.Start(audioRecord, recBufSize, waveSfv, mFileName, U.getDATA_DIRECTORY(mContext), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return true;
            }
        }, (swidth - DensityUtil.dip2px(10)) / 2, mContext);
    }

    @Override
    public void onDestroy() {
        stopLuyinTimer();
        if (waveCanvas != null) {
            /**
             * 销毁录音
             */
            waveCanvas.Stop();
            waveCanvas.clear();
            waveCanvas = null;
        }

        super.onDestroy();
    }

    //==========================start===================================


    /**
     * 裁剪时间段对应的采样点
     */
    private List<long[]> cutPostion_temp = new ArrayList<>();
    /**
     * 包含首尾的裁剪采样点
     */
    private List<long[]> cutPostion_use = new ArrayList<long[]>();
    /**
     * 需要保留的录音片段，合成一段
     */
    private List<long[]> cutPostion_use1 = new ArrayList<long[]>();

    /**
     * 生成wav文件
     */
    private final int UPDATE_WAV = 100;


    /**
     * Spinner created on each saveRingtone call and dismissed by its worker thread.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Temporary recording WAV; save and loadFromFile each reassign it from mFileName.
     */
    File mFile;
    /**
     * Set true before each load. The loader thread checks it before posting the waveform update.
     */
    boolean mLoadingKeepGoing;

    /**
     * Absolute paths of the kept-segment WAVs under cut_files, in the order they are merged. The
     * list is cleared before and after each run.
     */
    private List<String> cutPaths=new ArrayList<>();

    /**
     * 保存录制音频
     *
     * @param fileName
     */
    private void saveRingtone(final String fileName) {

        // The same name.wav that save renamed the recording to. It is both read as the source and
        // given as the merge target.
        final String outPath = U.getDATA_DIRECTORY(mContext) + fileName + ".wav";

        // The dialog cannot be cancelled, so the user waits until the worker thread dismisses it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setTitle("操作中");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Reading, cutting and merging happen on a plain thread to keep file I/O off the UI
        // thread.
        new Thread() {
            public void run() {
                //生成的合并的录音文件
                outFile = new File(outPath);

                try {

                    //获取采样点数
                    CheapWAV mWav = new CheapWAV();
                    mWav.ReadFile(new File(U.getDATA_DIRECTORY(mContext) + fileName + ".wav"));
                    // The frame count bounds the last kept segment.
                    int frameCount = mWav.getNumFrames();//录音采样点数

                    //把暂停时间转换为采样点
                    cutPostion_temp.clear();
                    for (int i = 0; i < cut_times.size(); i++) {
                        //前后的时间点
                        float[] cutTime = cut_times.get(i);

                        long[] p = new long[2];
                        //时间转为采样点
                        p[0] = waveView.secondsToFrames(cutTime[0]);
                        p[1] = waveView.secondsToFrames(cutTime[1]);

                        cutPostion_temp.add(p);
                    }
                    cutPostion_use.clear();

                    // Zero-length sentinels at frame 0 and at frameCount bracket the cuts. This
                    // lets the gap loop below yield the first and last kept segments like any
                    // other.
                    long[] p = new long[2];
                    p[0] = 0;
                    p[1] = 0;
                    cutPostion_use.add(p);
                    for (int i = 0; i < cutPostion_temp.size(); i++) {
                        cutPostion_use.add(cutPostion_temp.get(i));
                    }

                    p = new long[2];
                    p[0] = frameCount;
                    p[1] = frameCount;
                    cutPostion_use.add(p);


                    cutPostion_use1.clear();
                    // Build the kept segments as the gaps between consecutive cut ranges. A pair
                    // is skipped when a cut ends exactly where the next one starts, because that
                    // gap holds no frames. For example, with frameCount 48000 and one cut of [16000,
                    // 32000], the list is [0,0],[16000,32000],[48000,48000], which keeps [0,16000]
                    // and [32000,48000].
                    for (int i = 0; i < cutPostion_use.size(); ) {
                        if (i + 1 >= cutPostion_use.size() || (cutPostion_use.get(i + 1)[0] - cutPostion_use.get(i)[1] == 0)) {
                            i = i + 1;
                            continue;
                        }

                        p = new long[2];
                        p[0] = cutPostion_use.get(i)[1];
                        p[1] = cutPostion_use.get(i + 1)[0];

                        cutPostion_use1.add(p);

                        i = i + 1;
                    }

                    //从源wav中删除裁剪处
                    File cutWavFile = new File(U.getDATA_DIRECTORY(mContext) + "/cut_files/");
                    if (!cutWavFile.exists()) {
                        cutWavFile.mkdirs();
                    }
                    cutPaths.clear();

                    for (int i = 0; i < cutPostion_use1.size(); i++) {
                        File cutEdFile = new File(U.getDATA_DIRECTORY(mContext) + "/cut_files/cut_" + i + ".wav");
                        cutPaths.add(cutEdFile.getAbsolutePath());
                        // WriteFile takes a start frame and a frame count, both narrowed to int.
                        // The segment [32000, 48000] gives start 32000 and count 16000.
                        mWav.WriteFile(cutEdFile, (int) cutPostion_use1.get(i)[0], (int) (cutPostion_use1.get(i)[1] - cutPostion_use1.get(i)[0]));
                    }
                     //删除临时音频文件
                    File needTimeFile = new File(U.getDATA_DIRECTORY(mContext) + mFileName + ".wav");

                    if (needTimeFile.exists()) {
                        needTimeFile.delete();
                    }
                    //裁剪多段音频并把多余部分合并
                    if (cutPaths.size()>0){
                        AudioUtils.mergeAudioFiles(outFile.getAbsolutePath(), cutPaths);
                    }

                   //删除这几段音频
                    for (int i = 0; i < cutPaths.size(); i++) {
                        File file = new File(cutPaths.get(i));
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    //删除文件夹
                    cutWavFile.delete();
                    cutPaths.clear();
                    mHandler.sendEmptyMessage(10);
                } catch (final Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                }
                mProgressDialog.dismiss();
            }
        }.start();
    }

    private int mPlayEndMsec;
    private int mPlayStartMsec;
    Thread mLoadSoundFileThread;
    SoundFile mSoundFile;
    /**
     * Built from the loaded SoundFile on loadFromFile's thread; it stays null if loading failed.
     */
    SamplePlayer mPlayer;
    /**
     * 更新毫秒
     */
    Handler updateTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateDisplay();

            updateTime.sendMessageDelayed(new Message(), 10);
        }
    };

    /**
     * 播放所有录制完成的音频文件
     *
     * @param startPosition
     */
    private synchronized void onPlay(int startPosition) {
        if (mPlayer == null) {

            return;
        }
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            updateTime.removeMessages(100);
        }

        mPlayStartMsec = waveView.pixelsToMillisecs(startPosition);
        mPlayEndMsec = waveView.pixelsToMillisecsTotal();
        mPlayer.setOnCompletionListener(new SamplePlayer.OnCompletionListener() {
            public void onCompletion() {

                waveView.setPlayback(-1);
                updateDisplay();
                updateTime.removeMessages(100);

                Toast.makeText(mContext, "播放完成", Toast.LENGTH_LONG).show();
            }
        });
        mPlayer.seekTo(mPlayStartMsec);
        mPlayer.start();
        //更新毫秒
        Message message = new Message();
        message.what = 100;
        updateTime.sendMessage(message);
    }

    /**
     * 更新播放毫秒
     */
    private void updateDisplay() {
        int now = mPlayer.getCurrentPosition();

        int frames = waveView.millisecsToPixels(now);
        waveView.setPlayback(frames);

        if (now >= mPlayEndMsec) {

            waveView.setPlayFinish(1);

            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
                updateTime.removeMessages(100);
            }
        } else {
            waveView.setPlayFinish(0);
        }
        waveView.invalidate();
    }

    //=============================end================================


}
