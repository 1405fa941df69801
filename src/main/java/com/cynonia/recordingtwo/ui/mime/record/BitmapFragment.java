/*
 * Lists image records that the record DAO returns for the type key "type_bitmap", and handles the
 * delete, rename and share buttons on each row. The query runs on an IO thread every time the
 * fragment resumes. Its result refills the shared list field in place on the main thread, and the
 * click handlers index that same list by the row position the adapter reports. A rename keeps a
 * .gif or .jpg ending and otherwise appends .jpg, then rejects the current name and any clash with
 * an existing file.
 */
package com.cynonia.recordingtwo.ui.mime.record;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.dao.DatabaseManager;
import com.cynonia.recordingtwo.dao.RecordDao;
import com.cynonia.recordingtwo.databinding.FraBitmapBinding;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.cynonia.recordingtwo.ui.adapter.RecordBitmapAdapter;
import com.cynonia.recordingtwo.utils.FileUtils;
import com.cynonia.recordingtwo.widget.dialog.FileNameInputDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BitmapFragment extends BaseFragment<FraBitmapBinding, BasePresenter> implements BaseAdapterOnClick {

    public static BitmapFragment newInstance() {
        return new BitmapFragment();
    }

    private RecordBitmapAdapter adapter;
    /**
     * Same instance the adapter was built with, so positions from baseOnClick index straight into
     * it.
     */
    private List<RecordEntity> list;
    private RecordDao dao;
    private String sharePath;

    @Override
    public void initView() {
        // The DAO, list and adapter set here are all used by showList, which runs on each resume.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new RecordBitmapAdapter(mContext, list, R.layout.item_record_bitmap, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_bitmap;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made while the fragment was hidden.
        showList();
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                // Runs on the IO scheduler set below, keeping the database read off the main
                // thread.
                emitter.onNext(dao.queryType("type_bitmap"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> recordEntities) throws Exception {
                        hideLoadingDialog();
                        // The list is refilled in place so the adapter's reference stays valid;
                        // tvWarn is then shown only when zero rows came back.
                        list.clear();
                        list.addAll(recordEntities);
                        adapter.addAllAndClear(list);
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

            case R.id.tv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除"
                        , new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                // The row is removed only if the file deletion returns true; later
                                // rows shift up by one, so the adapter is refreshed from the list
                                // right after.
                                if (FileUtils.delete(mContext, list.get(position).getPath())) {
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
                        String newfileName;
                        // Only these two endings are kept, and the check is case-sensitive:
                        // "photo" becomes "photo.jpg", "anim.gif" stays as is, and "photo.png"
                        // becomes "photo.png.jpg".
                        if (str.endsWith(".gif") || str.endsWith(".jpg")) {
                            newfileName = str;
                        } else {
                            newfileName = str + ".jpg";
                        }
                        //判断重命名是否一样
                        if (newfileName.equals(list.get(position).getName())) {
                            ToastUtils.showShort("名字重复,请更换名字");
                            return;
                        }
                        // Reached only when the name differs exactly from the current one; an
                        // empty path from reName means a file with that name already exists.
                        String path = FileUtils.reName(list.get(position).getPath(), newfileName);
                        if (StringUtils.isEmpty(path)) {
                            ToastUtils.showShort("文件已存在,请更换名字");
                            return;
                        }
                        // The entity in memory takes the new name and path, and the adapter is
                        // redrawn in full.
                        list.get(position).setName(newfileName);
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
                // The path is kept in sharePath, then given to the share helper along with the
                // FileProvider authority string.
                sharePath = list.get(position).getPath();
                VtbShareUtils.shareFile(mContext, "com.lhzzbl.bfyy.fileProvider", sharePath);
                break;
            default:
                break;
        }

    }


}
