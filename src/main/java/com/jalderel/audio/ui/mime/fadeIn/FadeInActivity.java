/*
 * Previews an audio file with play/pause and a seek bar, lets the user pick fade-in and fade-out
 * lengths, and renders a new file with ffmpeg's afade filter. Playback goes through
 * MediaPlayerUtil. A Runnable re-posts itself every second on a main-looper Handler, pushing the
 * player position into the seek bar and time label. Play, pause, completion and onDestroy start or
 * remove that tick. Saving passes a confirm dialog and a VTBEventMgr callback, after which
 * runFFmpeg builds and runs the command synchronously on an io thread. On the main thread it then
 * records the output in the database and closes the screen.
 */
package com.jalderel.audio.ui.mime.fadeIn;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityFadeInBinding;
import com.jalderel.audio.entitys.RecordEntity;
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

public class FadeInActivity extends WrapperBaseActivity<ActivityFadeInBinding, BasePresenter> {

    private String path;
    private MediaPlayerUtil playerUtil;
    /**
     * Flipped on every play-button press and cleared on completion; it decides whether a press
     * plays or pauses.
     */
    private boolean isPlay;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Bound to the main looper so it may touch views. Message 10010 is the only one it acts on,
     * copying the player's current position into seekBar and tvCurrent.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10010) {
                LogUtil.e("--------------------", playerUtil.getcurrentduring());
                binding.seekBar.setProgress( playerUtil.getcurrentduring());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
            }
        }
    };

    /**
     * Each run sends one update and schedules itself again in 1000 ms, so the tick repeats until
     * removeCallbacks(runnable) is called. Posting it a second time while a chain is running would
     * start a second chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_fade_in);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        path = getIntent().getStringExtra("path");
        // The title is the file name taken from the extra.
        initToolBar(new File(path).getName());
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);

        // The player is built without a source; startMusic loads path on the first play.
        playerUtil = new MediaPlayerUtil(null);

    }


    @Override
    public void bindEvent() {

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag is sent to the player only while it is playing; while paused the chosen
                // position is not applied.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });

        binding.ivPlay.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);

        // This is the source length in whole seconds, capped at 60 below; it bounds only the
        // sliders.
        int dur = VTBStringUtils.getLocalVideoDuration(mContext, path) / 1000;

        if (dur > 60) {
            dur = 60;
        }
        //设置进度条
        binding.seek01.getConfigBuilder()
                .min(0)
                .max(dur / 2)
                .progress(0)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showThumbText()
                .thumbTextColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .build();

        //设置进度条
        binding.seek02.getConfigBuilder()
                .min(0)
                .max(dur / 2)
                .progress(0)
                .floatType()
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showThumbText()
                .thumbTextColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .build();

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(isPlay ? R.mipmap.ic_stop : R.mipmap.ic_play);
                if (isPlay) {
                    // On the first play, the player is prepared with path and started in
                    // onPrepared. There its duration sets the seek bar range and the first tick is
                    // scheduled one second later.
                    if (playerUtil.isPlayerNull()) {
                        playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                playerUtil.rePlayMusic();
                                int during = playerUtil.getDuring();
                                binding.seekBar.setMax(during);
                                binding.tvDuration.setText(VTBStringUtils.durationToString(during));
                                handler.postDelayed(runnable, 1000);
                            }
                        },new MediaPlayer.OnCompletionListener(){

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Completion returns to the stopped state: the flag and icon go
                                // back to play, the tick is removed, and the bar and label are
                                // reset to zero.
                                isPlay = false;
                                binding.ivPlay.setImageResource(isPlay ? R.mipmap.ic_stop : R.mipmap.ic_play);
                                handler.removeCallbacks(runnable);
                                binding.seekBar.setProgress(0);
                                binding.tvCurrent.setText("00:00");
                            }
                        });
                    } else {
                        // Later presses resume the existing player and restart the tick; pausing
                        // removes it, so only one chain runs.
                        playerUtil.rePlayMusic();
                        handler.postDelayed(runnable, 1000);
                    }
                } else {
                    playerUtil.pauseMusic();
                    handler.removeCallbacks(runnable);
                }
                break;
            case R.id.tv_start:
                // seek01 is read as a whole number here and seek02 as a float. If both are zero
                // there is nothing to render, so no dialog is shown.
                float fadeInSeconds = binding.seek01.getProgress();
                float fadeOutSeconds = binding.seek02.getProgressFloat();
                if (fadeInSeconds == 0 && fadeOutSeconds == 0) {
                    ToastUtils.showShort("请选择淡入或者淡出时间");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {

                        // runFFmpeg runs only from eventFinish, and only after the user has
                        // confirmed.
                        VTBEventMgr.getInstance().statEventCommon(FadeInActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                //开始render
                                runFFmpeg();
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen, or finishing after a save, stops the preview and its tick.
        playerUtil.stopMusic();
        handler.removeCallbacks(runnable);
    }

    public void runFFmpeg() {
        // The dialog stays up until the main-thread consumer hides it, on success and on failure
        // alike.
        showLoadingDialog();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    // The output goes into the getBaseFilePath folder and is named by the current
                    // time plus the format string taken from the source path.
                    String baseMediaPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                    String format = VTBStringUtils.getFormat(path);
                    String mTargetFile = baseMediaPath + File.separator + VTBTimeUtils.currentDateParserLong() + format;
                    // This is the real length in whole seconds, not capped at 60 like the slider
                    // bound, so the fade-out is placed against the actual end of the file.
                    int dur = VTBStringUtils.getLocalVideoDuration(mContext, path) / 1000;
                    float fadeInSeconds = binding.seek01.getProgressFloat();
                    float fadeOutSeconds = binding.seek02.getProgressFloat();
                    String filter = "";
                    // The fade-in always starts at 0 s and lasts the chosen number of seconds.
                    if (fadeInSeconds != 0) {
                        filter = "afade=t=in:st=0:d=" + fadeInSeconds;
                    }
                    // The fade-out starts at length minus its own duration. For a 40 s file with
                    // 3.0 in and 5.0 out, the filter is
                    // afade=t=in:st=0:d=3.0,afade=t=out:st=35.0:d=5.0.
                    if (fadeOutSeconds != 0) {
                        // fade-out may be used alone; only join with a comma after a fade-in
                        filter += (StringUtils.isEmpty(filter) ? "" : ",")
                                + "afade=t=out:st=" + (dur - fadeOutSeconds) + ":d=" + fadeOutSeconds;
                    }
                    // Output keeps the source extension so ffmpeg picks the same container.
                    String strCmd = String.format("ffmpeg -i %s -filter_complex " + filter + " %s", path, mTargetFile);
                    if (StringUtils.isEmpty(strCmd)) {
                        e.onNext("");
                        return;
                    }
                    LogUtil.e("------------------",strCmd);
                    // The paths are put back after the split, so a path with a space stays one argument.
                    String[] command = strCmd.replace(path, "%s").replace(mTargetFile, "%s").split(" ");
                    // The template splits into ffmpeg, -i, input, -filter_complex, filter, output.
                    // The filter contains no spaces, so it stays one token, leaving the input at
                    // index 2 and the output last.
                    command[2] = path;
                    command[command.length - 1] = mTargetFile;
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    if (ffmpegHandler != null && command != null) {
                        // Runs synchronously on this io thread; exitCode is read only after the
                        // call returns.
                        ffmpegHandler.executeSync(command, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                LogUtil.e("--------------------",progress+"onProgress"+max);
                            }

                            @Override
                            public void onMsg(String msg) {

                            }

                            @Override
                            public void onEnd(int result, String msg) {
                                exitCode[0] = result;
                            }
                        });
                    }
                    // Only a run that ffmpeg finished without error hands its file on.
                    e.onNext(exitCode[0] == 0 ? mTargetFile : "");
                } catch (Exception exception) {
                    // Any exception, from the path lookup to the ffmpeg call, becomes an empty
                    // result. The consumer then still hides the loading dialog and shows the
                    // failure toast.
                    exception.printStackTrace();
                    e.onNext("");
                }
            }
        });
        // Work runs on the io pool and the result arrives on the main thread, where the dialog,
        // toasts and database insert are handled.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        //回调
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(filePath)) {
                            ToastUtils.showShort("保存成功");
                            LogUtil.e("------------------",filePath);
                            RecordEntity recordEntity = new RecordEntity();
                            recordEntity.setName(new File(filePath).getName());
                            recordEntity.setPath(filePath);
                            // Duration is measured from the rendered output, not the source, so it
                            // reflects the new file.
                            recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(
                                    VTBStringUtils.getLocalVideoDuration(mContext, recordEntity.getPath())));
                            recordEntity.setType("type_audio");
                            // Tagged as audio with function type_fadein, in line with the
                            // extraction screen's type_extract.
                            recordEntity.setFunction("type_fadein");
                            recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                            // The screen closes only on success. On failure it stays open with the
                            // same slider values, so the user can retry.
                            finish();
                        } else {
                            ToastUtils.showShort("处理失败,请重试");
                        }
                    }
                });

    }
}
