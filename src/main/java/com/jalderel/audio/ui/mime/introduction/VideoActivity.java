/*
 * Plays one video and lists related videos under it. initView reads the VideoEntity passed under
 * "video", shows its title and a random viewer count, and attaches a standard controller to the
 * player. It then asks the presenter for the stream URL of the video's vid and for the videos that
 * share its pid. The presenter answers through playVideoSuccess, which loads and starts the URL,
 * and through getVideoListSuccess, which fills the recommendation list. The lifecycle methods
 * pause, resume and release the player along with the screen.
 */
package com.jalderel.audio.ui.mime.introduction;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dueeeke.videocontroller.StandardVideoController;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.ActivityVideoBinding;
import com.jalderel.audio.entitys.VideoEntity;
import com.jalderel.audio.ui.adapter.VideoRemdAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoActivity extends BaseActivity<ActivityVideoBinding, VideoPlayContract.Presenter> implements VideoPlayContract.View {

    private VideoEntity currentVideo;
    private List<VideoEntity> list;
    private VideoRemdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video);
    }

    @Override
    public void initView() {
        // If the extra is missing, currentVideo is null and the next line throws, so the caller
        // must put a VideoEntity under "video".
        currentVideo = (VideoEntity) getIntent().getSerializableExtra("video");
        binding.tvName.setText(currentVideo.getTitle());
       // nextInt(800) yields 0 to 799, so the count shown is a random number in that range and not
       // read from the video.
       binding.tvWatched.setText((new Random().nextInt(800) + "人观看"));


        StandardVideoController controller = new StandardVideoController(this);
        binding.player.setVideoController(controller);

        createPresenter(new VideoPlayPresenter(this));
        presenter.playVideo(this, currentVideo.getVid());

        // The list must exist before the adapter is built on it, because getVideoListSuccess
        // changes this same instance.
        if (list == null) list = new ArrayList<>();
        Log.e("------------", currentVideo.toString());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new VideoRemdAdapter(mContext, list, R.layout.item_video_remd);
        binding.rvTui.addItemDecoration(new ItemDecorationPading(20));
        binding.rvTui.setLayoutManager(manager);
        binding.rvTui.setAdapter(adapter);

        // The presenter reports only a non-empty result, so an empty reply leaves the list as it
        // was.
        presenter.getVideo(this, currentVideo.getPid());
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<VideoEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoEntity data) {
                // Only the player changes here; the title, viewer count and recommendation list
                // keep showing the first video.
                presenter.playVideo(mContext, data.getVid());
            }
        });
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }

    @Override
    protected void onDestroy() {
        binding.player.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    protected void onPause() {
        binding.player.pause();
        super.onPause();
    }

    @Override
    public void getVideoListSuccess(List<VideoEntity> list) {
        this.list.clear();
        this.list.addAll(list);
        adapter.addAllAndClear(this.list);
    }

    @Override
    public void playVideoSuccess(String url) {
        // Releasing first drops whatever was playing, so a tap on a recommendation replaces the
        // current stream.
        binding.player.release();
        binding.player.setUrl(url);
        binding.player.start();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
