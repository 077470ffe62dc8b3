/*
 * Plays an audio file passed in by path, then converts it with ffmpeg into a two-channel 16-bit
 * PCM WAV file and saves a record of the new file. Playback goes through MediaPlayerUtil. A
 * main-looper Handler and a Runnable that reposts itself move the seek bar and time label once a
 * second while playing. Saving goes from the confirm dialog to a VTBEventMgr callback and then to
 * runFFmpeg. runFFmpeg converts on an io thread and hands the output path, or an empty string on
 * failure, back to the main thread. The subscription is kept in disposables so onDestroy can drop
 * it along with the player and the timer.
 */
package com.jalderel.audio.ui.mime.stereo;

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

public class StereoActivity extends WrapperBaseActivity<ActivityStereoBinding, BasePresenter>   {


    /**
     * Created in initView. While it is null no conversion runs, the exit code stays -1 and
     * runFFmpeg reports failure.
     */
    private FFmpegHandler ffmpegHandler = null;

    /**
     * Source file from the launching intent's "path" extra. It is both played here and used as the
     * ffmpeg input that is put back into the split command.
     */
    private String path;

    private MediaPlayerUtil playerUtil;

    /**
     * Playing state shown by the play button. It is flipped on each tap and reset by the
     * completion listener.
     */
    private boolean isPlay;

    /**
     * Holds the conversion subscription so onDestroy can clear it.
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
        initToolBar("立体声");
        path = getIntent().getStringExtra("path");
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext,R.color.colorWhiteFFF));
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

                // Seeking applies only while playing. A drag made while paused leaves the player
                // where it was, and after resuming the next timer tick sets the bar back to the
                // player's position.
                if (playerUtil.isPlaying()){

                    playerUtil.seekTo(seekBar.getProgress());
                }

            }
        });
        // Both views report to onClickCallback, which tells them apart by view id.
        binding.ivPlay.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
           case R.id.iv_play:{


               // isPlay is flipped before anything else and the icon follows it, so the branch
               // below acts on the new state.
               isPlay = !isPlay;
               binding.ivPlay.setImageResource(isPlay ? R.mipmap.ic_stop : R.mipmap.ic_play);
               if (isPlay) {
                   // A null player means nothing is prepared yet. startMusic prepares it, and the
                   // prepared callback starts playback, sets the bar's maximum to the duration and
                   // starts the one-second timer. Otherwise the existing player is resumed and the
                   // timer restarted.
                   if (playerUtil.isPlayerNull()) {
                       playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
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
                               // On completion the button, timer, seek bar and time label all go
                               // back to the stopped state.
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
                   // Removing the pending runnable ends the once-a-second update chain while
                   // paused.
                   playerUtil.pauseMusic();
                   handler.removeCallbacks(runnable);
               }
           }
            break;
            case R.id.tv_start:{

                // Saving takes two steps. Confirm hands off to VTBEventMgr, and runFFmpeg runs
                // only when its eventFinish callback fires. Cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {

                        VTBEventMgr.getInstance().statEventCommon(StereoActivity.this, new VTBEventMgr.EventCallback() {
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
            break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the player and removing the runnable ends the repost chain, so no further ticks
        // are scheduled for this screen.
        playerUtil.stopMusic();
        handler.removeCallbacks(runnable);
        // A conversion still running no longer reports to this screen.
        disposables.clear();
    }

    /**
     * Main-looper handler. Each 10010 message copies the player's current position into the seek
     * bar and the elapsed-time label, so these view updates happen on the UI thread.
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
     * Timer loop. Each run sends one 10010 message and reposts itself 1000 ms later, repeating
     * until removeCallbacks takes it off the queue.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(10010);
            handler.postDelayed(this,1000);
        }
    };

    /**
     * Shows the loading dialog, then converts off the main thread. The subscriber hides the dialog
     * on both the success and the failure path.
     */
    public void runFFmpeg(){

        showLoadingDialog();
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {

                    // Each save writes a new .wav file named after the current time from
                    // VTBTimeUtils, under the directory returned by getBaseFilePath.
                    String outPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy")+ File.separator+ VTBTimeUtils.currentDateParserLong()+".wav";
                    // The paths are put back after the split below, so a path that contains a
                    // space stays one argument.
                    String command = String.format("ffmpeg -i %s -c pcm_s16le -ac 2 %s", path,outPath);
                    if (StringUtils.isEmpty(command)){

                        emitter.onNext("");

                        return;
                    }
                    LogUtil.e("------------------",command);
                    // The format gives the tokens ffmpeg, -i, %s, -c, pcm_s16le, -ac, 2, %s. So
                    // the input goes back at index 2 and the output at the last index, 7. A path
                    // such as /sd/a b.mp3 would otherwise split into two tokens.
                    String[] split = command.replace(path, "%s").replace(outPath, "%s").split(" ");
                    split[2] = path;
                    split[split.length - 1] = outPath;
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    if (ffmpegHandler!=null&&split!=null) {
                        // The call is synchronous on the io thread, so onEnd has run when it
                        // returns.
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
                    // Any exception, whether from building the path or from the conversion,
                    // becomes an empty string, so the subscriber takes its failure branch.
                    e.printStackTrace();
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Runs on the main thread, so the dialog, toast, database insert and finish all
                // happen there.
                hideLoadingDialog();
               if (!StringUtils.isEmpty(s)){
                   ToastUtils.showShort("保存成功");
                   LogUtil.e("------------------",s);
                   // The record holds the new file's name and path, its duration read back from
                   // the file and formatted by millisecondsConvertToHMS, fixed type and function
                   // tags, and a creation time.
                   RecordEntity entity = new RecordEntity();
                   entity.setName(new File(s).getName());
                   entity.setPath(s);
                   entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext,entity.getPath())));
                   entity.setType("type_audio");
                   entity.setFunction("type_stereo");
                   entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                   DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);

                   // The screen closes only after a successful save. On failure it stays open so
                   // the user can try again.
                   finish();
               }else {
                   ToastUtils.showShort("立体声解析失败,请重试");
               }

            }
        }));

    }


}
