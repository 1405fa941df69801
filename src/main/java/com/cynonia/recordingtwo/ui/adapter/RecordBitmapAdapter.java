/*
 * Recycler adapter for picture records. convert loads the record's path into iv_picture with Glide
 * and writes the name and duration. It also ties the rename, share and delete views to the
 * BaseAdapterOnClick from the constructor.
 */
package com.cynonia.recordingtwo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

/**
 * Items of the picture records list: each shows the picture, its name and duration, with rename, share and delete.
 */
public class RecordBitmapAdapter extends BaseRecylerAdapter<RecordEntity> {

    public RecordBitmapAdapter(Context context, List<RecordEntity> list, int layoutId, BaseAdapterOnClick onClick) {
        super(context, list, layoutId, onClick);
    }

    @Override
    protected void convert(MyRecylerViewHolder holder, int position, RecordEntity item) {
        // Glide loads the file off the main thread. On a recycled row, it replaces the earlier
        // request made for the same ImageView, so an old picture is not shown in the new row.
        Glide.with(context).load(item.getPath()).into((ImageView) holder.getView(R.id.iv_picture));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_duration, "时长：" + item.getDuration());
        bindClick(holder, R.id.tv_edit_name, item);
        bindClick(holder, R.id.tv_share, item);
        bindClick(holder, R.id.tv_delete, item);
    }
}
