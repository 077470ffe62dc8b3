/* Stand-in for the EasyPhotos library's image-loading engine interface (the app supplies a Glide one). */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads the picture (or a video's frame) at the file-system path into the view. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
