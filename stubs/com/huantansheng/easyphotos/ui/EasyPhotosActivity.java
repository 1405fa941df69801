package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyPhotos' album screen: lists the device's images from the media store (with a
 * camera entry first when asked for); tapping images chooses them, and once the requested count is
 * reached they are returned under {@link EasyPhotos#RESULT_PHOTOS}.
 */
public class EasyPhotosActivity extends AppCompatActivity {

    private static final String EXTRA_COUNT = "count";
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_GIF = "gif";
    private static final String EXTRA_AUTHORITY = "authority";
    private static final int REQUEST_CAMERA = 1;

    /** The engine is not parcelable, so it is kept here while the album is open. */
    private static ImageEngine imageEngine;

    private final List<Photo> photos = new ArrayList<>();
    private final ArrayList<Photo> selected = new ArrayList<>();
    private int count;
    private boolean showCamera;
    private File cameraFile;

    public static void start(Activity activity, int requestCode, int count, boolean showCamera,
                             boolean showGif, String authority, ImageEngine engine) {
        imageEngine = engine;
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_CAMERA, showCamera);
        intent.putExtra(EXTRA_GIF, showGif);
        intent.putExtra(EXTRA_AUTHORITY, authority);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        showCamera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        loadPhotos(getIntent().getBooleanExtra(EXTRA_GIF, false));

        ListView listView = new ListView(this);
        listView.setAdapter(new PhotoAdapter());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (showCamera && position == 0) {
                takePhoto();
            } else {
                choose(photos.get(showCamera ? position - 1 : position));
            }
        });
        setContentView(listView);
    }

    private void loadPhotos(boolean showGif) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media.SIZE + ">0";
        String[] args = null;
        if (!showGif) {
            selection += " AND " + MediaStore.Images.Media.MIME_TYPE + "<>?";
            args = new String[]{"image/gif"};
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            photos.add(new Photo(cursor.getString(1), uri, cursor.getString(2)));
        }
        cursor.close();
    }

    private void choose(Photo photo) {
        if (!selected.remove(photo)) {
            selected.add(photo);
        }
        if (selected.size() >= count) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selected);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile.length() > 0) {
            // A photo just taken is chosen at once, whatever count is still open.
            count = selected.size() + 1;
            choose(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getPath()));
        }
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 8, size / 8, size / 8, size / 8);
            ImageView image = new ImageView(EasyPhotosActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(EasyPhotosActivity.this);
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
            if (showCamera && position == 0) {
                image.setImageResource(android.R.drawable.ic_menu_camera);
                name.setText("拍照");
            } else {
                Photo photo = photos.get(showCamera ? position - 1 : position);
                imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, image);
                name.setText(photo.name);
            }
            return row;
        }
    }
}
