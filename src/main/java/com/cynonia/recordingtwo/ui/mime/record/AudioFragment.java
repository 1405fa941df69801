/*
 * Lists audio records that the record DAO returns for the type key "type_audio", and handles the
 * clip, delete, rename, share and convert buttons on each row. The query runs on an IO thread
 * every time the fragment resumes. Its result refills the shared list field on the main thread,
 * and the adapter and every click handler index that list by row position. Clipping a file that
 * does not end in .wav first converts it to WAV with an FFmpeg command run off the main thread.
 * The editor then opens with the new path, and both the editor and the conversion screen receive
 * the path in a Bundle under the key "path".
 */
package com.cynonia.recordingtwo.ui.mime.record;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.dao.RecordDao;
import com.cynonia.recordingtwo.databinding.FraMainAudioBinding;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.cynonia.recordingtwo.ui.adapter.RecordAudioAdapter;
import com.cynonia.recordingtwo.ui.mime.clip.AudioEditActivity;
import com.cynonia.recordingtwo.ui.mime.transformation.TransformationActivity;
import com.cynonia.recordingtwo.utils.FileUtils;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.utils.VTBTimeUtils;
import com.cynonia.recordingtwo.widget.dialog.FileNameInputDialog;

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

/**
 * Passed to its adapter as the click callback, so taps on a row's buttons arrive in baseOnClick
 * together with that row's position.
 */
public class AudioFragment extends BaseFragment<FraMainAudioBinding, BasePresenter> implements BaseAdapterOnClick {

    public static AudioFragment newInstance() {
        return new AudioFragment();
    }

    private RecordAudioAdapter adapter;
    /**
     * Row data shared with the adapter, which gets this same instance in initView; positions from
     * baseOnClick index into it, so its order must match what the adapter shows.
     */
    private List<RecordEntity> list;
    private RecordDao dao;
    /**
     * Holds the path of the most recently shared item.
     */
    private String sharePath;

