/*
 * Edits one audio file in steps that share the mark state and the two waveform rows. initView
 * decodes the file, through a WAV copy in the cache when the name lacks .wav, and loadWave sizes
 * the lower row from its length. Taps then go through mark, which clamps to that length, so marks
 * only make sense after the load. ib_wav_del feeds the marks to cutCommand and loads the cut into
 * the upper row. save asks for confirmation, then runFFmpeg cuts the original file into the work
 * folder and inserts a record. Playback of the original runs separately through playerUtil, isPlay
 * and the ticking runnable.
 */
package com.jalderel.audio.ui.mime.clip;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.v.audio.utils.DensityUtil;
import com.v.audio.utils.SoundFile;
import com.v.audio.view.WaveformView_1;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityAudioEditBinding;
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

/**
 * Audio clip screen. The lower waveform row shows the file from the "path" extra (converted to WAV
 * first when needed); each second is 60dp wide. A tap on it marks the start of the part, the next
 * tap its end (in either order), the tap after that starts a new mark. ib_wav_del deletes the
 * marked part and shows the result in the upper row; save writes that result next to the works.
 */
public class AudioClipActivity extends BaseActivity<ActivityAudioEditBinding, BasePresenter> {

    private String path;
    private FFmpegHandler ffmpegHandler;
    private MediaPlayerUtil playerUtil;
    /**
     * True while playback is meant to run; play() keeps the icons in step with it.
     */
    private boolean isPlay;
    /** px of waveform per second of audio */
    private int secondWidth;
    /** Marks in ms; markEnd < 0 while only the start is marked. */
    private int markStart = -1;
    /**
     * Both marks start at -1, so the first tap always sets a start. markEnd >= 0 means a complete
     * pair with markStart < markEnd.
     */
    private int markEnd = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_edit);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        // 60dp in pixels. At a density of 2 this is 120, so one second of audio is drawn 120px
        // wide.
        secondWidth = DensityUtil.dip2px(60);
        path = getIntent().getStringExtra("path");
        binding.waveview.setLine_offset(42);
        binding.waveview1.setLine_offset(42);
        binding.wavesfv.setLine_off(42);
        binding.wavesfv1.setLine_off(42);
        // With no such file it stops here, before any waveform is loaded and before the statistics
        // event is sent.
        if (StringUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        binding.tvRecordTitle.setText(new File(path).getName());
        // The test is case-sensitive, so a ".WAV" name also goes through the conversion below.
        if (path.endsWith(".wav")) {
            loadWave(null, path, false);
        } else {
            // The cache name comes from the current time, so each conversion writes a new file.
            // -vn drops any video stream and -f wav forces the WAV container.
            String wavPath = getCacheDir() + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            loadWave(new String[]{"ffmpeg", "-i", path, "-vn", "-f", "wav", wavPath}, wavPath, false);
        }
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.save.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivPause.setOnClickListener(this);
        binding.audioPlay.setOnClickListener(this);
        binding.ffwd.setOnClickListener(this);
        binding.ibWavDel.setOnClickListener(this);
        binding.waveview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag is taken over by the scroll view (ACTION_CANCEL), so only taps mark.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Converts the tap's x offset to ms: with secondWidth 120, x = 300 gives 300 *
                    // 1000 / 120 = 2500 ms.
                    mark((int) (event.getX() * 1000 / secondWidth));
                }
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
            case R.id.iv_pause:
            case R.id.audio_play:
                // All three buttons toggle the same state, so any of them starts or pauses
                // depending on isPlay.
                play(!isPlay);
                break;
            case R.id.ffwd:
                // Five seconds forward, no further than the end.
                playerUtil.seekTo(Math.min(playerUtil.getcurrentduring() + 5000, playerUtil.getDuring()));
                break;
            case R.id.ib_wav_del:
                // Needs a complete pair of marks and a decoded lower row, because the cut reads
                // that row's WAV file.
                if (markEnd < 0 || binding.waveview.getSoundFile() == null) {
                    ToastUtils.showShort("请先在下方波形上点击标记起点和终点");
                    return;
                }
                // Each press cuts again from the lower row into a new cache file, so the upper row
                // always shows the current marks applied to the unedited audio.
                String resultPath = getCacheDir() + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                loadWave(cutCommand(binding.waveview.getSoundFile().getFile().getPath(), resultPath), resultPath, true);
                break;
            case R.id.save:
                if (markEnd < 0) {
                    ToastUtils.showShort("请先在下方波形上点击标记起点和终点");
                    return;
                }
                // Saving goes through a confirmation; cancel does nothing and keeps the marks.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定删除标记的片段并保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // runFFmpeg starts only once the statistics call reports back through
                        // eventFinish.
                        VTBEventMgr.getInstance().statEventCommon(AudioClipActivity.this, new VTBEventMgr.EventCallback() {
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
     * First tap: start mark. Second tap: end mark (the two are ordered). Third tap: a new start.
     */
    private void mark(int ms) {
        // Clamps to the decoded length, so a tap past the end of the wave marks its last
        // millisecond.
        ms = Math.max(0, Math.min(ms, binding.waveview.pixelsToMillisecsTotal()));
        // Starts a new pair when nothing is marked yet or a pair is complete. For example, taps at
        // 2500 and then 1000 ms give markStart 1000 and markEnd 2500, and a third tap starts over.
        if (markStart < 0 || markEnd >= 0) {
            markStart = ms;
            markEnd = -1;
            binding.waveview.showSelectArea(false);
            ToastUtils.showShort("起点 " + VTBStringUtils.durationToString(ms));
        } else if (ms != markStart) {
            markEnd = Math.max(ms, markStart);
            markStart = Math.min(ms, markStart);
            binding.waveview.showSelectArea(true);
            ToastUtils.showShort("已标记 " + VTBStringUtils.durationToString(markStart) + " - " + VTBStringUtils.durationToString(markEnd));
        }
    }

    /** ffmpeg arguments writing src without the marked part to out. */
    private String[] cutCommand(String src, String out) {
        // Java prints the doubles in seconds, e.g. marks 1500 and 4000 give "between(t,1.5,4.0)".
        String between = "between(t," + markStart / 1000.0 + "," + markEnd / 1000.0 + ")";
        // aselect keeps only the samples outside the marked span. asetpts=N/SR/TB renumbers their
        // timestamps by sample count, so the two kept parts play back to back without a gap.
        return new String[]{"ffmpeg", "-i", src, "-vn", "-af", "aselect='not(" + between + ")',asetpts=N/SR/TB", out};
    }

    /**
     * Runs command (may be null) on the io thread, then decodes wavPath into the lower row, or into
     * the upper row when isResult.
     */
    private void loadWave(final String[] command, final String wavPath, final boolean isResult) {
        // The loading dialog covers both the ffmpeg run and the decode. It is hidden in the result
        // callback, also when decoding yields null.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<SoundFile[]>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<SoundFile[]> emitter) throws Exception {
                        if (command != null) {
                            // Runs to completion before decoding, so SoundFile.create reads the
                            // finished file.
                            ffmpegHandler.executeSync(command, null);
                        }
                        // In an array because an Observable cannot carry the null of an unreadable file.
                        emitter.onNext(new SoundFile[]{SoundFile.create(wavPath, null)});
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile[]>() {
                    @Override
                    public void accept(SoundFile[] result) throws Exception {
                        hideLoadingDialog();
                        SoundFile soundFile = result[0];
                        if (soundFile == null) {
                            ToastUtils.showShort("WAV格式转换失败,请重试");
                            return;
                        }
                        // Only the chosen row changes; loading a result leaves the lower row and
                        // its marks as they are.
                        WaveformView_1 waveView = isResult ? binding.waveview1 : binding.waveview;
                        waveView.setSoundFile(soundFile);
                        waveView.recomputeHeights(getResources().getDisplayMetrics().density);
                        // Length in ms of the decoded audio. It sizes the row and, for the lower
                        // row, is also the clamp limit in mark().
                        int ms = waveView.pixelsToMillisecsTotal();
                        if (isResult) {
                            binding.wavesfv1.setVisibility(View.INVISIBLE);
                            timeSize(binding.llTimeCounter, binding.llWaveContent1, ms);
                        } else {
                            binding.wavesfv.setVisibility(View.INVISIBLE);
                            timeSize(binding.llTimeCounter1, binding.llWaveContent, ms);
                            // Only the source row sets the total time label, so a result load
                            // leaves it showing the source length.
                            binding.tvTotalTime.setText(VTBStringUtils.durationToString(ms));
                        }
                    }
                });
    }

    /** Sizes a row to its length and fills its time ruler, one 60dp cell per second. */
    private void timeSize(LinearLayout timeLine, LinearLayout content, int ms) {
        // Width is ms * secondWidth / 1000 in long arithmetic, so long files do not overflow int.
        // For example, 3500 ms at 120px per second gives 420px.
        content.setLayoutParams(new FrameLayout.LayoutParams((int) ((long) ms * secondWidth / 1000), FrameLayout.LayoutParams.MATCH_PARENT));
        timeLine.removeAllViews();
        // One label per whole second: 3500 ms gives labels for seconds 0, 1 and 2, and the last
        // half second gets none.
        for (int i = 0; i < ms / 1000; i++) {
            TextView textView = new TextView(this);
            textView.setText(VTBStringUtils.formatTime(i));
            textView.setWidth(secondWidth);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(Color.rgb(204, 204, 204));
            timeLine.addView(textView);
        }
    }

    private void play(boolean start) {
        isPlay = start;
        binding.ivPlay.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        binding.ivPause.setVisibility(isPlay ? View.VISIBLE : View.GONE);
        binding.audioPlay.setImageResource(isPlay ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Cleared first so that at most one ticking runnable is ever posted.
        handler.removeCallbacks(runnable);
        if (!isPlay) {
            playerUtil.pauseMusic();
        } else if (playerUtil.isPlayerNull()) {
            // The first start prepares the player on the original file, not the WAV copy; later
            // starts resume the same player.
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerUtil.rePlayMusic();
                    handler.post(runnable);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end, playback returns to the paused state and the position label
                    // resets.
                    play(false);
                    binding.tvCurrentTime.setText("00:00");
                }
            });
        } else {
            playerUtil.rePlayMusic();
            handler.post(runnable);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Shows the playing position every second until paused. */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.tvCurrentTime.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
            // Reposts itself every 1000 ms; only removeCallbacks in play() or onDestroy stops it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Writes the file without the marked part, in the file's own format, to the work folder and
     * saves it as an audio record.
     */
    private void runFFmpeg() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        // The output keeps the source's own extension, is named from the current
                        // time and is placed in the work folder.
                        String newPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator
                                + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(path);
                        // Cuts the original file with the same marks that were applied to the WAV
                        // row.
                        int code = ffmpegHandler.executeSync(cutCommand(path, newPath), null);
                        // An empty string stands for failure, since onNext cannot carry null; only
                        // exit code 0 counts as success.
                        emitter.onNext(code == 0 ? newPath : "");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("剪辑失败,请重试");
                            return;
                        }
                        ToastUtils.showShort("剪辑成功,存储路径" + s);
                        RecordEntity recordEntity = new RecordEntity();
                        recordEntity.setName(new File(s).getName());
                        recordEntity.setPath(s);
                        // Duration is read back from the written file, not computed from the
                        // marks.
                        recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, s)));
                        recordEntity.setType("type_audio");
                        recordEntity.setFunction("type_clip");
                        recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                        DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking runnable so it no longer reads the player or the views after the
        // screen is gone.
        handler.removeCallbacks(runnable);
        playerUtil.stopMusic();
        super.onDestroy();
    }
}
