/*
 * initView decodes the file on an io thread. onLoaded then runs on the main thread, creates the
 * SamplePlayer and sets up the wave view and both bars; until then player is null, so every click
 * and seek handler checks soundFile first. Playback runs from startMs while cursorUpdater reposts
 * itself on the main Handler until stopPlaying cancels it. save turns the selection into frames
 * and writes the trimmed WAV and its row off the main thread. onDestroy cancels the cursor,
 * disposes pending work and releases the player.
 */
package com.cynonia.recordingtwo.ui.mime.clip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.v.audio.utils.CheapWAV;
import com.v.audio.utils.SamplePlayer;
import com.v.audio.utils.SoundFile;
import com.v.audio.utils.U;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.databinding.ActivityAudioEditBinding;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * Audio edit: shows the WAV given as the "path" extra, lets the user pick a start and an end with
 * two seek bars (milliseconds), plays that part, and saves it as a new WAV with a type_audio row.
 */
public class AudioEditActivity extends WrapperBaseActivity<ActivityAudioEditBinding, BasePresenter> {
    /**
     * Holds the load and save subscriptions so that onDestroy can cancel them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper, so cursorUpdater runs on the UI thread, where the wave view may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private SoundFile soundFile;
    private SamplePlayer player;
    /**
     * startMs and endMs bound the selection in milliseconds; SelectionListener keeps startMs <=
     * endMs, and both stay within 0 and the file duration.
     */
    private int startMs;
    private int endMs;

    /**
     * Moves the playback cursor every 50 ms and stops at the end of the selection.
     */
    private final Runnable cursorUpdater = new Runnable() {
        @Override
        public void run() {
            int now = player.getCurrentPosition();
            // Playback stops either at the selection end or when the player has stopped by itself.
            // For example, with endMs at 5000 a position of 5020 ends playback instead of drawing
            // past the selection.
            if (now >= endMs || !player.isPlaying()) {
                stopPlaying();
                return;
            }
            binding.waveview.setPlayback(binding.waveview.millisecsToPixels(now));
            // At 50 ms the cursor updates about 20 times a second; the loop ends only through
            // stopPlaying, which removes this runnable.
            handler.postDelayed(this, 50);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_edit);
    }

    @Override
    public void initView() {
        initToolBar("音频剪辑");
        // The caller must supply the "path" extra, because new File throws on a null path.
        path = getIntent().getStringExtra("path");
        binding.tvName.setText(new File(path).getName());
        VTBEventMgr.getInstance().statEventActivity(this);

        showLoadingDialog();
        disposables.add(Observable.fromCallable(() -> {
                    // A null result from SoundFile.create is turned into an IOException, so the
                    // error branch below handles it like any other read failure.
                    SoundFile file = SoundFile.create(path, null);
                    if (file == null) {
                        throw new IOException("Not a 16-bit PCM WAV: " + path);
                    }
                    return file;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, e -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("无法读取该音频文件");
                    finish();
                }));
    }

    private void onLoaded(SoundFile file) {
        hideLoadingDialog();
        soundFile = file;
        player = new SamplePlayer(file);
        // When playback reaches its natural end, this resets the button and the cursor in the same
        // way as a manual stop.
        player.setOnCompletionListener(this::stopPlaying);
        binding.waveview.setSoundFile(file);
        binding.waveview.recomputeHeights(getResources().getDisplayMetrics().density);
        // The duration in milliseconds is cast to int for SeekBar; both bars share this maximum,
        // so their progress values are milliseconds.
        int duration = (int) file.getDurationMillis();
        binding.sbStart.setMax(duration);
        binding.sbEnd.setMax(duration);
        // soundFile is already set, so setProgress runs the end bar's listener at once; the
        // assignments below leave the state right either way.
        binding.sbEnd.setProgress(duration);
        startMs = 0;
        endMs = duration;
        showSelection();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.sbStart.setOnSeekBarChangeListener(new SelectionListener(true));
        binding.sbEnd.setOnSeekBarChangeListener(new SelectionListener(false));
    }

