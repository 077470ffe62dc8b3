/*
 * Plays one audio file at an adjustable speed and saves a speed-changed copy through ffmpeg. The
 * file path comes from the intent extra "path", and a MediaPlayerUtil plays it. While playback
 * runs, a main-thread Handler with a self-reposting Runnable moves the position bar and the
 * current-time label once a second. Releasing the speed bar changes the live playback speed.
 * Saving first needs a confirm dialog and an event callback; it then builds an ffmpeg atempo
 * filter from the same bar value and runs it on an IO thread. On success it inserts an audio
 * record and closes the screen.
 */
package com.jalderel.audio.ui.mime.speed;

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
import com.jalderel.audio.databinding.ActivityVariableSpeedBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.MediaPlayerUtil;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * <pre>
 *     desc   : 音频变速
 * </pre>
 */
public class VariableSpeedActivity extends WrapperBaseActivity<ActivityVariableSpeedBinding, BasePresenter> {

    /**
     * Created in initView and stopped in onDestroy; isPlayerNull tells whether the file has been
     * prepared yet.
     */
    private MediaPlayerUtil playerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_variable_speed);
    }

    @Override
    public void initView() {
        // The handler that runFFmpeg uses; it is created before any save can start.
        ffmpegHandler = new FFmpegHandler(null);
        // This path is the playback source and the ffmpeg input, and its file name becomes the
        // toolbar title.
        path = getIntent().getStringExtra("path");
        initToolBar(new File(path).getName());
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
                // A drag made while paused is not applied; after resuming, the next tick
                // overwrites the bar with the real position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
        binding.ivPlay.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);

        // Speed ranges from 0 to 2 and starts at 1, normal speed; ten sections divide the track
        // into 0.2-wide marks.
        binding.seekSpeed.getConfigBuilder()
                .min(0)
                .max(2)
                .progress(1)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showSectionText()
                .showThumbText()
                .build();
        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                LogUtil.e("---------------", progressFloat + "getProgressOnActionUp");
                // Playback speed changes only when the thumb is released, not while it is dragged.
                playerUtil.setSpeed(progressFloat);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            // isPlay is flipped first, so the icon shows stop while playing and play while paused.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
            if (isPlay) {
                // The first play prepares the file; the duration, the bar maximum and the ticking
                // are set up only once preparation finishes.
                if (playerUtil.isPlayerNull()) {
                    playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                            binding.tvDuration.setText(VTBStringUtils.durationToString(during));
                            // The first tick comes one second after playback starts; after that
                            // the runnable reposts itself.
                            handler.postDelayed(runnable, 1000);
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On completion everything goes back to the start: ticks stop, and the
                            // bar and label return to zero.
                            isPlay = false;
                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                            handler.removeCallbacks(runnable);
                            binding.seekBar.setProgress(0);
                            binding.tvCurrent.setText("00:00");
                        }
                    });
                } else {
                    // Resuming an already prepared player restarts the ticks that pausing removed.
                    playerUtil.rePlayMusic();
                    handler.postDelayed(runnable, 1000);
                }
            } else {
                playerUtil.pauseMusic();
                handler.removeCallbacks(runnable);
            }
        } else if (id == R.id.tv_start) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // runFFmpeg starts only from the event manager's finish callback, after the
                    // user confirms.
                    VTBEventMgr.getInstance().statEventCommon(VariableSpeedActivity.this, new VTBEventMgr.EventCallback() {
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
        }
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the code the runnable sends updates the bar and label, and each tick reads the
            // position from the player.
            if (msg.what == 10010) {
                LogUtil.e("--------------------", playerUtil.getcurrentduring());
                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
            }
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting itself makes a one-second loop that runs until removeCallbacks stops it on
            // pause, completion or destroy.
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this, 1000);
        }
    };


    private boolean isPlay;
    private String path;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the player and removing pending ticks keeps the loop from reaching the player
        // after the screen is gone.
        playerUtil.stopMusic();
        handler.removeCallbacks(runnable);
    }

    private FFmpegHandler ffmpegHandler = null;

    public void runFFmpeg() {
        // The speed is read from the bar at save time; a value of exactly 1 would copy the source
        // unchanged, so nothing is saved.
        float times = binding.seekSpeed.getProgressFloat();
        //0.5 < speed < 2.0 for atempo
        if (times == 1.0f) {
            ToastUtils.showShort("当前倍速没有改变,无需保存");
            return;
        }
        // The loading dialog covers the whole encode, and accept hides it whatever the result.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output goes in the folder returned by getBaseFilePath and is named by
                    // the current time with a .wav extension.
                    String filePath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                    String atempo = "atempo=" + times;
                    // A single atempo filter accepts only 0.5 to 2.0, so values outside that range
                    // are split into several filters. For example, 0.2 becomes
                    // atempo=0.5,atempo=0.5,atempo=0.8, and 0.5 × 0.5 × 0.8 = 0.2.
                    if (times < 0.5f) {
                        atempo = "atempo=0.5,atempo=0.5" + ",atempo=" + (times / 0.25f);
                    } else if (times > 2.0f) {
                        // The same kind of split for speeds above 2: 3.0 would become
                        // atempo=2.0,atempo=1.5.
                        atempo = "atempo=2.0" + ",atempo=" + (times / 2.0f);
                    }
                    // -vn drops any video stream, and -f wav forces WAV output.
                    String commandStr = String.format("ffmpeg -i %s -filter:a " + atempo + " -vn -f wav %s", path, filePath);
                    if (StringUtils.isEmpty(commandStr)) {
                        emitter.onNext("");
                        return;
                    }
                    LogUtil.e("------------------", commandStr);
                    // The paths are put back after the split, so a path that contains a space
                    // stays one argument.
                    String[] commands = commandStr.replace(path, "%s").replace(filePath, "%s").split(" ");
                    // With both paths swapped for %s, the split gives ffmpeg, -i, %s, -filter:a,
                    // the filter, -vn, -f, wav, %s, so index 2 is the input and the last slot is
                    // the output.
                    commands[2] = path;
                    commands[commands.length - 1] = filePath;
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    // The one-element array lets the anonymous listener hand a value to the code
                    // after executeSync; if onEnd never sets it, -1 stays and the save counts as
                    // failed.
                    if (ffmpegHandler != null && commands != null) {
                        ffmpegHandler.executeSync(commands, new OnHandleListener() {

                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                LogUtil.e("--------------------", progress + "onProgress" + max);
                            }

                            @Override
                            public void onEnd(int resultCode, String resultMsg) {
                                exitCode[0] = resultCode;
                            }

                            @Override
                            public void onMsg(String message) {
                            }
                        });
                    }
                    // Only a run that ffmpeg finished without error hands its file on; speed 0,
                    // whose atempo=0.0 ffmpeg rejects, fails here.
                    emitter.onNext(exitCode[0] == 0 ? filePath : "");
                } catch (Exception e) {
                    // Any exception while building or running the command counts as a failure and
                    // emits an empty string.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        // Every failure path above emits an empty string, so a non-empty value is
                        // the written file's path.
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("保存成功");
                            LogUtil.e("------------------", s);
                            RecordEntity entity = new RecordEntity();
                            entity.setName(new File(s).getName());
                            entity.setPath(s);
                            // The duration is measured from the written file and stored in the
                            // form millisecondsConvertToHMS produces.
                            entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, entity.getPath())));
                            // Stored with type type_audio and function type_speed, so the video
                            // list, which queries type_video, does not show it.
                            entity.setType("type_audio");
                            entity.setFunction("type_speed");
                            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);
                            // The screen closes only on success; after a failure it stays open for
                            // another try.
                            finish();
                        } else {
                            ToastUtils.showShort("音速调整失败,请重试");
                        }
                    }
                });
    }
}
