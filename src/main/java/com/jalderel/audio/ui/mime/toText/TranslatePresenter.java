/*
 * Sends a speech-translation request with the given entity and reports the result to the view
 * through getVoiceTranslateSuccess, which gets the parsed result on success and null on every
 * failure path.
 */
package com.jalderel.audio.ui.mime.toText;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.jalderel.audio.entitys.BaiDuAudioEntity;
import com.jalderel.audio.entitys.BaiduRespone;
import com.jalderel.audio.entitys.BaiduVoiceResult;

public class TranslatePresenter extends BaseCommonPresenter<TranslateContract.View> implements TranslateContract.Presenter {


    public TranslatePresenter(TranslateContract.View view) {
        super(view);
    }

    @Override
    public void getVoiceTranslate(Context context, BaiDuAudioEntity entity) {
        view.showLoadingDialog();
        String tokenurl = "https://aip.baidubce.com/rpc/2.0/mt/v2/speech-translation?access_token=" + SharedPreferencesUtil.getString(context, "token_baidu", "");
        newMyConsumer(mApiWrapper.commonRequest_post_object(tokenurl, entity), new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // The response arrives as an untyped object, so it is written back to JSON and
                // read again as BaiduRespone; the nested result is decoded the same way on the
                // next step.
                BaiduRespone bd = mGson.fromJson(mGson.toJson(o), BaiduRespone.class);
                if (bd.getResult() != null) {
                    BaiduVoiceResult bvr = mGson.fromJson(mGson.toJson(bd.getResult()), BaiduVoiceResult.class);
                    // A result whose source is empty counts as a failure, so the view gets null
                    // rather than an object with no recognised text.
                    if (bvr != null && !StringUtils.isEmpty(bvr.getSource())) {
                        view.getVoiceTranslateSuccess(bvr);
                    } else {
                        view.getVoiceTranslateSuccess(null);
                    }
                } else {
                    view.getVoiceTranslateSuccess(null);
                }
            }

            @Override
            public void onError(APIException e) {
                // super.onError runs first so the base callback still handles the error; the view
                // then gets null, so errors and empty results reach it the same way.
                super.onError(e);
                view.getVoiceTranslateSuccess(null);
            }
        });
    }
}
