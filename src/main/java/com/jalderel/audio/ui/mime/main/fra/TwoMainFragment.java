/*
 * Hosts three child fragments as pages of a ViewPager2 under a TabLayout whose tabs use plain
 * TextViews as custom views. initView runs initTabs. On its first call, initTabs builds the
 * adapter and the tab-color listener. On every call, it refills the adapter with new page
 * fragments and binds a fresh TabLayoutMediator, so tab titles follow page positions. Tabs are
 * drawn grey, and the selection listener turns the chosen one dark and returns the others to grey.
 */
package com.jalderel.audio.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraMainTwoBinding;
import com.jalderel.audio.ui.adapter.ViewPager2NewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 主页面2
 * </pre>
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Created on the first initTabs call and reused afterwards; its null state marks first-time
     * setup.
     */
    private ViewPager2NewAdapter v2Adapter;
    /**
     * Kept so a later initTabs call can detach the previous mediator before attaching a new one.
     */
    private TabLayoutMediator mMediator;

    public static TwoMainFragment newInstance() {
        TwoMainFragment fra = new TwoMainFragment();
        return fra;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
        initTabs();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a view of this tab every time the fragment resumes, not only when it is first
        // created.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void onClickCallback(View v) {
    }

    private void initTabs() {
        // The adapter, offscreen limit and selection listener are set up once; doing it again
        // would stack duplicate listeners on the TabLayout.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2NewAdapter(this);
            // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
            // recreate them.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab having set a TextView as each tab's custom
                    // view.
                    TextView tabTextView = (TextView)tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorBlack333,null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabTextView = (TextView)tab.getCustomView();
                    tabTextView.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                    tabTextView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Starting from an empty adapter keeps a repeated call from adding a second set of three
        // pages.
        v2Adapter.clearAllFragment();
        // Title order must match the addFragment order below, because the mediator looks titles up
        // by page position.
        final List<String> mTitle = new ArrayList<>();
        mTitle.add("音频");
        mTitle.add("视频");
        mTitle.add("文字");
        AudioFragment fra1 = AudioFragment.newInstance();
        VideoFragment fra2 = VideoFragment.newInstance();
        TextFragment fra3 = TextFragment.newInstance();
        v2Adapter.addFragment(fra1);
        v2Adapter.addFragment(fra2);
        v2Adapter.addFragment(fra3);
        // Two attached mediators would both drive the same TabLayout, so the old one is detached
        // first.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        String title = mTitle.get(position);
                        TextView tv = new TextView(mContext);
                        tv.setText(title);
                        // Every tab starts grey; only the selection listener turns one dark.
                        tv.setTextColor(getResources().getColor(R.color.colorGrey999,null));
                        tv.setGravity(Gravity.CENTER);
                        tab.setCustomView(tv);
                    }
                });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }
}
