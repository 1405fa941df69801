/*
 * Lists device audio from the media store so the user can pick one track and send it back to the
 * screen that opened this one. initView builds the RecyclerView over the list field and then calls
 * showList. showList queries MediaStore on an io thread, filters the rows, and appends the kept
 * items to list on the main thread. bindEvent attaches a click handler that asks for confirmation,
 * then returns the chosen AudioItem as the "audio" extra with RESULT_OK and finishes. The loading
 * dialog is shown before the query and hidden on both the result path and the error path.
 */
package com.cynonia.recordingtwo.ui.mime.transformation;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.databinding.ActivityAudioListBinding;
import com.cynonia.recordingtwo.entitys.AudioItem;
import com.cynonia.recordingtwo.ui.adapter.AudioAdapder;
import com.cynonia.recordingtwo.utils.VTBStringUtils;
import com.cynonia.recordingtwo.widget.dialog.MyLoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioListActivity extends WrapperBaseActivity<ActivityAudioListBinding, BasePresenter> {


    /**
     * Backing list shared with the adapter; it starts empty in initView and is filled once, by the
     * result of showList.
     */
    private List<AudioItem> list;
    private AudioAdapder adapter;

    /**
     * Created in initView before showList runs, because showList shows it at once and both
     * subscriber callbacks hide it.
     */
    private MyLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_list);
    }

    @Override
    public void initView() {
        loadingDialog = new MyLoadingDialog();
        initToolBar("请选择音频");
        list = new ArrayList<>();
        //设置具体布局Recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is built over this same list instance, so list must be assigned first and
        // the adapter must exist before showList delivers its result.
        adapter = new AudioAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        // The query is started last, after the adapter is set on the RecyclerView, because the
        // result callback writes through adapter.
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AudioItem>() {
            @Override
            public void onItemClick(View view, int position, AudioItem audioItem) {
                // The confirm dialog names the picked item by its title, which showList took from
                // the file name; cancel leaves the list open for another pick.
                DialogUtil.showConfirmRreceiptDialog(mContext, "",
                        "是否选择" + audioItem.getTitle(),
                        new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                Intent intent = new Intent();
                                // TransformationActivity's result launcher reads this extra back
                                // with getSerializableExtra under the same "audio" key, so the key
                                // and the item's serializable type must stay in step between the
                                // two screens.
                                intent.putExtra("audio", audioItem);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        });

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
    }


    private void showList() {
        // Shown before the background work and hidden in both subscriber callbacks below, so a
        // failing query still clears the dialog.
        loadingDialog.showAllowingStateLoss(getFragmentManager(), "查询中....");
        Observable.create(new ObservableOnSubscribe<List<AudioItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioItem>> emitter) throws Exception {
                List<AudioItem> audioList = new ArrayList<>();
                try {
                    //1.获得ContentResolver
                    ContentResolver resolver = mContext.getContentResolver();
                    //2.利用ContentResolver的query方法查询
                    //3.利用游标Cursor 遍历
                    Cursor cursor = resolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            null,
                            null,
                            null,
                            MediaStore.Audio.Media.TITLE_KEY);


                    // A null cursor, or one with no rows, skips the loop and an empty list is
                    // emitted.
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            //获得当前的媒体文件的详细信息
                            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));

                            // The title comes from the file name, not the TITLE column: a DATA
                            // path of /music/a.mp3 gives the title a.mp3, and lastModified is read
                            // from that same file.
                            File audioFile = new File(path);
                            String audioName = audioFile.getName();
                            AudioItem item = new AudioItem();
                            item.setLastModified(audioFile.lastModified());
                            item.setId(id);
                            item.setUrl(path);
                            item.setTitle(VTBStringUtils.toUtf8(audioName));
                            item.setDuration(VTBStringUtils.formatMinutesSeconds(duration));
                            if (artist == null) {
                                item.setArtist("");
                            } else {
                                item.setArtist(VTBStringUtils.toUtf8(artist));
                            }
                            item.setSize(size);
                            // Type defaults to "0" and isShow to false, and only a path ending in
                            // one of the five suffixes below changes both. A .flac row keeps "0"
                            // and is dropped. The test is case-sensitive, so a path ending in .MP3
                            // is also dropped.
                            String typeText = "0";
                            boolean isShow = false;
                            if (path.endsWith(".mp3")) {
                                isShow = true;
                                typeText = "mp3";
                            } else if (path.endsWith(".wav")) {
                                typeText = "wav";
                                isShow = true;
                            } else if (path.endsWith(".m4a")) {
                                typeText = "m4a";
                                isShow = true;
                            } else if (path.endsWith(".ogg")) {
                                typeText = "ogg";
                                isShow = true;
                            } else if (path.endsWith(".aac")) {
                                typeText = "aac";
                                isShow = true;
                            }
                            item.setType(typeText);
                            if (isShow) {
                                if (!typeText.equals("0")) {
                                    // Duration is in the media store's milliseconds. A row of
                                    // 180000 is kept at once, while a row of 1500 is kept only if
                                    // reading the file itself gives at least 2000.
                                    if (duration < 2000) {
                                        // 媒体库时长不足2秒时，再读取文件本身的时长判断
                                        int time = VTBStringUtils.getLocalVideoDuration(path);
                                        if (time >= 2000) {
                                            audioList.add(item);
                                        }
                                    } else {
                                        audioList.add(item);
                                    }
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                    // The cursor is closed here, on the normal path after the loop.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    // An exception while reading rows is logged and swallowed, and the items
                    // gathered before it are still emitted below.
                    e.printStackTrace();
                }
                // A single list is emitted per query, possibly empty, and the main-thread
                // subscriber appends it to the shared list.
                emitter.onNext(audioList);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioItem>>() {
                    @Override
                    public void accept(List<AudioItem> audioItems) throws Exception {
                        // Runs on the main thread through observeOn, so the dialog, the list and
                        // the adapter can be touched here.
                        loadingDialog.hideDialog();
                        list.addAll(audioItems);
                        adapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        loadingDialog.hideDialog();
                    }
                });
    }

}
