/*
 * Plugs Glide into the EasyPhotos album picker as its ImageEngine, so each photo Uri the picker
 * shows is loaded into the given ImageView by Glide.
 */
package com.cynonia.recordingtwo.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album picker's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
