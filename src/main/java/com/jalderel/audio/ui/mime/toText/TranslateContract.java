/*
 * Pairs a presenter that takes an encoded audio request for translation with a view that receives
 * the result, the two sides of the audio-to-text screen.
 */
package com.jalderel.audio.ui.mime.toText;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.jalderel.audio.entitys.BaiDuAudioEntity;
import com.jalderel.audio.entitys.BaiduVoiceResult;

public interface TranslateContract {


    interface Presenter extends BasePresenter{


         void getVoiceTranslate(Context mContext,BaiDuAudioEntity entity);


    }


    interface View extends BaseView{

        void getVoiceTranslateSuccess(BaiduVoiceResult vo);

    }

}
