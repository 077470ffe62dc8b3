/*
 * Lets the user lay an audio track over a video and export the result. The video path comes from
 * the launching intent's "path" extra and plays in the player. The track is either picked from a
 * list or made on a creation screen; files that are not .wav are first converted to .wav with
 * ffmpeg on an io thread. A background thread decodes the .wav into a SoundFile, which drives the
 * waveform and the seconds ruler. Export runs ffmpeg on an io thread, either mixing the video's
 * own sound with the track or replacing it, then stores a RecordEntity and closes the screen.
 * mFile02 links loading to export, and isAcoustic picks the export branch.
 */
package com.jalderel.audio.ui.mime.audio;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v.audio.inter.ScrollViewListener;
import com.v.audio.utils.DensityUtil;
import com.v.audio.utils.SamplePlayer;
import com.v.audio.utils.SoundFile;
import com.v.audio.view.ObservableScrollView;
import com.v.audio.view.WaveSurfaceView;
import com.v.audio.view.WaveformView_1;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityVideoSynthesisBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.mime.establish.EstablishActivity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;
import com.jalderel.audio.widget.view.MyStandardVideoController;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The ids that bindEvent registers with this are the ones onClickCallback branches on; views are
 * reached both through the data binding and through findViewById.
 */
public class VideoAudioSynthesisActivity extends WrapperBaseActivity<ActivityVideoSynthesisBinding, BasePresenter> {

    /**
     * Waveform widgets for the chosen track; once decoding succeeds, waveSfv02 is hidden and
     * waveView02 is shown in its place.
     */
    private WaveformView_1 waveView02;
    private LinearLayout ll_wave_content02;
    private LinearLayout timeLine02;
    private WaveSurfaceView waveSfv02;
    private ObservableScrollView mScrollView02;

    /**
     * Written on the loader thread and read on the UI thread only after runOnUiThread posts
     * finishOpeningSoundFile02.
     */
    private SoundFile mSoundFile02;
    /**
     * Holds the .wav that is actually decoded, so after getWav it is the converted copy, not the
     * file the user picked; runFFmpeg passes this path to ffmpeg.
     */
    private File mFile02;
    /**
     * Whole seconds of the loaded track, set by message 7 from the waveform's total milliseconds
     * divided by 1000, so 65400 ms gives 65; it stays 0 until a track loads, which leaves the
     * ruler empty.
     */
    private int totalTime02;
    private int currentPosition02 = 0;
    SamplePlayer mSamplePlayer02;
    private MediaPlayer mPlayer02;
    Thread mLoadSoundFileThread02;
    /**
     * Set to true each time a load starts; the loader thread posts its UI update only while it is
     * true.
     */
    boolean mLoadingKeepGoing02;
    private int width;
    /**
     * Pixel width of the ruler and waveform content, one 60 dp cell per second; if 60 dp is 180
     * px, a 65 s track gives 11700 px.
     */
    private int totleLength02;
    float mDensity;
    /**
     * True mixes the video's own sound with the track on export; false strips it so only the track
     * is heard. Toggled by iv_switch.
     */
    private boolean isAcoustic = false;//本声开关

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Input video for both export branches; taken once from the intent in initView.
     */
    private String pathVideo;

