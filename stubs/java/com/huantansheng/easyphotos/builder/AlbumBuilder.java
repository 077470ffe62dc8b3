/* Stand-in for the EasyPhotos library's album builder: collects the options and starts EasyPhotosActivity. */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    public static final String EXTRA_ONLY_VIDEO = "easyphotos.onlyVideo";

    /** The engine of the picker started last; an Intent cannot carry it. */
    private static ImageEngine sImageEngine;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final ImageEngine mImageEngine;
    private boolean mOnlyVideo;

    /** Exactly one of activity and fragment is non-null; it receives the result. */
    public AlbumBuilder(Activity activity, Fragment fragment, ImageEngine imageEngine) {
        mActivity = activity;
        mFragment = fragment;
        mImageEngine = imageEngine;
    }

    /** Most items to pick; ignored, the picker returns the first one tapped. */
    public AlbumBuilder setCount(int count) {
        return this;
    }

    /** For the camera entry of the real library; ignored, this picker has none. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** Lists videos instead of pictures. */
    public AlbumBuilder onlyVideo() {
        mOnlyVideo = true;
        return this;
    }

    /** Opens the picker with startActivityForResult; the result carries EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        sImageEngine = mImageEngine;
        Activity host = mActivity != null ? mActivity : mFragment.requireActivity();
        Intent intent = new Intent(host, EasyPhotosActivity.class);
        intent.putExtra(EXTRA_ONLY_VIDEO, mOnlyVideo);
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    public static ImageEngine getImageEngine() {
        return sImageEngine;
    }
}
