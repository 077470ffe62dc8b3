/* Stand-in for the EasyPhotos library's entry point: opens the album picker and names its result extra. */
package com.huantansheng.easyphotos;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** Result extra: ArrayList of models.album.entity.Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /**
     * @param isShowCamera ignored: this picker offers no camera entry
     * @param isShowGif ignored: every picture MediaStore lists is shown
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isShowGif,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, imageEngine);
    }

    /** As {@link #createAlbum(Activity, boolean, boolean, ImageEngine)}; the result goes to the fragment. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean isShowGif,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(null, fragment, imageEngine);
    }
}
