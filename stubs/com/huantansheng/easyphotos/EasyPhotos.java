package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Stand-in for EasyPhotos' {@code EasyPhotos}: builds and starts the album
 * ({@link EasyPhotosActivity}), which returns the chosen
 * {@link com.huantansheng.easyphotos.models.album.entity.Photo}s in its result intent under
 * {@link #RESULT_PHOTOS}.
 */
public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, isShowGif, imageEngine);
    }

    public static class AlbumBuilder {
        private final Activity activity;
        private final boolean showCamera;
        private final boolean showGif;
        private final ImageEngine imageEngine;
        private int count = 1;
        private String authority;

        AlbumBuilder(Activity activity, boolean showCamera, boolean showGif, ImageEngine imageEngine) {
            this.activity = activity;
            this.showCamera = showCamera;
            this.showGif = showGif;
            this.imageEngine = imageEngine;
        }

        /** The number of photos to choose. */
        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** The FileProvider authority through which the camera writes a new photo. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        /** Starts the album for a result delivered to the activity's onActivityResult. */
        public void start(int requestCode) {
            EasyPhotosActivity.start(activity, requestCode, count, showCamera, showGif, authority, imageEngine);
        }
    }
}
