/*
 * Stand-in for the EasyPhotos library's album screen: lists the device's pictures (or videos, when
 * asked) from MediaStore with thumbnails loaded by the ImageEngine; tapping one returns it.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one flat list of every picture or video, unlike the library's album screen, which shows a
 * grid grouped into albums and can offer a camera entry.
 */
public class EasyPhotosActivity extends Activity {

    private final List<Photo> mItems = new ArrayList<>();
    private ImageEngine mEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean onlyVideo = getIntent().getBooleanExtra(AlbumBuilder.EXTRA_ONLY_VIDEO, false);
        mEngine = AlbumBuilder.getImageEngine();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText(onlyVideo ? "选择视频" : "选择图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView empty = new TextView(this);
        empty.setText(onlyVideo ? "没有找到视频" : "没有找到图片");
        empty.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        list.setEmptyView(empty);

        setContentView(root);

        // Queries MediaStore on the main thread before the adapter is set, whereas the library's
        // album screen loads its media on a background thread.
        load(onlyVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        list.setAdapter(new PhotoAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the tapped item alone and finishes at once, whatever count the builder
                // was given; the library's picker lets the user select up to that count and
                // returns them from its done button.
                ArrayList<Photo> result = new ArrayList<>();
                result.add(mItems.get(position));
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /** Reads path and name of every item MediaStore lists whose file exists (small lists, on this thread). */
    private void load(Uri collection) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor c = null;
        try {
            c = getContentResolver().query(collection, projection, null, null, null);
            if (c == null) {
                return;
            }
            int dataCol = c.getColumnIndex(MediaStore.MediaColumns.DATA);
            int nameCol = c.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            while (dataCol >= 0 && c.moveToNext()) {
                String path = c.getString(dataCol);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                String name = nameCol >= 0 ? c.getString(nameCol) : null;
                if (name == null) {
                    name = new File(path).getName();
                }
                mItems.add(new Photo(name, Uri.fromFile(new File(path)), path));
            }
        } catch (RuntimeException e) {
            // no permission or no media provider: the list stays empty
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Photo getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            ImageView thumb;
            TextView name;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
                thumb = (ImageView) row.getChildAt(0);
                name = (TextView) row.getChildAt(1);
            } else {
                row = new LinearLayout(EasyPhotosActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(12), dp(6), dp(12), dp(6));
                thumb = new ImageView(EasyPhotosActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                name = new TextView(EasyPhotosActivity.this);
                name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                name.setPadding(dp(12), 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            Photo p = mItems.get(position);
            name.setText(p.name);
            if (mEngine != null) {
                mEngine.loadPhoto(EasyPhotosActivity.this, p.path, thumb);
            }
            return row;
        }
    }
}
