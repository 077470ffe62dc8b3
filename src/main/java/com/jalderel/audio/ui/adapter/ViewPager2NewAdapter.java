package com.jalderel.audio.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

/**
 * Pages of a ViewPager2 hosted inside a Fragment (its child fragments).
 */
public class ViewPager2NewAdapter extends ViewPager2Adapter {

    /**
     * Takes a Fragment, so the pages are that fragment's child fragments and follow its lifecycle.
     */
    public ViewPager2NewAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
