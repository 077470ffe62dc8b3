/*
 * Turns a short chosen audio clip into text and its translation. The user picks a clip in
 * AudioListActivity and can play it, with a seek bar driven by a one-second timer. On start the
 * clip's length is checked and the action confirmed. The clip is then converted by ffmpeg to raw
 * mono 16 kHz 16-bit PCM, Base64-encoded and handed to the presenter. The result comes back
 * through getVoiceTranslateSuccess, which fills both text views and stores a record pointing at
 * the original clip. requestPath carries the clip path from request to that callback.
 */
package com.jalderel.audio.ui.mime.toText;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityAudioToTextBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.BaiDuAudioEntity;
import com.jalderel.audio.entitys.BaiduVoiceResult;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
import com.jalderel.audio.utils.Base64Util;
import com.jalderel.audio.utils.FileUtils;
import com.jalderel.audio.utils.MediaPlayerUtil;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * 音频转文字
 */
public class AudioToTextActivity extends WrapperBaseActivity<ActivityAudioToTextBinding, TranslateContract.Presenter> implements TranslateContract.View {

    /**
     * Source and target language codes sent with every request; neither one is ever changed.
     */
    private String from = "zh";
    private String to = "en";
    /**
     * Clip picked in the list screen, null until a result arrives. While it is null, start only
     * shows a toast and play does nothing.
     */
    private AudioItem audioItem;
    /**
     * Created in initView. While it is null no conversion runs, the exit code stays -1 and the
     * request reports failure.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Path of the clip last sent for conversion. request sets it, and getVoiceTranslateSuccess
     * reads it to name and locate the saved record.
     */
    private String requestPath;
    private MediaPlayerUtil playerUtil;
    /**
     * Playing state shown by the play button. It is reset when a new clip is picked.
     */
    private boolean isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_to_text);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("音频转文字");
        playerUtil = new MediaPlayerUtil(null);
        // TranslatePresenter receives this activity, which implements TranslateContract.View.
        createPresenter(new TranslatePresenter(this));
    }

    @Override
    public void bindEvent() {
        binding.ivCopyOne.setOnClickListener(this);
        binding.ivCopyTwo.setOnClickListener(this);
        binding.conSe.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Seeking applies only while playing. A drag while paused is overwritten by the
                // next timer tick after resuming.
                if (playerUtil.isPlaying()){

                    playerUtil.seekTo(seekBar.getProgress());
                }

            }
        });

        binding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.con_se:{

                // The list screen opens only when both storage permissions are granted. A refusal
                // does nothing further.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean result) {
                                if (result) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    launcher.launch(intent);
                                }
                            }
                        }
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            break;
            case R.id.iv_copy_one:{

                VTBStringUtils.copyText(this,binding.tvFrom.getText().toString());
            }
            break;
            case R.id.iv_copy_two:{

                VTBStringUtils.copyText(this,binding.tvTo.getText().toString());
            }
            break;
            case R.id.tv_start:{

                 // The checks run in order. A clip must be chosen, and then its length read from
                 // the file must be under 60*1000. For example, 59999 passes while 60000 shows the
                 // toast and stops.
                 if (audioItem==null){

                     ToastUtils.showShort("请先选择需要转换的音频");
                     return;
                 }

                long localVideoDuration = VTBStringUtils.getLocalVideoDuration(mContext, audioItem.getUrl());
                if (localVideoDuration>=60*1000){

                    ToastUtils.showShort("请选择60秒以内的音频");

                    return;
                }

                // After confirm, the request waits for VTBEventMgr's eventFinish callback. Cancel
                // leaves everything unchanged.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始转换", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {

                        VTBEventMgr.getInstance().statEventCommon(AudioToTextActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                              request(audioItem.getUrl());
                            }
                        });


                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
            break;
            case R.id.iv_play:{

                // With no clip the tap is ignored and isPlay is not flipped, so the icon and state
                // stay in step.
                if (audioItem==null){

                    return;
                }

                isPlay = !isPlay;
                binding.ivPlay.setImageResource(isPlay ? R.mipmap.ic_stop : R.mipmap.ic_play);
                if (isPlay) {
                    // A null player means nothing is prepared yet. The prepared callback starts
                    // playback, sizes the bar to the duration and starts the timer. Otherwise the
                    // existing player resumes and the timer restarts.
                    if (playerUtil.isPlayerNull()) {
                        playerUtil.startMusic(audioItem.getUrl(), new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                playerUtil.rePlayMusic();
                                int during = playerUtil.getDuring();
                                binding.seekBar.setMax(during);
                                binding.tvDuration.setText(VTBStringUtils.durationToString(during));
                                handler.postDelayed(runnable, 1000); // 开始Timer
                            }
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // On completion the button, timer, bar and time label return to
                                // the stopped state.
                                isPlay = false;
                                binding.ivPlay.setImageResource(isPlay ? R.mipmap.ic_stop : R.mipmap.ic_play);
                                handler.removeCallbacks(runnable);
                                binding.seekBar.setProgress(0);
                                binding.tvCurrent.setText("00:00");
                            }
                        });
                    }else {
                        playerUtil.rePlayMusic();
                        handler.postDelayed(runnable,1000);
                    }

                }else {
                    // Pausing also removes the pending runnable, which ends the update chain.
                    playerUtil.pauseMusic();
                    handler.removeCallbacks(runnable);
                }
            }
            break;
        }
    }

    /**
     * Registered in a field initializer because AndroidX allows registerForActivityResult only
     * before the activity is started. A result is used only when it is RESULT_OK with data, read
     * from the serializable "audio" extra.
     */
    private ActivityResultLauncher launcher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                audioItem = (AudioItem) result.getData().getSerializableExtra("audio");
                if (audioItem!=null){
                    // The player of the previous clip goes, so the next play prepares this one.
                    playerUtil.stopMusic();
                    // With the old timer, state and icon reset, the new clip's title is shown and
                    // the play panel becomes visible.
                    handler.removeCallbacks(runnable);
                    isPlay = false;
                    binding.ivPlay.setImageResource(R.mipmap.ic_play);
                    binding.tvName.setText(audioItem.getTitle());
                    binding.conPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    });



    @Override
    public void getVoiceTranslateSuccess(BaiduVoiceResult vo) {

        // A null result counts as failure: both text views are cleared and a toast is shown.
        if (vo!=null){

            binding.tvFrom.setText(vo.getSource());
            binding.tvTo.setText(vo.getTarget());
            // The record keeps the original clip at requestPath, not the PCM file, together with
            // the recognised text and its translation. It therefore relies on request having set
            // requestPath first.
            RecordEntity entity = new RecordEntity();
            entity.setName(new File(requestPath).getName());
            entity.setPath(requestPath);
            entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext,entity.getPath())));
            entity.setType("type_text");
            entity.setFunction("type_text_audioto");
            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            entity.setText(vo.getSource());
            entity.setTranslateText(vo.getTarget());
            DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);

        }else {
            binding.tvFrom.setText("");
            binding.tvTo.setText("");
            ToastUtils.showShort("翻译失败,请重新录制");

        }

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * Converts the clip and then sends it. The loading dialog opens here and is hidden when the
     * conversion result reaches the main thread, where the translation request is made.
     */
    private void request(String path) {
        requestPath = path;
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {


                try {
                    // Each request writes a new .pcm file named by the current time under the base
                    // directory from getBaseFilePath.
                    String outPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy")+ File.separator+ VTBTimeUtils.currentDateParserLong()+".pcm";
                    // The output is mono, 16 kHz, signed 16-bit little-endian, with -y overwriting
                    // any file at the same name.
                    String command = String.format("ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s", path,outPath);
                    if (StringUtils.isEmpty(command)){

                        emitter.onNext("");

                        return;
                    }

                    LogUtil.e("------------------",command);

                    // The paths are put back after the split, so a path with a space stays one argument.
                    String[] split = command.replace(path, "%s").replace(outPath, "%s").split(" ");
                    split[3] = path;
                    split[split.length - 1] = outPath;
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    if (ffmpegHandler!=null&&split!=null) {
                        // Runs synchronously on the io thread, so onEnd has run before outPath is
                        // emitted.
                        ffmpegHandler.executeSync(split, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int total) {
                                LogUtil.e("--------------------",progress+"onProgress"+total);

                            }

                            @Override
                            public void onMsg(String message) {

                            }

                            @Override
                            public void onEnd(int result, String message) {
                                exitCode[0] = result;
                            }
                        });
                    }



                    // Only a run that ffmpeg finished without error hands its file on.
                    emitter.onNext(exitCode[0] == 0 ? outPath : "");

                }catch (Exception e){
                    // Any exception becomes an empty string, so the subscriber shows the
                    // conversion-failure toast.
                    e.printStackTrace();
                    emitter.onNext("");
                }


            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                hideLoadingDialog();
                // A non-empty string means ffmpeg wrote the PCM file read below.
                if (!StringUtils.isEmpty(s)){
                    LogUtil.e("------------------",s);
                    // The request carries the fixed from and to codes, the format "pcm" to match
                    // the conversion above, and the whole PCM file read into memory and
                    // Base64-encoded.
                    BaiDuAudioEntity entity = new BaiDuAudioEntity();
                    entity.setFrom(from);
                    entity.setTo(to);
                    entity.setFormat("pcm");
                    try {
                        entity.setVoice(Base64Util.encode(FileUtils.readFileByBytes(new File(s))));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // From here the work belongs to the presenter. This screen's result handler is
                    // getVoiceTranslateSuccess.
                    presenter.getVoiceTranslate(mContext,entity);


                }else {
                    ToastUtils.showShort("格式转换失败,请重试");

                }

            }
        });

    }


    /**
     * Main-looper handler. Each 10010 message copies the player's current position into the seek
     * bar and elapsed-time label on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10010) {
                LogUtil.e("--------------------",playerUtil.getcurrentduring());
                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
            }
        }
    };
    /**
     * Timer loop. It sends one 10010 message and reposts itself every 1000 ms until
     * removeCallbacks takes it off the queue.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this,1000);
        }
    };




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the player and removing the runnable ends playback and the update chain when
        // the screen goes.
        playerUtil.stopMusic();
        handler.removeCallbacks(runnable);
    }
}
