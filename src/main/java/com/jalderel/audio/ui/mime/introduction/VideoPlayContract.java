/*
 * Pairs the requests VideoPlayPresenter serves with the two callbacks that IntroductionActivity
 * and VideoActivity implement. The presenter's results come back to the screens only through
 * getVideoListSuccess and playVideoSuccess.
 */
package com.jalderel.audio.ui.mime.introduction;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.jalderel.audio.entitys.VideoEntity;

import java.util.List;

interface VideoPlayContract {
    interface View extends BaseView {
        void getVideoListSuccess(List<VideoEntity> list);

        void playVideoSuccess(String url);
    }

    interface Presenter extends BasePresenter {
        void getVideo(Context mContext, String pid);

        void playVideo(Context mContext, String vid);

        void getVideoList();

    }
}