    @Override
    public void initView() {
        // showList depends on this DAO, and on list and adapter, all of which are set here.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter gets the same list instance and this fragment as its click listener.
        adapter = new RecordAudioAdapter(mContext, list, R.layout.item_record_audio, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_audio;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made while the fragment was hidden appear when it
        // returns.
        showList();
    }

    private void showList() {
        // Paired with hideLoadingDialog in the consumer below, which runs after the query result
        // arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                // Runs on the IO scheduler because of the subscribeOn call below, which keeps the
                // database read off the main thread; each subscription emits exactly one list.
                emitter.onNext(dao.queryType("type_audio"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> recordEntities) throws Exception {
                        hideLoadingDialog();
                        // The list is cleared and refilled in place rather than replaced, because
                        // the adapter was built around this same instance; it is then handed to
                        // the adapter through addAllAndClear.
                        list.clear();
                        list.addAll(recordEntities);
                        adapter.addAllAndClear(list);
                        // tvWarn is hidden when rows exist and shown when the query returns zero
                        // rows.
                        if (list.size() > 0) {
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    public void baseOnClick(View view, final int position, Object o) {
        switch (view.getId()) {
            case R.id.tv_clip:
                // Clipping works on a WAV file, and startClip decides whether a conversion must
                // happen first.
                startClip(list.get(position).getPath());
                break;
            case R.id.tv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除"
                        , new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                // The row is removed only if the file deletion returns true; on
                                // false nothing changes and no message appears.
                                if (FileUtils.delete(mContext, list.get(position).getPath())) {
                                    // Removing by index shifts all later rows up by one, so the
                                    // adapter is refreshed from the list right after.
                                    list.remove(position);
                                    adapter.addAllAndClear(list);
                                    ToastUtils.showShort("删除成功");
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                break;
            case R.id.tv_edit_name:
                new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                    @Override
                    public void onYes(String str) {
                        // A name without the .mp4 ending gets it appended: "clip" becomes
                        // "clip.mp4", while "clip.mp4" is kept as is.
                        if (!str.endsWith(".mp4")) {
                            str += ".mp4";
                        }
                        //判断重命名是否一样
                        if (str.equals(list.get(position).getName())) {
                            ToastUtils.showShort("名字重复,请更换名字");
                            return;
                        }
                        // Reached only when the new name differs from the current one under
                        // String.equals, which is case-sensitive; an empty result from reName is
                        // treated below as a clash with an existing file.
                        String path = FileUtils.reName(list.get(position).getPath(), str);
                        if (StringUtils.isEmpty(path)) {
                            ToastUtils.showShort("文件已存在,请更换名字");
                            return;
                        }
                        // After a successful rename, the entity in memory takes the new name and
                        // path, and the whole adapter is redrawn.
                        list.get(position).setName(str);
                        list.get(position).setPath(path);
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("重命名成功");
                    }

                    @Override
                    public void onNo() {

                    }
                }).show();
                break;
            case R.id.tv_share:
                // The path is kept in sharePath, then passed to the share helper together with the
                // FileProvider authority string.
                sharePath = list.get(position).getPath();
                VtbShareUtils.shareFile(mContext, "com.lhzzbl.bfyy.fileProvider", sharePath);
                break;
            case R.id.tv_zh:
                startTransformation(list.get(position).getPath());
                break;
            default:
                break;
        }

    }


    /**
     * Only the path's ending is checked, and the check is case-sensitive: "a.wav" opens the editor
     * directly, while "a.mp3" or "a.WAV" goes through getWav first.
     */
    public void startClip(String path) {
        if (path.endsWith(".wav")) {
            startEdit(path);
        } else {
            getWav(path);
        }

    }

    /**
     * Converts path to WAV and delivers the output path to the consumer, or an empty string when
     * FFmpeg reports an error or the setup throws. The values reach the emitter from inside the
     * FFmpeg listener callbacks, not from subscribe itself.
     */
    private void getWav(final String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output is named from currentDateParserLong plus ".wav" inside the
                    // "dearxy" base folder, so the source file is never the output target.
                    final String filePath = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                    final String outPath = filePath + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                    // This joined string is used only for the log line below; the command actually
                    // run is the array that follows.
                    final String command = String.format("ffmpeg -i %s -f wav %s", path, outPath);
                    VtbLogUtil.e("------------------", command);
                    // arguments passed separately so paths containing spaces stay intact
                    final String[] commands = new String[]{"ffmpeg", "-i", path, "-f", "wav", outPath};
                    RxFFmpegInvoke.getInstance()
                            .runCommand(commands, new RxFFmpegInvoke.IFFmpegListener() {
                                @Override
                                public void onFinish() {
                                    VtbLogUtil.e("-------------", "command3 onFinish");

                                    // Success hands outPath to the consumer; observeOn below moves
                                    // delivery to the main thread whatever thread FFmpeg calls
                                    // back on.
                                    emitter.onNext(outPath);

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
                                    // Failure is signalled with an empty string rather than
                                    // onError, so the consumer's empty check is the single failure
                                    // path.
                                    emitter.onNext("");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Setup exceptions use the same empty-string signal as an FFmpeg error.
                    emitter.onNext("");
                }


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        // A non-empty path opens the editor on the converted WAV; an empty one
                        // shows a failure toast.
                        if (!StringUtils.isEmpty(path)) {
                            VtbLogUtil.e("------------------", path);
                            startEdit(path);
                        } else {
                            ToastUtils.showShort("WAV格式转换失败,请重试");
                        }
                    }
                });

    }


    /**
     * The file path travels to the editor screen in the Bundle under the key "path", through
     * skipAct.
     */
    private void startEdit(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        skipAct(AudioEditActivity.class, bundle);
    }

    /**
     * The conversion screen gets the original file path under the same "path" key.
     */
    private void startTransformation(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        skipAct(TransformationActivity.class, bundle);
    }


}
