/*
 * Turns typed text into speech, either reading it aloud or writing it to an mp3 file that the
 * hosting EstablishActivity saves and returns. initView picks a speech engine and installs a
 * progress listener, and the two seek bars adjust pitch and rate. The audition button speaks the
 * text. The synthesis button asks for storage permissions, records an event, confirms with the
 * user and then queues a file synthesis. The listener tells the two jobs apart by utterance id,
 * locks the controls while the engine works, and hands a finished file's path to the activity.
 */
package com.jalderel.audio.ui.mime.establish;

import android.Manifest;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraTextBinding;
import com.jalderel.audio.utils.AudioUtil;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextFragment extends BaseFragment<FraTextBinding, BasePresenter> {
    private TextToSpeech tts;//语音合成
    /**
     * Maps each engine label to its package name. Labels are the keys, so if two engines share a
     * label, only the last one put is kept.
     */
    private Map tts_map = new HashMap();
    /**
     * Both start at 1.0f. They are re-applied before each read-aloud, because the seek bars only
     * update them when a drag ends.
     */
    private float pitchNum = 1f;//语调
    private float speechRateNum = 1f;//语速

    public static TextFragment newInstance() {
        TextFragment fragment = new TextFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_text;
    }

    @Override
    public void initView() {
        getTtsListData();
    }

    @Override
    public void bindEvent() {
        binding.tvAudition.setOnClickListener(this);
        binding.tvSynthesis.setOnClickListener(this);
        binding.pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getId() == R.id.pitchBar){
                    // Progress maps linearly in tenths: progress 10 gives 1.0f, progress 5 gives
                    // 0.5f, and 0 gives 0f.
                    pitchNum = 0.1f * binding.pitchBar.getProgress();
                    // tts stays null when no engine was found; the value is kept either way.
                    if (tts != null) {
                        tts.setPitch(pitchNum);
                    }
                }
            }
        });

        binding.speechRateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getId() == R.id.speechRateBar){
                    // Uses the same tenths scale as pitch, so progress 15 gives a rate of 1.5f.
                    speechRateNum = 0.1f * binding.speechRateBar.getProgress();
                    if (tts != null) {
                        tts.setSpeechRate(speechRateNum);
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_audition){
            String text = binding.etInput.getText().toString();
            // Whitespace-only input is refused here, as in startSynthesis.
            if (text.trim().equals("")){
                ToastUtils.showShort("朗读内容不能为空！");
                return;
            }
            // Length counts the UTF-16 chars of the untrimmed text, so surrounding spaces count
            // toward the minimum of 8.
            if (text.length() < 8){
                ToastUtils.showShort("请输入最少8个字符");
                return;
            }
            // tts stays null when the device has no speech engine.
            if (tts == null){
                ToastUtils.showShort("没有可用的语音引擎");
                return;
            }
            tts.setPitch(pitchNum);
            tts.setSpeechRate(speechRateNum);
            // QUEUE_FLUSH drops anything still queued. Using the app name as the utterance id
            // marks this as a read-aloud, so onDone does not treat it as a finished file.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null,    getString(R.string.app_name));
        } else if (id == R.id.tv_synthesis){
            // Synthesis starts only after both storage permissions are granted and the event
            // callback fires. If permission is refused, nothing further happens.
            PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                startSynthesis();
                            }
                        });
                    }
                }
            },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    //开始合成
    private void startSynthesis(){
        String text = binding.etInput.getText().toString();
        if (StringUtils.isTrimEmpty(text)){
            ToastUtils.showShort("内容不能为空！");
            return;
        }
        if (text.length() < 8){
            ToastUtils.showShort("请输入最少8个字符");
            return;
        }
        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定使用当前语音", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                // Files go to a subfolder of the app's base path and are named after the current
                // timestamp with an mp3 extension.
                String path = VTBStringUtils.getBaseFilePath(mContext, "dearxy" + File.separator);
                String name = VTBTimeUtils.currentDateParserLong()+".mp3";

                //提供唯一标识
                String myUtteranceID = binding.etInput.getText().toString();
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, myUtteranceID);

                Bundle bundle = new Bundle();
                bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, myUtteranceID);

                // SUCCESS means the request was queued, not that the file is written, so the file
                // is the utterance id and is saved and returned in onDone. Without an engine
                // nothing can be queued.
                int result = tts == null ? TextToSpeech.ERROR : tts.synthesizeToFile(binding.etInput.getText().toString(), bundle, new File(path + "/" + name), path + "/" + name);
                if (result != TextToSpeech.SUCCESS){
                    ToastUtils.showShort("保存失败");
                }
            }

            @Override
            public void cancel() {

            }
        });


    }

    /**
     * 获取TTS
     */
    public void getTtsListData(){
        try {
            List<TextToSpeech.EngineInfo> tts_list = AudioUtil.getTtsList(mContext);
            // Reversing makes the engine that AudioUtil lists last the one chosen below.
            Collections.reverse(tts_list);
            String[] tts_listArys = new String[tts_list.size()];
            for (int i = 0; i < tts_list.size(); i++) {
                tts_listArys[i] = tts_list.get(i).label;
                tts_map.put(tts_list.get(i).label, tts_list.get(i).name);
            }
            // Only the first label's engine is initialised. An empty list leaves tts null, with no
            // listener set.
            if (tts_listArys.length > 0 ){
                tts = AudioUtil.initTTS(mContext, tts_map.get(tts_listArys[0]).toString());
                //播放完毕的操作
                UtteranceProgressListener listener = new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        // Controls are locked while the engine speaks or writes, so pitch, rate
                        // and text cannot change mid-utterance.
                        onOffSeekBar(false);
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        tts.stop();
                        onOffSeekBar(true);
                        // A synthesis is named by its file; the read-aloud one is named after the app.
                        if (!mContext.getString(R.string.app_name).equals(utteranceId)) {
                            // The activity call is posted to the UI thread. The cast requires this
                            // fragment to be hosted by EstablishActivity.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((EstablishActivity) mContext).setFinish(utteranceId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String utteranceId, int errorCode) {
                        // Errors only unlock the controls; a failed file is neither saved nor
                        // reported.
                        onOffSeekBar(true);
                    }

                    @Override
                    public void onError(String utteranceId) {
                        onOffSeekBar(true);
                    }
                };
                //为tts设置监听器方法
                tts.setOnUtteranceProgressListener(listener);
            }
        } catch (Exception e) {
            // Any failure while listing or starting engines is only logged, and tts is left as it
            // was.
            e.printStackTrace();
        }
    }

    //开启或关闭拖拽条
    public void onOffSeekBar(boolean state) {
        // Posted to the UI thread because the speech callbacks above call this method.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.pitchBar.setClickable(state);
                binding.pitchBar.setEnabled(state);
                binding.pitchBar.setSelected(state);
                binding.pitchBar.setFocusable(state);
                binding.speechRateBar.setClickable(state);
                binding.speechRateBar.setEnabled(state);
                binding.speechRateBar.setSelected(state);
                binding.speechRateBar.setFocusable(state);
                // The text box is locked along with the bars, so the input stays unchanged while
                // the engine works on it.
                binding.etInput.setEnabled(state);
            }
        });
    }

    @Override
    public void onDestroy() {
        // stop ends any utterance in progress, and shutdown releases the engine.
        if (tts != null){
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
