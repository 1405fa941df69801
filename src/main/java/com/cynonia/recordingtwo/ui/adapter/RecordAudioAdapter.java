/*
 * Recycler adapter for audio records. convert writes each record's name and duration. It then
 * passes five action views, each with the row's item, to bindClick for the BaseAdapterOnClick
 * given to the constructor.
 */
package com.cynonia.recordingtwo.ui.adapter;

import android.content.Context;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

/**
 * Items of the audio records list: each shows its name and duration, with clip, convert, rename, share and delete.
 */
public class RecordAudioAdapter extends BaseRecylerAdapter<RecordEntity> {

    public RecordAudioAdapter(Context context, List<RecordEntity> list, int layoutId, BaseAdapterOnClick onClick) {
        super(context, list, layoutId, onClick);
    }

    @Override
    protected void convert(MyRecylerViewHolder holder, int position, RecordEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // Shows the stored duration text behind a fixed label, without reformatting it.
        holder.setText(R.id.tv_duration, "时长：" + item.getDuration());
        // Each bindClick gets this row's item along with the view id, so the action applies to the
        // record shown in the row.
        bindClick(holder, R.id.tv_clip, item);
        bindClick(holder, R.id.tv_zh, item);
        bindClick(holder, R.id.tv_edit_name, item);
        bindClick(holder, R.id.tv_share, item);
        bindClick(holder, R.id.tv_delete, item);
    }
}
