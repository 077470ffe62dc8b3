/*
 * Fetches video lists and stream URLs over HTTP and reports them to the view. Each request first
 * shows the view's loading dialog, then runs through newMyConsumer with a SimpleMyCallBack. List
 * replies are parsed by VTBStringUtils.parseVideoResponeJsonData and end in getVideoListSuccess,
 * while a URL reply ends in playVideoSuccess. getVideoList merges two fixed playlists, getVideo
 * loads one playlist by pid, and playVideo resolves one vid to a URL.
 */
package com.jalderel.audio.ui.mime.introduction;

import android.content.Context;

import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.jalderel.audio.common.VtbInterceptor;
import com.jalderel.audio.entitys.PlayBean;
import com.jalderel.audio.entitys.VideoEntity;
import com.jalderel.audio.utils.VTBStringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayPresenter extends BaseCommonPresenter<VideoPlayContract.View> implements VideoPlayContract.Presenter {
    public VideoPlayPresenter(VideoPlayContract.View view) {
        super(view);
    }


    @Override
    public void getVideo(Context mContext, String pid) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_object_onHeader("http://video.service.example/api/v1/getVideos?pid=" + pid, VtbInterceptor.mInterceptor), new SimpleMyCallBack<Object>() {

            @Override
            public void onNext(Object result) {
                List<VideoEntity> list= VTBStringUtils.parseVideoResponeJsonData(result);
                // A null or empty parse result triggers no callback, so the view keeps its current
                // list.
                if(list!=null&&list.size()>0){
                    view.getVideoListSuccess(list);
                }
            }

            @Override
            public void onError(APIException e) {
                // Only the base error handling runs, and no view callback is made on failure.
                super.onError(e);
            }
        });
    }

    @Override
    public void playVideo(Context mContext, String vid) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_object_onHeader("http://video.service.example/api/v1/getVideoUrl?vid=" + vid, VtbInterceptor.mInterceptor), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object result) {
                // The reply arrives as a generic Object, so it is written back to JSON and read
                // again to get a typed PlayBean.
                PlayBean playBean=mGson.fromJson(mGson.toJson(result),PlayBean.class);
                // toString turns whatever getData holds into the URL string that the view passes
                // to its player.
                String url = playBean.getData().toString();

                view.playVideoSuccess(url);
            }

            @Override
            public void onError(APIException e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getVideoList() {
        view.showLoadingDialog();
        // zip waits for both requests and pairs their single replies, so the view gets one list
        // only after both playlists have loaded.
        newMyConsumer(Observable.zip(mApiWrapper.commonRequest_get_object_onHeader("http://video.service.example/api/v1/getVideos?pid=iqy_playlist470543402", VtbInterceptor.mInterceptor),
                mApiWrapper.commonRequest_get_object_onHeader("http://video.service.example/api/v1/getVideos?pid=iqy_a_19rrhcjxw5", VtbInterceptor.mInterceptor), new BiFunction<Object, Object, Object>() {
                    @Override
                    public Object apply(Object objectData, Object objectFm) throws Exception {
                        List<VideoEntity> listData= VTBStringUtils.parseVideoResponeJsonData(objectData);
                        List<VideoEntity> listFm= VTBStringUtils.parseVideoResponeJsonData(objectFm);

                        // Entries from the first playlist come first, then those from the second;
                        // for example, 5 and 3 entries give a list of 8 whose first 5 come from
                        // the first reply.
                        List<VideoEntity> list=new ArrayList<>();
                        list.addAll(listData);
                        list.addAll(listFm);
                        return list;
                    }
                }), new SimpleMyCallBack<List<VideoEntity>>() {
            @Override
            public void onNext(List<VideoEntity> list) {
                view.getVideoListSuccess(list);
            }
        });

    }
}