    @Override
    public void onClickCallback(View v) {
        if (soundFile == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_play:
                if (player.isPlaying()) {
                    stopPlaying();
                } else {
                    // Every play starts again from the selection start; playback does not resume
                    // from where it paused.
                    player.seekTo(startMs);
                    player.start();
                    binding.tvPlay.setText("暂停");
                    handler.post(cursorUpdater);
                }
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void stopPlaying() {
        // The pending cursor update is removed first so it cannot redraw after the reset below.
        handler.removeCallbacks(cursorUpdater);
        player.pause();
        binding.waveview.setPlayback(-1);
        binding.tvPlay.setText("播放");
    }

    /**
     * The start bar cannot pass the end bar, nor the end bar the start bar; moving either stops
     * playing.
     */
    private class SelectionListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean isStart;

        SelectionListener(boolean isStart) {
            this.isStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (soundFile == null) {
                return;
            }
            // Clamping calls setProgress, which fires this listener again with the clamped value;
            // that value passes the check and is stored. For example, with endMs at 4000, dragging
            // the start bar to 4500 leaves startMs at 4000.
            if (isStart && progress > endMs) {
                seekBar.setProgress(endMs);
                return;
            }
            if (!isStart && progress < startMs) {
                seekBar.setProgress(startMs);
                return;
            }
            if (isStart) {
                startMs = progress;
            } else {
                endMs = progress;
            }
            // Playback stops when the selection changes, so the cursor never runs outside the new
            // range.
            if (player.isPlaying()) {
                stopPlaying();
            }
            showSelection();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private void showSelection() {
        binding.tvStartTime.setText("开始 " + VTBStringUtils.millisecondsConvertToHMS(startMs));
        binding.tvEndTime.setText("结束 " + VTBStringUtils.millisecondsConvertToHMS(endMs));
        binding.waveview.setSelection(binding.waveview.millisecsToPixels(startMs), binding.waveview.millisecsToPixels(endMs));
    }

    /**
     * Writes the selected frames to "<name>_<time>.wav" in the recordings folder and adds its row.
     */
    private void save() {
        // Milliseconds become seconds for secondsToFrames; for example, 2500 ms becomes 2.5 s
        // before it is turned into a frame index.
        final int startFrame = binding.waveview.secondsToFrames(startMs / 1000.0);
        final int endFrame = binding.waveview.secondsToFrames(endMs / 1000.0);
        // An empty range, or one shorter than a single frame, is refused before any file is
        // written.
        if (endFrame <= startFrame) {
            ToastUtils.showShort("请选择剪辑范围");
            return;
        }
        if (player.isPlaying()) {
            stopPlaying();
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The extension is dropped only when the dot is not the first character, so ".wav" stays
        // whole and "clip.take.wav" becomes "clip.take".
        final String baseName = dot > 0 ? name.substring(0, dot) : name;
        showLoadingDialog();
        disposables.add(Observable.fromCallable(() -> {
                    // Makes sure the recordings folder exists before the output file is created in
                    // it.
                    U.createDirectory(mContext);
                    // The time value in the name keeps saves of the same source made at different
                    // times from overwriting each other.
                    File out = new File(U.getDATA_DIRECTORY(mContext) + baseName + "_" + VTBTimeUtils.currentDateParserLong() + ".wav");
                    CheapWAV wav = new CheapWAV();
                    wav.ReadFile(new File(path));
                    // Copies endFrame minus startFrame frames, starting at startFrame, from the
                    // source read just above.
                    wav.WriteFile(out, startFrame, endFrame - startFrame);

                    RecordEntity recordEntity = new RecordEntity();
                    recordEntity.setName(out.getName());
                    recordEntity.setPath(out.getAbsolutePath());
                    // The duration is read back from the written file rather than taken from the
                    // selection, then formatted as text.
                    recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(out.getAbsolutePath())));
                    recordEntity.setType("type_audio");
                    recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    // The row is inserted only after the WAV is written, because a failed read or
                    // write throws first and skips the insert.
                    DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                    return out;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(out -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("保存成功");
                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.showShort("保存失败");
                }));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(cursorUpdater);
        disposables.dispose();
        // player is still null if the file never loaded.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
