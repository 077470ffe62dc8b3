/*
 * Shows a two-column grid of guide videos and opens the playback screen for the one tapped.
 * initView builds the grid over listAda, creates a VideoPlayPresenter and asks it for the list.
 * The presenter answers through getVideoListSuccess, which refills listAda and hands it to the
 * adapter. A tap puts the tapped VideoEntity into a Bundle under "video" and starts VideoActivity,
 * which reads it back under that same key.
 */
package com.jalderel.audio.ui.mime.introduction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.ActivityIntroductionBinding;
import com.jalderel.audio.entitys.VideoEntity;
import com.jalderel.audio.ui.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends WrapperBaseActivity<ActivityIntroductionBinding, VideoPlayContract.Presenter> implements VideoPlayContract.View{

    /**
     * Backing list shared with the adapter; getVideoListSuccess replaces its contents but keeps
     * the same list object.
     */
    private List<VideoEntity> listAda;
    private VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_introduction);
    }

    @Override
    public void initView() {
        initToolBar("新手攻略");

        listAda = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2,RecyclerView.VERTICAL,false);
        //布局设置
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(mContext, listAda, R.layout.item_video);
        binding.recycler.setAdapter(adapter);
        // The presenter has to exist before getVideoList is called on the next line, and the
        // adapter is already set so results have somewhere to go.
        createPresenter(new VideoPlayPresenter(this));
        presenter.getVideoList();
    }

    @Override
    public void bindEvent() {
        // bindEvent relies on initView having created the adapter first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<VideoEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoEntity data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", data);
                skipAct(VideoActivity.class,bundle);
            }
        });


    }


    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void getVideoListSuccess(List<VideoEntity> list) {
        // Clearing first means a repeated load replaces the grid instead of appending to it.
        listAda.clear();
        listAda.addAll(list);
        adapter.addAllAndClear(listAda);
    }

    @Override
    public void playVideoSuccess(String url) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
