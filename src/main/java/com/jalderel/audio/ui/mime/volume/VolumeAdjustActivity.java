/*
 * Plays back one audio file named by the launching intent and writes a copy with its loudness
 * scaled by a chosen factor. initView reads the path and builds the player and FFmpeg helper,
 * bindEvent wires the scrub bar, the play and save buttons and a 0 to 2 volume slider, and
 * onClickCallback drives both actions. While playing, a self-reposting runnable posts to a
 * main-looper handler once a second to refresh the progress display. Saving asks for confirmation,
 * runs ffmpeg's volume filter on an io thread, and back on the main thread stores a record for the
 * new file when ffmpeg reported success.
 */
package com.jalderel.audio.ui.mime.volume;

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
import com.jalderel.audio.databinding.ActivityVolumeAdjustBinding;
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

public class VolumeAdjustActivity extends WrapperBaseActivity<ActivityVolumeAdjustBinding, BasePresenter> {
    //播放操作类
    private MediaPlayerUtil playerUtil;

    /**
     * Source file path from the "path" intent extra, used both as the player source and as the
     * ffmpeg input; a missing extra makes new File(path) in initView throw.
     */
    private String path;
    //FFmpeg操作类
    private FFmpegHandler ffmpegHandler = null;

    /**
     * True while the user wants playback: each tap of iv_play flips it, completion resets it to
     * false, and the button icon is derived from it.
     */
    private boolean isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_volume_adjust);
    }

    @Override
    public void initView() {
        //FFmpeg初始化
        ffmpegHandler = new FFmpegHandler(null);

        path = getIntent().getStringExtra("path");
        initToolBar(new File(path).getName());
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);

        playerUtil = new MediaPlayerUtil(null);
    }

    @Override
    public void bindEvent() {
        // The scrub bar's max is set to the track duration once the player is prepared, so its
        // progress is a position in the same units as getDuring and getcurrentduring.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is applied only while playing; a drag made while paused is not sent to
                // the player, and after resuming the next tick moves the thumb back to the real
                // position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });

        binding.ivPlay.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);

        // The slider has section marks every 0.2, and the start value 1.0 means unchanged
        // loudness; the value goes straight to ffmpeg as the volume multiplier, so 1.4 raises and
        // 0.6 lowers the level.
        binding.seekVolume.getConfigBuilder()
                .min(0)//设置最小值
                .max(2)//设置最大值
                .progress(1.0f)//设置初始值
                .floatType()
                .sectionCount(10)//设置具体刻度个数
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showSectionText()
                .showThumbText()
                .build();
        // This listener only logs the value on release; the factor is read from the slider when
        // saving.
        binding.seekVolume.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                LogUtil.e("---------------", progressFloat + "getProgressOnActionUp");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // The flag is flipped first and the icon set from it: ic_stop while playing,
                // ic_play while paused.
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                if (isPlay) {
                    // On first play the player is created and prepared; the scrub bar max,
                    // duration text and tick are set up only once preparation completes, when the
                    // duration can be read.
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
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Reaching the end resets the flag, icon, bar and time label and
                                // stops the tick, so the display matches a stopped track.
                                isPlay = false;
                                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                                handler.removeCallbacks(runnable);
                                binding.seekBar.setProgress(0);
                                binding.tvCurrent.setText("00:00");
                            }
                        });
                    } else {
                        // An existing player is resumed and the tick restarted; the pause branch
                        // removes the tick, so no updates run while paused.
                        playerUtil.rePlayMusic();
                        handler.postDelayed(runnable, 1000);
                    }
                } else {
                    playerUtil.pauseMusic();
                    handler.removeCallbacks(runnable);
                }
                break;
            case R.id.tv_start:
                // The "no change" test is an exact float comparison against the starting 1.0: with
                // the slider left at 1.0 a toast is shown and nothing is written, while any other
                // value goes on to confirmation.
                if (binding.seekVolume.getProgressFloat() == 1) {
                    ToastUtils.showShort("当前音量没有改变,无需保存");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // runFFmpeg is started only from the eventFinish callback of the event
                        // manager call, so the conversion waits for that callback.
                        VTBEventMgr.getInstance().statEventCommon(VolumeAdjustActivity.this, new VTBEventMgr.EventCallback() {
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

    /**
     * Acts only on message 10010, which runnable sends, and updates the scrub bar and current-time
     * label on the main thread from the player's current position.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10010) {
                LogUtil.e("--------------------", playerUtil.getcurrentduring());
                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
            }
        }
    };
    /**
     * Sends the update message and re-posts itself after 1000 ms, so one post keeps a
     * once-a-second tick alive until removeCallbacks is called; the first update comes one second
     * after play starts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen stops the preview and its tick.
        playerUtil.stopMusic();
        handler.removeCallbacks(runnable);
    }

    /***
     * FFmpeg调用
     */
    public void runFFmpeg() {
        // The factor is read on the main thread before the work moves to the io scheduler; for
        // example, 1.4 becomes the argument "volume=1.4".
        float times = binding.seekVolume.getProgressFloat();

        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                        String newPath;
                        try {
                            // The output goes into the directory returned by getBaseFilePath and
                            // is named from the current time plus the format taken from the source
                            // path.
                            String basePath = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                            String format = VTBStringUtils.getFormat(path);
                            newPath = basePath + File.separator + VTBTimeUtils.currentDateParserLong() + format;
                            String cmd = String.format("ffmpeg -i %s -filter:a volume=" + times + " %s", path, newPath);
                            if (StringUtils.isEmpty(cmd)) {
                                emitter.onNext("");
                            } else {
                                LogUtil.e("------------------", cmd);
                                // Paths are passed as whole arguments so spaces in file names cannot split them
                                String[] comm = {"ffmpeg", "-i", path, "-filter:a", "volume=" + times, newPath};
                                // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                                final int[] exitCode = {-1};
                                // The emit below runs after executeSync returns and reads whatever
                                // onEnd stored; if onEnd never set it, -1 remains and the run
                                // counts as failed.
                                if (ffmpegHandler != null && comm != null) {
                                    ffmpegHandler.executeSync(comm, new OnHandleListener() {
                                        @Override
                                        public void onBegin() {
                                        }

                                        @Override
                                        public void onEnd(int result, String resultMsg) {
                                            exitCode[0] = result;
                                        }

                                        @Override
                                        public void onProgress(int progress, int progressTime) {
                                            LogUtil.e("--------------------", progress + "onProgress" + progressTime);
                                        }

                                        @Override
                                        public void onMsg(String msg) {
                                        }
                                    });
                                }
                                // Only a run that ffmpeg finished without error hands its file on;
                                // the record is saved as long as the path is non-empty.
                                emitter.onNext(exitCode[0] == 0 ? newPath : "");
                            }
                        } catch (Exception e) {
                            // An exception while building the paths or running ffmpeg also emits
                            // an empty string, so the subscriber still hides the loading dialog
                            // and shows the failure toast.
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        // An empty string is the single failure signal from every branch above; a
                        // non-empty one is the path of the written file.
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("音量调整成功");
                            LogUtil.e("------------------", s);

                            RecordEntity recordEntity = new RecordEntity();
                            recordEntity.setName(new File(s).getName());
                            recordEntity.setPath(s);
                            // The duration is read from the new file, which a failed conversion
                            // never reaches.
                            recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, recordEntity.getPath())));
                            recordEntity.setType("type_audio");
                            recordEntity.setFunction("type_volume");
                            // createTime comes from a separate call to the same time function that
                            // named the file, so the two values can differ.
                            recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                        } else {
                            ToastUtils.showShort("音量调整失败,请重试");
                        }
                    }
                });
    }
}
