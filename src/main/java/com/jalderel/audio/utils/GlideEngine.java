package com.jalderel.audio.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Loads the album picker's thumbnails with Glide (pictures, and a frame of a video file).
 */
public class GlideEngine implements ImageEngine {

    public GlideEngine() {
    }

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        // The request is tied to the context's lifecycle, so it is dropped when the screen goes
        // away.
        Glide.with(context).load(path).into(imageView);
    }
}
