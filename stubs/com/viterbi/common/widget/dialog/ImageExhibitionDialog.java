package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the common library's picture viewer: a full-screen dialog showing the builder's
 * image enlarged; a tap closes it. The image is read from the builder each time the dialog
 * shows, so one dialog can show a different picture after setImageUrl.
 */
public class ImageExhibitionDialog extends Dialog {
    private final Builder builder;
    private final ImageView imageView;

    private ImageExhibitionDialog(Builder builder) {
        super(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.builder = builder;
        imageView = new ImageView(builder.context);
        imageView.setId(android.R.id.icon);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Glide.with(builder.context).load(builder.imageUrl).into(imageView);
    }

    public static class Builder {
        private final Context context;
        private String imageUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ImageExhibitionDialog create() {
            return new ImageExhibitionDialog(this);
        }
    }
}
