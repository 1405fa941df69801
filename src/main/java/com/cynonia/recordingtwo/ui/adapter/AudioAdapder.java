/*
 * Recycler adapter that fills each row from an AudioItem through the base class's convert hook. It
 * writes the title and a second line made of the duration followed by the artist.
 */
package com.cynonia.recordingtwo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cynonia.recordingtwo.R;
import com.cynonia.recordingtwo.entitys.AudioItem;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * An audio file of the media store: its title, and its duration and artist; a tap on the item
 * goes to the adapter's OnItemClickLitener.
 */
public class AudioAdapder extends BaseRecylerAdapter<AudioItem> {

    public AudioAdapder(Context context, List<AudioItem> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(MyRecylerViewHolder holder, int position, AudioItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // A null or empty artist adds nothing; otherwise two spaces separate it from the duration,
        // so a duration of 03:25 with artist X shows as "03:25  X".
        String artist = TextUtils.isEmpty(item.getArtist()) ? "" : "  " + item.getArtist();
        holder.setText(R.id.tv_duration, item.getDuration() + artist);
    }
}
