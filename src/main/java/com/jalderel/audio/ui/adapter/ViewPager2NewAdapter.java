package com.jalderel.audio.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2 hosted inside a Fragment (its child fragments). Each added fragment gets
 * its own item id, so pages replaced after clearAllFragment are really replaced.
 */
public class ViewPager2NewAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();
    private long nextId;

    public ViewPager2NewAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        ids.add(nextId++);
    }

    public void clearAllFragment() {
        fragments.clear();
        ids.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return ids.contains(itemId);
    }
}