    private SingleSelectedPop selectedPop;
    /**
     * The two popup entries; their keys "selected" and "add" are what onClickCallback matches on.
     */
    private List<SingleSelectedEntity> slList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the data-binding layout that binding refers to in the other methods.
        setDataBindingLayout(R.layout.activity_video_synthesis);
    }

    /**
     * Receives the AudioItem from the "audio" extra of the list screen; a cancelled result, a
     * missing intent or a missing item leaves the current track as it is.
     */
    private ActivityResultLauncher pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    AudioItem audioItem = (AudioItem) result.getData().getSerializableExtra("audio");
                    if (audioItem != null) {
                        LogUtil.e("----------------", audioItem.getUrl());
                        binding.info02.setVisibility(View.VISIBLE);
                        String filepath = audioItem.getUrl();
                        // The suffix check is case-sensitive, so "a.WAV" goes through getWav and
                        // is converted even though it is already a wav.
                        if (filepath.endsWith(".wav")) {
                            initWaveView02(filepath);
                        } else {
                            getWav(filepath);
                        }
                    }
                }
            }
        }
    });

    /**
     * Receives a file path from the "path" extra of the creation screen; a null or empty path is
     * ignored, and the path then follows the same .wav-or-convert route as a picked file.
     */
    private ActivityResultLauncher createAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    String filepath = result.getData().getStringExtra("path");
                    if (!StringUtils.isEmpty(filepath)) {
                        binding.info02.setVisibility(View.VISIBLE);
                        if (filepath.endsWith(".wav")) {
                            initWaveView02(filepath);
                        } else {
                            getWav(filepath);
                        }
                    }
                }
            }
        }
    });

    /**
     * Created in initView and shared by getWav and runFFmpeg, which both call executeSync from io
     * threads.
     */
    private FFmpegHandler ffmpegHandler = null;

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initToolBar("音视频合成");
        pathVideo = getIntent().getStringExtra("path");
        MyStandardVideoController controller = new MyStandardVideoController(this);
        controller.hideFullScreenButton();
        binding.player.setVideoController(controller);
        // Playback starts only when a video path was passed; release runs before setUrl and start.
        if (!StringUtils.isEmpty(pathVideo)) {
            binding.player.release();
            binding.player.setUrl(pathVideo);
            binding.player.start();
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, used below to pad the waveform content.
        width = dm.widthPixels;
        waveSfv02 = findViewById(R.id.wavesfv02);
        waveView02 = findViewById(R.id.waveview02);
        // A tap hides the selection area on the waveform; any scroll shows it again in the
        // listener below.
        waveView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waveView02.showSelectArea(false);
            }
        });
        mScrollView02 = findViewById(R.id.hlv_scroll02);

        mScrollView02.setScrollViewListener(new ScrollViewListener() {// 滚动监听
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x,
                                        int y, int oldx, int oldy, boolean flingFlag) {
                waveView02.showSelectArea(true);
                // x is the horizontal pixel offset into the waveform content; currentPosition02
                // keeps the latest one.
                currentPosition02 = x;
                int m2 = 0;

                if (x != 0) {
                    int m = waveView02.pixelsToMillisecsTotal() / totleLength02;
                    if (m == 0) {
                        m2 = totleLength02 / 2;
                    } else {
                        m2 = waveView02.pixelsToMillisecsTotal() * x / totleLength02 / 1000;// 根据位置算出有多少秒
                    }

                }
                mScrollView02.scrollTo(x, 0);

            }
        });

        ll_wave_content02 = findViewById(R.id.ll_wave_content02);
        // Half a screen of padding on each side lets the start and the end of the waveform be
        // scrolled to the middle of the screen; with a 1080 px screen and 5 dp at 15 px that is
        // 525 px per side.
        ll_wave_content02.setPadding(width / 2 - DensityUtil.dip2px(5), 0,
                width / 2 - DensityUtil.dip2px(5), 0);
        timeLine02 = findViewById(R.id.ll_time_counter02);
        // Runs with totalTime02 still 0, so the content width is 0 and no second cells exist until
        // message 7 rebuilds the ruler.
        timeSize02();
        if (waveSfv02 != null) {
            waveSfv02.setLine_off(42);
            // Draws the surface above the window and makes its background pixels transparent so
            // the views under it stay visible.
            waveSfv02.setZOrderOnTop(true);
            waveSfv02.getHolder().setFormat(PixelFormat.TRANSPARENT);
        }
        waveView02.setLine_offset(42);
        slList = new ArrayList<>();
        slList.add(new SingleSelectedEntity("selected", "选择音频"));
        slList.add(new SingleSelectedEntity("add", "新建音频"));
        selectedPop = new SingleSelectedPop(this);
    }

    @Override
    public void bindEvent() {
        binding.ivAdd.setOnClickListener(this);
        binding.tv01.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
            // Each popup entry carries a SingleSelectedEntity; its key, not its label, picks the
            // action.
            selectedPop.showPop(v, slList, null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View v, int position, Object item) {
                    SingleSelectedEntity sl = (SingleSelectedEntity) item;
                    if ("selected".equals(sl.getKey())) {
                        // The track list opens only after both storage permissions are granted; a
                        // refusal does nothing.
                        PermissionManager.requestPermissions(mContext, new PermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isAllow) {
                                if (isAllow) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    pickAudioLauncher.launch(intent);
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if ("add".equals(sl.getKey())) {
                        // The creation screen opens without a permission request; its result
                        // arrives in createAudioLauncher.
                        Intent intent = new Intent(mContext, EstablishActivity.class);
                        createAudioLauncher.launch(intent);
                    }
                }
            });
        } else if (id == R.id.iv_switch) {
            isAcoustic = !isAcoustic;
            // The icon mirrors the new value, so on means the video's own sound is kept.
            binding.ivSwitch.setImageResource(isAcoustic ? R.mipmap.ic_on : R.mipmap.ic_off);
        } else if (id == R.id.tv_01) {
            // mFile02 is null before any load and after a failed decode, so export is refused in
            // both cases.
            if (mFile02 == null || StringUtils.isEmpty(mFile02.getPath())) {
                ToastUtils.showShort("请先选择需要合并的音频文件");
                return;
            }
            // Export starts only from confirm; cancel leaves everything as it was.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定导出", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    runFFmpeg();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class is torn down.
        binding.player.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //继续播放视频
        binding.player.resume();
    }

    @Override
    protected void onPause() {
        // Paused here and resumed in onResume, so the video stops while the screen is not in
        // front.
        binding.player.pause();//暂停视频的播放
        super.onPause();
    }

    /**
     * Rebuilds the seconds ruler: one 60 dp cell per second, labelled with formatTime(i) for i
     * from 0 to totalTime02 - 1, so 65 s gives labels for 0 through 64. removeAllViews makes
     * repeated calls replace the cells rather than add to them.
     */
    private void timeSize02() {
        totleLength02 = totalTime02 * DensityUtil.dip2px(60);
        timeLine02.removeAllViews();
        // Gives the waveform content the same width as the ruler so each second of waveform lines
        // up with its cell.
        ll_wave_content02.setLayoutParams(new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60), ViewGroup.LayoutParams.MATCH_PARENT));

        for (int i = 0; i < totalTime02; i++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(60),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            TextView time = new TextView(this);
            time.setText(VTBStringUtils.formatTime(i));
            time.setWidth(DensityUtil.dip2px(60) - 2);
            time.setGravity(Gravity.CENTER_HORIZONTAL);
            time.getPaint().setFakeBoldText(true);
            time.setTextColor(Color.LTGRAY);
            View line = new View(this);
            line.setBackgroundColor(Color.LTGRAY);
            line.setPadding(0, 10, 0, 0);
            layout.addView(time);
            layout.addView(line);
            timeLine02.addView(layout);
        }
    }

    /**
     * Both result callbacks and getWav's subscriber end here, always with a .wav path.
     */
    private void initWaveView02(String filepath) {
        loadFromFile02(filepath);
    }

    private void loadFromFile02(String filepath) {
        try {
            // Runs on the calling thread, which is the main thread for every caller here, before
            // the loader thread starts.
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // mFile02 is set before the decode is attempted and cleared again if decoding fails, so
        // the export button's null check refuses a track that could not be read.
        mFile02 = new File(filepath);
        mLoadingKeepGoing02 = true;
        // On a null result or any exception the thread clears mFile02 and returns without touching
        // the views, so the waveform keeps showing what it showed before.
        mLoadSoundFileThread02 = new Thread() {
            public void run() {
                try {
                    mSoundFile02 = SoundFile.create(mFile02.getAbsolutePath(),
                            null);
                    if (mSoundFile02 == null) {
                        mFile02 = null;
                        return;
                    }
                    // Built from the decoded file only after decoding succeeded.
                    mSamplePlayer02 = new SamplePlayer(mSoundFile02);
                } catch (final Exception e) {
                    e.printStackTrace();
                    mFile02 = null;
                    return;
                }
                if (mLoadingKeepGoing02) {

                    Runnable runnable = new Runnable() {
                        public void run() {
                            finishOpeningSoundFile02();
                            waveSfv02.setVisibility(View.INVISIBLE);
                            waveView02.setVisibility(View.VISIBLE);
                        }
                    };
                    // View changes must run on the UI thread, so the finish step is posted rather
                    // than called from the loader thread.
                    mContext.runOnUiThread(runnable);
                }
            }
        };
        mLoadSoundFileThread02.start();

    }

    /**
     * Hands the decoded file to the waveform, sizes it with the screen density, then sends message
     * 7. The message must follow setSoundFile because case 7 reads the total milliseconds from the
     * waveform.
     */
    private void finishOpeningSoundFile02() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        waveView02.setSoundFile(mSoundFile02);
        mDensity = dm.density;
        waveView02.recomputeHeights(mDensity);
        LogUtil.e("--------------", (waveView02.getVisibility() == View.VISIBLE) + "==");
        myHandler.sendEmptyMessage(7);
    }

    /**
     * Created without a looper argument on the thread that builds the activity, so messages run on
     * that thread; dispatchMessage is overridden, so every message goes through this switch.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    try {
                        // Scroll offset is proportional to playback progress: with totleLength02
                        // at 11700 px, position 30000 ms and duration 60000 ms, it scrolls to 5850
                        // px. Any exception, for example with no player set, is caught and
                        // printed.
                        mScrollView02.scrollTo(totleLength02
                                * mPlayer02.getCurrentPosition()
                                / mPlayer02.getDuration(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    // Integer division drops the fraction of a second, so the ruler has no cell
                    // for a trailing partial second.
                    totalTime02 = waveView02.pixelsToMillisecsTotal() / 1000;
                    timeSize02();
                    break;

            }

        }
    };

    /**
     * Converts any audio to .wav so SoundFile can decode it. The output goes under the "dearxy"
     * base path, named by currentDateParserLong. Work runs on an io thread and the result is
     * observed on the main thread, where the loading dialog is hidden before anything else.
     */
    private void getWav(final String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String outPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator +
                            VTBTimeUtils.currentDateParserLong() + ".wav";
                    // This string is only written to the log; the command that runs is the array
                    // below.
                    String cmd = String.format("ffmpeg -i %s -f wav %s", path, outPath);
                    LogUtil.e("------------------", cmd);
                    // Paths are passed as whole arguments so spaces in file names cannot split them
                    String[] commands = {"ffmpeg", "-i", path, "-f", "wav", outPath};
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    // commands is never null. The real guard is ffmpegHandler, which initView
                    // always sets.
                    if (ffmpegHandler != null && commands != null) {
                        // executeSync blocks this io thread until ffmpeg ends, so exitCode is set
                        // before it is read below.
                        ffmpegHandler.executeSync(commands, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int progressTime) {
                                LogUtil.e("--------------------", progress + "onProgress" + progressTime);
                            }

                            @Override
                            public void onMsg(String msg) {

                            }

                            @Override
                            public void onEnd(int resultCode, String resultMsg) {
                                exitCode[0] = resultCode;
                            }
                        });
                    }
                    // Only a run that ffmpeg finished without error reaches initWaveView02; a
                    // failed one, like an exception, turns into the empty string that the
                    // subscriber reports as a failure.
                    emitter.onNext(exitCode[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The dialog is hidden on success and on failure alike.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.e("------------------", path);
                            initWaveView02(path);
                        } else {
                            ToastUtils.showShort("wav格式转换失败,请重试");
                        }
                    }
                });
    }

    /**
     * Builds the export command from the current track and isAcoustic. With isAcoustic, one pass
     * takes the track and the video and mixes their audio with amix=inputs=2. Without it, a first
     * pass copies the video stream with -vcodec copy and drops audio with -an into a temporary
     * file, and a second pass combines that silent video with the track. Both write an .mp4 named
     * by currentDateParserLong under the "dearxy" base path.
     */
    public void runFFmpeg() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String outputDir = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                    String outPath = outputDir + File.separator +
                            VTBTimeUtils.currentDateParserLong() + ".mp4";
                    String cmd = null;
                    // Stays empty in the mixing branch; the code below uses its emptiness to tell
                    // which branch ran.
                    String silentVideoPath = "";
                    if (isAcoustic) {
                        // Input order here is track first, video second; in1 and in2 below must
                        // match this order.
                        cmd = String.format("ffmpeg -i %s -i %s -threads 5 -preset ultrafast -filter_complex amix=inputs=2 %s",
                                mFile02.getPath(), pathVideo, outPath);
                    } else {
                        silentVideoPath = outputDir + File.separator +
                                VTBTimeUtils.currentDateParserLong() + "5.mp4";
                        String[] stripAudioCommands = {"ffmpeg", "-i", pathVideo, "-vcodec", "copy", "-an", silentVideoPath};
                        if (ffmpegHandler != null && stripAudioCommands != null) {
                            // executeSync blocks this io thread until the pass finishes. The
                            // second command needs silentVideoPath to exist, so the order matters.
                            ffmpegHandler.executeSync(stripAudioCommands, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int progressTime) {
                                    LogUtil.e("--------------------", progress + "onProgress" + progressTime);
                                }

                                @Override
                                public void onMsg(String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, String resultMsg) {

                                }
                            });
                        }
                        // Input order here is silent video first, track second.
                        cmd = String.format("ffmpeg -i %s -i %s -threads 5 -preset ultrafast %s", silentVideoPath, mFile02.getPath(), outPath);
                    }

                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    LogUtil.e("------------------", cmd);
                    // The paths are put back after the split (inputs at [2] and [4]), so a path with
                    // a space stays one argument.
                    String in1 = silentVideoPath.isEmpty() ? mFile02.getPath() : silentVideoPath;
                    String in2 = silentVideoPath.isEmpty() ? pathVideo : mFile02.getPath();
                    // Tokens after the split are "ffmpeg", "-i", "%s", "-i", "%s", then the
                    // options and the output, so the inputs land at indexes 2 and 4 and the output
                    // is last. The plain command yields 10 tokens with the output at 9; the mixing
                    // command adds "-filter_complex" and "amix=inputs=2" for 12 tokens with the
                    // output at 11.
                    String[] commands = cmd.replace(in1, "%s").replace(in2, "%s").replace(outPath, "%s").split(" ");
                    commands[2] = in1;
                    commands[4] = in2;
                    commands[commands.length - 1] = outPath;
                    // ffmpeg's exit code of the final pass, handed over by onEnd; 0 means the
                    // file was written.
                    final int[] exitCode = {-1};
                    if (ffmpegHandler != null && commands != null) {
                        // Blocks until the final pass ends, so exitCode is set and the temporary
                        // file is no longer read when it is deleted below.
                        ffmpegHandler.executeSync(commands, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int progressTime) {
                                LogUtil.e("--------------------", progress + "onProgress" + progressTime);
                            }

                            @Override
                            public void onMsg(String msg) {

                            }

                            @Override
                            public void onEnd(int resultCode, String resultMsg) {
                                exitCode[0] = resultCode;
                            }
                        });

                    }
                    // silentVideoPath is non-empty only in the branch without the original sound. The
                    // intermediate file is deleted after the final pass has read it.
                    if (!StringUtils.isEmpty(silentVideoPath)){
                        new File(silentVideoPath).delete();
                    }
                    // As in getWav, only a run that ffmpeg finished without error hands its file
                    // on to the record inserted below.
                    emitter.onNext(exitCode[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The dialog is hidden first whatever the outcome.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            ToastUtils.showShort("合并成功");
                            LogUtil.e("------------------", path);
                            // The record stores the file name, the full path, the duration read
                            // back from the written video as hours, minutes and seconds, the type
                            // and function tags, and the creation time.
                            RecordEntity entity = new RecordEntity();
                            entity.setName(new File(path).getName());
                            entity.setPath(path);
                            entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext,
                                    entity.getPath())));
                            entity.setType("type_video");
                            entity.setFunction("type_video_synthesis");
                            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);
                            // The screen closes only after a successful export and insert; on
                            // failure the user stays here and can try again.
                            finish();
                        } else {
                            ToastUtils.showShort("合并失败,请重试");
                        }
                    }
                });
    }
}
