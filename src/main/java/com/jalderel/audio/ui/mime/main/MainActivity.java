/*
 * Main screen that pages three fragments in a ViewPager2 and links the pager to a TabLayout, so
 * each tab selects one page. onCreate sets the data-binding layout; initView then builds the
 * adapter, turns off swiping and attaches the mediator that labels the tabs.
 */
package com.jalderel.audio.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.ActivityMainBinding;
import com.jalderel.audio.ui.mime.main.fra.OneMainFragment;
import com.jalderel.audio.ui.mime.main.fra.ThreeMainFragment;
import com.jalderel.audio.ui.mime.main.fra.TwoMainFragment;

/**
 * The start: hosts the home page, the works page and the local-audio page under bottom tabs.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // Fragments are added in page order, and that order is also the tab order below.
        ViewPager2Adapter v2Adapter = new ViewPager2Adapter(this);
        v2Adapter.addFragment(OneMainFragment.newInstance());
        v2Adapter.addFragment(TwoMainFragment.newInstance());
        v2Adapter.addFragment(ThreeMainFragment.newInstance());
        // The works page holds its own swipeable pager, so pages change only through the tabs.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setAdapter(v2Adapter);
        // Indexed by page position in onConfigureTab, so there must be one title per fragment
        // added above; a fourth page without a fourth title would throw
        // ArrayIndexOutOfBoundsException.
        final String[] titles = {"首页", "作品", "本地音频"};
        // The mediator creates the tabs and keeps them in step with the pager only once attach()
        // is called at the end.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
