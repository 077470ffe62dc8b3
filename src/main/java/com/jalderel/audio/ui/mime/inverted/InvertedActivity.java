/*
 * Lets the user play the file passed under "path" and save a reversed copy of it. Playback goes
 * through MediaPlayerUtil, while a runnable reposts itself every second and a main-looper handler
 * moves the seek bar and time label. Saving asks for confirmation and runs a stat event, then
 * runFFmpeg runs an ffmpeg reverse command synchronously on an io thread and emits the output path
 * or an empty string. The main-thread subscriber records a successful file in the database and
 * closes the screen. onDestroy stops playback, the ticker and any pending save subscription.
 */
package com.jalderel.audio.ui.mime.inverted;

import android.annotation.SuppressLint;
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
import com.jalderel.audio.databinding.ActivityStereoBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.MediaPlayerUtil;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class InvertedActivity extends WrapperBaseActivity<ActivityStereoBinding, BasePresenter> {
    /** 是否正在播放 */
    private boolean isPlay;
    /**
     * Created in initView; onClickCallback calls startMusic while isPlayerNull reports true and
     * calls rePlayMusic otherwise.
     */
    private MediaPlayerUtil playerUtil;
    /**
     * Source file taken from the "path" extra, read both by the player and by the ffmpeg command,
     * and assumed non-null.
     */
    private String path;
    /**
     * Created in initView; if it is null, runFFmpeg skips the run, leaving the exit code at -1 so
     * the save is reported as failed.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Holds the save subscription so that onDestroy can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_stereo);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("倒放");
        path = getIntent().getStringExtra("path");
        // Clearing the background, whitening the title and swapping the back icon restyle the
        // shared toolbar for this screen.
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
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
                // Seeking happens only while playing. When paused, a drag moves the bar but not
                // the playback position, and the first tick after resuming moves the bar back to
                // the real position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }

            }
        });
        binding.ivPlay.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

            case R.id.iv_play:
               // The flag flips first, so the icon and the branch below follow the new state: true
               // means start or resume, false means pause.
               isPlay=!isPlay;
                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                if (isPlay) {
                    // The first play must prepare the file, so the ticker starts only in
                    // onPrepared, once the duration for the seek bar maximum is known.
                    if (playerUtil.isPlayerNull()) {
                        playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                playerUtil.rePlayMusic();
                                int during = playerUtil.getDuring();
                                // The bar's maximum is the player's duration and its progress is
                                // the player's current position, so both sit on the same scale.
                                binding.seekBar.setMax(during);
                                binding.tvDuration.setText(VTBStringUtils.durationToString(during));
                                handler.postDelayed(runnable, 1000);
                            }
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // On completion the flag, icon, ticker, bar and time label are
                                // reset to their starting state.
                                isPlay = false;
                                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                               handler.removeCallbacks(runnable);
                                binding.seekBar.setProgress(0);
                                binding.tvCurrent.setText("00:00");
                            }
                        });

                    } else {
                        playerUtil.rePlayMusic();
                        // Resuming restarts the ticker that the pause branch removed.
                        handler.postDelayed(runnable, 1000);
                    }

                } else {
                    playerUtil.pauseMusic();
                    // Removing the runnable stops the once-a-second updates while paused.
                    handler.removeCallbacks(runnable);

                }
                break;
            case R.id.tv_start:
                DialogUtil.showConfirmRreceiptDialog(mContext,"", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // runFFmpeg runs only after the stat event calls eventFinish.
                        VTBEventMgr.getInstance().statEventCommon(InvertedActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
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
        playerUtil.stopMusic();

       // Without this, the runnable would keep reposting itself after the screen is gone.
       handler.removeCallbacks(runnable);
       // A save still running no longer reports to this screen.
       disposables.clear();
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 10010 is the only code the runnable sends; any other message is ignored.
            if (msg.what == 10010) {
                LogUtil.e("--------------------", playerUtil.getcurrentduring());
                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
            }
        }
    };

    /**
     * Each run sends one update message and reposts itself one second later, so a single
     * postDelayed keeps it going until removeCallbacks stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Shows the loading dialog and does the reversal off the UI thread. The single string it emits
     * is the output path on success or empty otherwise.
     */
    public void runFFmpeg() {
        showLoadingDialog();
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output goes under the "dearxy" base folder and is named by the current
                    // time value plus what getFormat returns for the source path.
                    String outpath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(path);
                    // The reverse and areverse filters reverse the video frames and the audio
                    // samples of the input.
                    String commands = String.format("ffmpeg -i %s -vf reverse -af areverse -preset superfast %s", path, outpath);
                    if (StringUtils.isEmpty(commands)) {
                        emitter.onNext("");
                    } else {
                        LogUtil.e("------------------", commands);
                        // The paths are put back after the split, so a path that contains a
                        // space stays one argument.
                        String[] cmds = commands.replace(path, "%s").replace(outpath, "%s").split(" ");
                        // The template splits into ten tokens (ffmpeg, -i, %s, -vf, reverse, -af,
                        // areverse, -preset, superfast, %s), so the input goes back at index 2 and
                        // the output at index 9, the last.
                        cmds[2] = path;
                        cmds[cmds.length - 1] = outpath;
                        // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                        final int[] exitCode = {-1};
                        // With no handler, the run is skipped and exitCode stays -1, so an empty
                        // string is emitted.
                        if (ffmpegHandler != null && cmds != null) {
                            // This call runs on the io thread picked by subscribeOn below, so the
                            // UI thread is not the one waiting for ffmpeg.
                            ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                                @Override
                                public void onMsg(String line) {

                                }

                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    LogUtil.e("--------------------", progress + "onProgress" + max);
                                }

                                @Override
                                public void onEnd(int result, String resultMsg) {
                                    // An array element lets the anonymous listener store a value
                                    // the enclosing code reads afterwards, since captured locals
                                    // must be effectively final.
                                    exitCode[0] = result;
                                }
                            });
                        }
                        // Only a run that ffmpeg finished without error hands its file on.
                        emitter.onNext(exitCode[0] == 0 ? outpath : "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while building or running the command is reported as failure
                    // through the same empty string.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // observeOn puts this on the main thread, so the toasts, database insert
                        // and finish run there; hiding the dialog first closes it on both
                        // outcomes.
                        hideLoadingDialog();

                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("保存成功");
                            LogUtil.e("------------------", s);
                            // The new file is recorded with its name, path, formatted duration,
                            // the "type_audio" and "type_inverted" tags and the creation time.
                            RecordEntity entity = new RecordEntity();
                            entity.setName(new File(s).getName());
                            entity.setPath(s);
                            entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, entity.getPath())));
                            entity.setType("type_audio");
                            entity.setFunction("type_inverted");
                            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            // The record is written before finish closes the screen.
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);

                            finish();
                        } else {
                            // An empty string stands for every failure: no handler, a non-zero or
                            // unreported exit code, or an exception.
                            ToastUtils.showShort("倒放失败,请重试");
                        }

                    }

                }));
    }
}
