/*
 * Hosts a two-page screen of recording and text-to-speech fragments under a tab bar, and finishes
 * with the path of a produced audio file. initView reads the "type" extra and builds the tabs,
 * though the extra only changes the second tab's title. When TextFragment finishes writing a file,
 * it calls setFinish. setFinish stores a record in the database, returns the path to the caller as
 * RESULT_OK and then closes the screen.
 */
package com.jalderel.audio.ui.mime.establish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityEstablishBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EstablishActivity extends BaseActivity<ActivityEstablishBinding, BasePresenter> {

    /**
     * Intent extra "type". Only the value "dubbing" picks the alternate second title; any other
     * value, or null, picks the default one.
     */
    private String type;
    private ViewPager2Adapter v2Adapter;
    private RecordingFragment fraOne;
    private TextFragment fraTwo;

    /**
     * Kept so that a repeated initTabs can detach the old mediator before binding a new one to the
     * same TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_establish);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        initTabs();
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if(view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * tabLayout
     */
    private void initTabs() {
        // The adapter, page limit and selection listener are set up only on the first call. Later
        // calls reuse them and just rebuild the pages and tabs.
        if(v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 3 exceeds the two pages, so both fragments stay created while the user
            // swipes between them.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast holds because onConfigureTab gives every tab a TextView custom
                    // view. Selecting a tab turns its title dark, and deselecting turns it grey.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clearing first keeps pages from piling up if initTabs runs again. The list then holds
        // exactly fraOne and fraTwo, matching the two titles by index.
        v2Adapter.clearAllFragment();
        List<String> mTitle = new ArrayList<>();
        mTitle.add("录音");
        if(!StringUtils.isEmpty(type) && "dubbing".equals(type)) {
            mTitle.add("配音");
        }else {
            mTitle.add("文字转语音");
        }
        fraOne = RecordingFragment.newInstance();
        fraTwo = TextFragment.newInstance();
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        if(mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position indexes mTitle, which has two entries, one for each page added above.
                String title = mTitle.get(position);
                TextView tabTxtView = new TextView(mContext);
                tabTxtView.setText(title);
                tabTxtView.setTextColor(getResources().getColor(R.color.colorGrey999, null));//颜色
                tabTxtView.setGravity(Gravity.CENTER);
                tab.setCustomView(tabTxtView);
            }
        });
        // attach creates one tab per adapter page through onConfigureTab. notifyDataSetChanged
        // then makes ViewPager2 show the rebuilt fragment list.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * 返回路径
     * @param path
     */
    public void setFinish(String path){
        // Runs on the UI thread, posted by TextFragment once synthesis to path is done. The
        // record's name is the file's last path segment, its duration is the file's media length
        // converted to hours, minutes and seconds, and its time is the current timestamp.
        RecordEntity entity = new RecordEntity();
        entity.setName(new File(path).getName());
        entity.setPath(path);
        entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, path)));
        entity.setType("type_audio");
        entity.setFunction("type_establish");
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        // The insert happens before the result is set, so the record exists even if the caller
        // ignores the returned path.
        DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);

        // The caller reads the file location back from the "path" extra.
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
