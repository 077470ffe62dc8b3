/*
 * Lets the user fill two audio slots, each from the audio list screen, the creation screen, or
 * (slot 1 only) an incoming "path" extra, and then either mixes the two tracks or joins them end
 * to end into a new WAV. A chosen file ending in ".wav" is decoded at once on a background thread.
 * Any other file is first converted to WAV by getWav, which runs FFmpeg on an RxJava io thread. A
 * decoded SoundFile is handed to the waveform view on the UI thread, and a myHandler message (4 or
 * 7) then reads the track length and rebuilds that slot's timeline. mFile1 and mFile02 are shared
 * by the loader threads and the click handlers, and both must be non-null before a mix or join can
 * start; startSplicingWav clears them again once it succeeds.
 */
package com.jalderel.audio.ui.mime.splicing;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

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
import com.viterbi.basecore.VTBEventMgr;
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
import com.jalderel.audio.databinding.ActivitySplicingBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.mime.establish.EstablishActivity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for two audio tracks, each shown as a scrollable waveform, that can be mixed together or
 * joined end to end with FFmpeg. Fields ending in 1 (or with no suffix) belong to the first track
 * and fields ending in 02 to the second.
 */
public class SplicingActivity extends WrapperBaseActivity<ActivitySplicingBinding, BasePresenter> implements ScrollViewListener {
    private AlertDialog alertDialog1;

    /**
     * Surface overlay for track 1, drawn on top with a transparent format; it is hidden once the
     * decoded waveform is shown.
     */
    private WaveSurfaceView waveSfv;
    /**
     * Draws track 1's decoded waveform; its pixelsToMillisecsTotal() supplies the length used for
     * the timeline and for choosing the mix order.
     */
    private WaveformView_1 waveView;
    private LinearLayout timeLine1;
    /**
     * Holds track 1's waveform and timeline. timeSize sets its width to totalTime times the 60-dp
     * tick width, and initView pads both sides.
     */
    private LinearLayout ll_wave_content;

    private WaveSurfaceView waveSfv02;
    private WaveformView_1 waveView02;
    private LinearLayout timeLine02;
    private LinearLayout ll_wave_content02;

    /**
     * Screen width in pixels, read once in initView and used only for the side padding of both
     * wave containers.
     */
    private int width;

    /**
     * Horizontal scroller for track 1, which reports to this activity's own onScrollChanged;
     * mScrollView02 gets an anonymous listener instead.
     */
    private ObservableScrollView mScrollView;
    private ObservableScrollView mScrollView02;


    /**
     * Pixel width of track 1's timeline, totalTime times DensityUtil.dip2px(60). It stays 0 until
     * a file is loaded. If dip2px(60) returns 180, a 12 s track gives 2160.
     */
    private int totleLength;
    private int totleLength02;
    /**
     * Last horizontal scroll offset of track 1 in pixels, written only by onScrollChanged.
     */
    private int currentPosition = 0;
    private int currentPosition02 = 0;
    /**
     * Length of the first track in whole seconds, truncated from the waveform's millisecond total.
     * It sets how many one-second ticks the timeline has.
     */
    private int totalTime;
    /**
     * Whole seconds of track 2, set in message 7 just as totalTime is set in message 4.
     */
    private int totalTime02;

    private MediaPlayer mPlayer;
    private MediaPlayer mPlayer02;

    /**
     * Decoded data of track 1, written by the loader thread and handed to waveView on the UI
     * thread in finishOpeningSoundFile1.
     */
    private SoundFile mSoundFile1;
    /**
     * Source of track 1 for mix and join; a non-null value marks slot 1 as ready. It is cleared
     * after a decode failure or a finished splice.
     */
    private File mFile1;
    private SoundFile mSoundFile02;
    private File mFile02;
    /**
     * Background thread that decodes track 1; each load creates and starts a new one.
     */
    Thread mLoadSoundFileThread;
    /**
     * Only when true does the loader post the decoded result to the UI thread; loadFromFile1 sets
     * it true before starting the thread.
     */
    boolean mLoadingKeepGoing1;
    /**
     * Screen density passed to recomputeHeights so waveform heights scale with the display.
     */
    float mDensity;
    Thread mLoadSoundFileThread02;
    boolean mLoadingKeepGoing02;
    /**
     * Built from the decoded file right after decoding. If its constructor throws, the catch also
     * clears mFile1.
     */
    SamplePlayer mSamplePlayer1;
    SamplePlayer mSamplePlayer02;

    /**
     * One popup instance shared by both add buttons; each button supplies its own click callback.
     */
    private SingleSelectedPop selectedPop;
    /**
     * Two choices keyed "selected" (pick from list) and "add" (create new); the click callbacks
     * switch on these keys, not on position.
     */
    private List<SingleSelectedEntity> slList;

    @Override
    protected void onCreate(Bundle mBundle) {
        super.onCreate(mBundle);
        setDataBindingLayout(R.layout.activity_splicing);
    }

    /**
     * Built in initView with progressHandler, so FFmpeg's begin, progress and finish messages
     * reach the progress dialog.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Kept as a field because progress and the cancel action are set through the builder while the
     * dialog it created is showing.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Holds the conversion and splice subscriptions so onDestroy can drop them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initView() {
        // Created before the dialog exists, but FFmpeg messages only arrive after a command runs,
        // by which point builder and dialog are set.
        ffmpegHandler = new FFmpegHandler(progressHandler);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        initToolBar("拼接/合成");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;

        waveSfv = findViewById(R.id.wavesfv);
        waveView = findViewById(R.id.waveview);
        waveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waveView.showSelectArea(false);
            }
        });
        mScrollView = findViewById(R.id.hlv_scroll);
        mScrollView.setScrollViewListener(this);
        ll_wave_content = findViewById(R.id.ll_wave_content);
        // Each side is padded by half the screen width minus 5 dp, so at scroll 0 the waveform
        // starts near the screen's middle and at full scroll its end reaches the middle. With
        // width 1080 and dip2px(5) at 15, each side gets 525 px.
        ll_wave_content.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        timeLine1 = findViewById(R.id.ll_time_counter1);

        waveSfv02 = findViewById(R.id.wavesfv02);

        waveView02 = findViewById(R.id.waveview02);
        waveView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waveView02.showSelectArea(false);
            }
        });
        mScrollView02 = findViewById(R.id.hlv_scroll02);
        // Mirrors the activity's own onScrollChanged for track 2; an anonymous listener is used
        // because the activity implements the interface only once, for track 1.
        mScrollView02.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy, boolean isByUser) {
                // Scrolling shows the selection area again; tapping the waveform hides it, as set
                // just above.
                waveView02.showSelectArea(true);
                currentPosition02 = x;
                if (x != 0) {
                    if (waveView02.pixelsToMillisecsTotal() / totleLength02 == 0) {
                        int currentP = totleLength02 / 2;
                    } else {
                        int currentP = (waveView02.pixelsToMillisecsTotal() * x / totleLength02);
                        currentP = currentP / 1000;
                    }
                }
                // Forces the vertical offset to 0 while keeping the reported horizontal offset.
                mScrollView02.scrollTo(x, 0);
            }
        });
        ll_wave_content02 = findViewById(R.id.ll_wave_content02);
        ll_wave_content02.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        timeLine02 = findViewById(R.id.ll_time_counter02);

        // Both totals are still 0 here, so these calls clear the timelines, set the content widths
        // to 0 and add no ticks; they are rebuilt after a file loads.
        timeSize();
        timeSize02();
        if (null != waveSfv) {
            // The line offset of 42 is the same on the surface view and on the waveform view.
            // Keep them equal so the two drawings line up.
            waveSfv.setLine_off(42);
            waveSfv.setZOrderOnTop(true);
            waveSfv.getHolder().setFormat(PixelFormat.TRANSPARENT);
        }

        if (null != waveSfv02) {
            waveSfv02.setLine_off(42);
            waveSfv02.setZOrderOnTop(true);
            waveSfv02.getHolder().setFormat(PixelFormat.TRANSPARENT);
        }

        waveView.setLine_offset(42);
        waveView02.setLine_offset(42);

        slList = new ArrayList<>();
        slList.add(new SingleSelectedEntity("selected", "选择音频"));
        slList.add(new SingleSelectedEntity("add", "新建音频"));
        selectedPop = new SingleSelectedPop(this);

        // A "path" extra preloads slot 1 only; slot 2 always starts empty.
        String path = getIntent().getStringExtra("path");
        if(!StringUtils.isEmpty(path)){
            binding.info.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.GONE);
            // The extension check is case sensitive, so a name ending ".WAV" goes through FFmpeg
            // conversion as well.
            if (path.endsWith(".wav")) {
                initWaveView(path);
            } else {
                getWav(path,1);
            }
        }

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        // These four views are the only ones handled in onClickCallback: two add buttons and the
        // mix and join actions.
        binding.ivAdd.setOnClickListener(this);
        binding.ivAdd02.setOnClickListener(this);
        binding.tv01.setOnClickListener(this);
        binding.tv02.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_add:
                // The popup's position argument is ignored; the chosen entity's key decides
                // between picking and creating.
                selectedPop.showPop(v, slList, null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object entity) {
                        SingleSelectedEntity selectedEntity = (SingleSelectedEntity) entity;
                        if ("selected".equals(selectedEntity.getKey())) {
                            // Storage permission is requested on every pick, and the list screen
                            // opens only when the request reports success.
                            PermissionManager.requestPermissions(SplicingActivity.this,
                                    new PermissionManager.PermissionListener() {
                                        @Override
                                        public void requestResult(boolean isOk) {
                                            if (isOk) {
                                                Intent intent = new Intent(mContext, AudioListActivity.class);
                                                // The list screen's result arrives in pickLauncher1,
                                                // which fills slot 1.
                                                pickLauncher1.launch(intent);
                                            }
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else if ("add".equals(selectedEntity.getKey())) {
                            Intent intent = new Intent(mContext, EstablishActivity.class);
                            createLauncher1.launch(intent);
                        }
                    }
                });
                break;
            case R.id.iv_add02:
                selectedPop.showPop(v, slList, null, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object entity) {
                        SingleSelectedEntity selectedEntity = (SingleSelectedEntity) entity;
                        if ("selected".equals(selectedEntity.getKey())) {
                            PermissionManager.requestPermissions(SplicingActivity.this,
                                    new PermissionManager.PermissionListener() {
                                        @Override
                                        public void requestResult(boolean isOk) {
                                            if (isOk) {
                                                Intent intent = new Intent(mContext, AudioListActivity.class);
                                                pickLauncher02.launch(intent);
                                            }
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else if ("add".equals(selectedEntity.getKey())) {
                            Intent intent = new Intent(mContext, EstablishActivity.class);
                            createLauncher02.launch(intent);
                        }
                    }
                });
                break;
            case R.id.tv_01:
                // Both slots need a file. mFile1 or mFile02 is also null after a failed decode or
                // after a finished splice, so either case stops here with a toast.
                if(null == mFile1 || StringUtils.isEmpty(mFile1.getPath())
                        || null == mFile02 || StringUtils.isEmpty(mFile02.getPath())){
                    ToastUtils.showShort("请先选择需要合并的文件");
                    return;
                }
                // The mix starts only after the user confirms; cancel leaves everything unchanged.
                DialogUtil.showConfirmRreceiptDialog(mContext,"", "点击确定开始合并", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The mix itself runs in eventFinish of this callback, not directly in
                        // confirm.
                        VTBEventMgr.getInstance().statEventCommon(SplicingActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                // The longer track (by its waveform's milliseconds) is passed as the
                                // first input, because the mix uses duration=first and so lasts as
                                // long as that input. When the lengths are equal, track 1 goes first.
                                if(waveView.pixelsToMillisecsTotal() >= waveView02.pixelsToMillisecsTotal()){
                                    startSplicingWav(mFile1.getPath(),mFile02.getPath(),false);
                                }else{
                                    startSplicingWav(mFile02.getPath(),mFile1.getPath(),false);
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            case R.id.tv_02:
                if(null == mFile1 || StringUtils.isEmpty(mFile1.getPath())
                        || null == mFile02 || StringUtils.isEmpty(mFile02.getPath())){
                    ToastUtils.showShort("请先选择需要拼接的文件");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext,"", "点击确定开始拼接", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        VTBEventMgr.getInstance().statEventCommon(SplicingActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                // Joining always puts track 1 first, whatever the two lengths are.
                                startSplicingWav(mFile1.getPath(),mFile02.getPath(),true);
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
     * Launchers are registered in field initializers, which run while the activity is being
     * constructed, because AndroidX requires registration before the activity reaches STARTED.
     */
    private ActivityResultLauncher pickLauncher1 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick or a missing result intent leaves slot 1 as it was.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // The list screen returns its choice as a Serializable AudioItem under
                        // "audio". The creation screen (createLauncher1 and createLauncher02)
                        // returns a plain "path" string instead.
                        AudioItem audioItem = (AudioItem) result.getData().getSerializableExtra("audio");
                        if (audioItem != null) {
                            LogUtil.e("----------------", audioItem.getUrl());
                            binding.info.setVisibility(View.VISIBLE);
                            binding.ivAdd.setVisibility(View.GONE);
                            // As with the intent extra, only a lowercase ".wav" suffix skips
                            // conversion.
                            if (audioItem.getUrl().endsWith(".wav")) {
                                initWaveView(audioItem.getUrl());
                            } else {
                                getWav(audioItem.getUrl(),1);
                            }

                        }
                    }
                }
            });
    /**
     * Same as pickLauncher1, but it reveals info02 and fills slot 2.
     */
    private ActivityResultLauncher pickLauncher02 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        AudioItem audioItem = (AudioItem) result.getData().getSerializableExtra("audio");
                        if (audioItem != null) {
                            LogUtil.e("----------------", audioItem.getUrl());
                            binding.info02.setVisibility(View.VISIBLE);
                            binding.ivAdd02.setVisibility(View.GONE);
                            if (audioItem.getUrl().endsWith(".wav")) {
                                initWaveView02(audioItem.getUrl());
                            } else {
                                getWav(audioItem.getUrl(),2);
                            }
                        }
                    }
                }
            });

    /**
     * Handles the creation screen for slot 1, which returns a plain "path" string; an empty or
     * missing path changes nothing.
     */
    private ActivityResultLauncher createLauncher1 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String path = result.getData().getStringExtra("path");
                        if(!StringUtils.isEmpty(path)){
                            binding.info.setVisibility(View.VISIBLE);
                            binding.ivAdd.setVisibility(View.GONE);
                            if (path.endsWith(".wav")) {
                                initWaveView(path);
                            } else {
                                getWav(path,1);
                            }
                        }
                    }
                }
            });
    /**
     * Same as createLauncher1, but it fills slot 2.
     */
    private ActivityResultLauncher createLauncher02 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String path = result.getData().getStringExtra("path");
                        if(!StringUtils.isEmpty(path)){
                            binding.info02.setVisibility(View.VISIBLE);
                            binding.ivAdd02.setVisibility(View.GONE);
                            if (path.endsWith(".wav")) {
                                initWaveView02(path);
                            } else {
                                getWav(path,2);
                            }
                        }
                    }
                }
            });

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy, boolean isByUser) {
        waveView.showSelectArea(true);
        currentPosition = x;
        if (x != 0) {
            if (waveView.pixelsToMillisecsTotal() / totleLength == 0) {
                int currentP = totleLength / 2;
            } else {
                int currentP = (waveView.pixelsToMillisecsTotal() * x / totleLength);
                currentP = currentP / 1000;
            }
        }
        mScrollView.scrollTo(x, 0);
    }

    /**
     * Loads a WAV path into slot 1; callers first convert other formats with getWav.
     */
    private void initWaveView(String path) {
        loadFromFile1(path);
    }

    private void loadFromFile1(String path) {
        try {
            // Pauses the calling thread for 300 ms before decoding starts; every shown caller runs
            // on the main thread.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // mFile1 is set before decoding starts and cleared again if decoding fails, so the mix/join
        // check refuses a file that could not be read.
        mFile1 = new File(path);
        mLoadingKeepGoing1 = true;
        // Decoding runs off the UI thread; only the view updates are posted back through
        // runOnUiThread.
        mLoadSoundFileThread = new Thread() {
            public void run() {
                try {
                    // A null result and an exception are handled alike: mFile1 is cleared and
                    // nothing is posted, so the slot's earlier waveform stays and no message is
                    // shown.
                    mSoundFile1 = SoundFile.create(mFile1.getAbsolutePath(), null);
                    if (mSoundFile1 == null) {
                        mFile1 = null;
                        return;
                    }
                    mSamplePlayer1 = new SamplePlayer(mSoundFile1);
                } catch (final Exception e) {
                    e.printStackTrace();
                    mFile1 = null;
                    return;
                }
                // The result is posted only while the flag set above is still true.
                if (mLoadingKeepGoing1) {
                    Runnable runnable = new Runnable() {
                        public void run() {
                            finishOpeningSoundFile1();
                            // Swaps the views: the surface overlay is hidden and the decoded
                            // waveform is shown.
                            waveSfv.setVisibility(View.INVISIBLE);
                            waveView.setVisibility(View.VISIBLE);
                        }
                    };
                    runOnUiThread(runnable);
                }
            }
        };
        mLoadSoundFileThread.start();
    }

    /**
     * Runs on the UI thread after decoding. It gives the waveform its data, scales it to the
     * screen density, and only then asks myHandler for message 4, which reads the waveform's
     * length to size the timeline.
     */
    private void finishOpeningSoundFile1() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        waveView.setSoundFile(mSoundFile1);
        mDensity = metrics.density;
        waveView.recomputeHeights(mDensity);
        LogUtil.e("--------------", (waveView.getVisibility() == View.VISIBLE) + "==");
        // Message 4 is handled later on the main looper, after setSoundFile, so
        // pixelsToMillisecsTotal already reflects the new file.
        myHandler.sendEmptyMessage(4);
    }

    private void initWaveView02(String path) {
        loadFromFile02(path);
    }

    /**
     * Same flow as loadFromFile1 for slot 2, clearing mFile02 on failure.
     */
    private void loadFromFile02(String path) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mFile02 = new File(path);
        mLoadingKeepGoing02 = true;
        mLoadSoundFileThread02 = new Thread() {
            public void run() {
                try {
                    mSoundFile02 = SoundFile.create(mFile02.getAbsolutePath(), null);
                    if (mSoundFile02 == null) {
                        mFile02 = null;
                        return;
                    }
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
                    runOnUiThread(runnable);
                }
            }
        };
        mLoadSoundFileThread02.start();
    }

    private void finishOpeningSoundFile02() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        waveView02.setSoundFile(mSoundFile02);
        // Both tracks share mDensity.
        mDensity = metrics.density;
        waveView02.recomputeHeights(mDensity);
        LogUtil.e("--------------", (waveView02.getVisibility() == View.VISIBLE) + "==");
        // Message 7 rebuilds track 2's timeline, as message 4 does for track 1.
        myHandler.sendEmptyMessage(7);
    }

    /**
     * Rebuilds track 1's timeline with one 60-dp cell per whole second, each holding a label from
     * VTBStringUtils.formatTime(i) and a grey mark view. Removing the old views first means a
     * reload replaces the ticks instead of adding to them.
     */
    private void timeSize() {
        // totleLength and the content width use the same product, so offsets computed from
        // totleLength match the drawn timeline.
        totleLength = totalTime * DensityUtil.dip2px(60);
        timeLine1.removeAllViews();
        ll_wave_content.setLayoutParams(new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
        // Cells run for i from 0 to totalTime - 1. A 2.9 s track has totalTime 2, so it gets two
        // cells, labelled for seconds 0 and 1, and the part-second at the end has none.
        for (int i = 0; i < totalTime; i++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(this);
            textView.setText(VTBStringUtils.formatTime(i));
            // The label is 2 px narrower than its 60-dp cell.
            textView.setWidth(DensityUtil.dip2px(60) - 2);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(Color.LTGRAY);
            View i_mark = new View(this);
            i_mark.setBackgroundColor(Color.LTGRAY);
            i_mark.setPadding(0, 10, 0, 0);
            layout.addView(textView);
            layout.addView(i_mark);
            timeLine1.addView(layout);
        }
    }

    /**
     * Same as timeSize, but for track 2 with totalTime02, timeLine02 and ll_wave_content02.
     */
    private void timeSize02() {
        totleLength02 = totalTime02 * DensityUtil.dip2px(60);
        timeLine02.removeAllViews();
        ll_wave_content02.setLayoutParams(new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < totalTime02; i++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(this);
            textView.setText(VTBStringUtils.formatTime(i));
            textView.setWidth(DensityUtil.dip2px(60) - 2);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(Color.LTGRAY);
            View i_mark = new View(this);
            i_mark.setBackgroundColor(Color.LTGRAY);
            i_mark.setPadding(0, 10, 0, 0);
            layout.addView(textView);
            layout.addView(i_mark);
            timeLine02.addView(layout);
        }
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled there.
     * Messages 4 and 7 turn a waveform's millisecond total into whole seconds and rebuild that
     * timeline; messages 1 and 6 scroll a track in proportion to a player's position.
     */
    private Handler myHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The scroll offset is totleLength scaled by the fraction played. With
                        // totleLength 2160, position 5000 ms and duration 10000 ms, it scrolls to
                        // 1080. Any exception is only printed.
                        mScrollView.scrollTo(totleLength * mPlayer.getCurrentPosition() / mPlayer.getDuration(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // Integer division truncates, so 12,750 ms gives 12 seconds.
                    totalTime = waveView.pixelsToMillisecsTotal() / 1000;
                    timeSize();
                    break;
                case 6:
                    try {
                        mScrollView02.scrollTo(totleLength02 * mPlayer02.getCurrentPosition() / mPlayer02.getDuration(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    totalTime02 = waveView02.pixelsToMillisecsTotal() / 1000;
                    timeSize02();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A conversion or splice still running no longer reports to this screen.
        disposables.clear();
    }

    /**
     * Converts any input to WAV in the app's "dearxy" folder, using a timestamped name, and loads
     * the result into slot 1 or slot 2.
     */
    private void getWav(final String currentPath, final int slot) {
        // The loading dialog is hidden in accept on both the success and the failure path.
        showLoadingDialog();
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Output goes to a new WAV named after
                            // VTBTimeUtils.currentDateParserLong() inside the "dearxy" base
                            // folder.
                            String outputPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                            // This formatted string is only logged; the argument array below is
                            // what runs.
                            String cmd = String.format("ffmpeg -i %s -f wav %s", currentPath, outputPath);
                            LogUtil.e("------------------", cmd);
                            // paths are passed as single arguments so that spaces in them survive
                            String[] commands = new String[]{"ffmpeg", "-i", currentPath, "-f", "wav", outputPath};
                            // The command runs synchronously on the io thread; onEnd hands over
                            // ffmpeg's exit code, and only a run that ends with 0 is loaded.
                            final int[] exitCode = {-1};
                            // If ffmpegHandler is null, nothing runs and exitCode stays -1, so an
                            // empty string is emitted and the failure toast appears.
                            if (ffmpegHandler != null && commands != null) {
                                ffmpegHandler.executeSync(commands, new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {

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
                            emitter.onNext(exitCode[0] == 0 ? outputPath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String path) throws Exception {
                        // Runs on the main thread because of observeOn; an empty path means failed
                        // conversion or an exception.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.e("------------------", path);
                            // The slot number decides which loader takes the converted file; any
                            // value other than 1 or 2 loads nothing.
                            if(slot == 1){
                                initWaveView(path);
                            }else if( slot == 2){
                                initWaveView02(path);
                            }
                        } else {
                            ToastUtils.showShort("WAV格式转换失败,请重试");
                        }
                    }
                }));
    }

    /**
     * join true joins path1 then path2 into one track (concat with n=2 and audio only). join false
     * mixes them, lasting as long as path1. The output goes to a new timestamped WAV, which is
     * then recorded in the database.
     */
    private void startSplicingWav(String path1, String path2,boolean join) {
        showLoadingDialog();
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Each mix or join writes a new timestamped WAV in the same folder
                            // that getWav uses.
                            String outputPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                            String[] commands;
                            //拼接
                            if(join){
                                // [0:0] and [1:0] take the first stream of each input; concat with
                                // v=0 and a=1 produces one audio stream labelled [out], and -map
                                // writes only that stream.
                                commands = new String[]{"ffmpeg", "-i", path1, "-i", path2, "-filter_complex", "[0:0][1:0]concat=n=2:v=0:a=1[out]", "-map", "[out]", outputPath};
                            }else{
                                //混音
                                commands = new String[]{"ffmpeg", "-i", path1, "-i", path2, "-filter_complex", "amix=inputs=2:duration=first", "-strict", "-2", outputPath};
                            }
                            // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                            final int[] exitCode = {-1};
                            // As in getWav, a null handler leaves exitCode at -1, which counts as
                            // a failure.
                            if (ffmpegHandler != null && commands != null) {
                                ffmpegHandler.executeSync(commands, new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {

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
                            // Only a run that ffmpeg finished without error hands its file on. The
                            // record's duration is read from that path afterwards.
                            emitter.onNext(exitCode[0] == 0 ? outputPath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String path) throws Exception {
                        // Runs on the main thread; the loading dialog closes before either outcome
                        // is shown.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.e("------------------", path);
                            ToastUtils.showShort("合并/拼接成功,存储路径"+path);
                            RecordEntity recordEntity = new RecordEntity();
                            recordEntity.setName(new File(path).getName());
                            recordEntity.setPath(path);
                            // The duration is read from the written file through
                            // VTBStringUtils.getLocalVideoDuration and stored as the text from
                            // millisecondsConvertToHMS.
                            recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, recordEntity.getPath())));
                            // The type "type_audio" and the function "type_splicing" tag this
                            // record as an audio splice.
                            recordEntity.setType("type_audio");
                            recordEntity.setFunction("type_splicing");
                            recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            // The record is inserted directly in this main-thread callback.
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);

                            // Resets both slots to their add buttons. The info views become
                            // INVISIBLE rather than GONE, and clearing the files means a new mix
                            // or join needs two fresh picks.
                            binding.info.setVisibility(View.INVISIBLE);
                            binding.info02.setVisibility(View.INVISIBLE);
                            binding.ivAdd.setVisibility(View.VISIBLE);
                            binding.ivAdd02.setVisibility(View.VISIBLE);
                            mFile1 = null;
                            mFile02 = null;

                        } else {
                            // A failed mix or join shows the same toast text as a failed
                            // conversion.
                            ToastUtils.showShort("WAV格式转换失败,请重试");
                        }
                    }
                }));
    }

    private void startEs() {

    }


    /**
     * Drives the progress dialog through messages posted by FFmpegHandler. MSG_BEGIN opens it
     * with a cancel action, MSG_PROGRESS updates progress from arg1, and MSG_FINISH closes it.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Receives messages that FFmpegHandler posts while a command runs.
            switch (msg.what) {
                case FFmpegHandler.MSG_PROGRESS:
                    int progress = msg.arg1; //当前进度
                    int duration = msg.arg2; //当前视频总时间

                    // Progress goes to the builder, which feeds the dialog it created.
                    builder.setProgress(progress);
                    LogUtil.e("-------------------", "FFmpegHandler.MSG_PROGRESS" + progress);

                    break;
                case FFmpegHandler.MSG_FINISH:
                    dialog.dismiss();
                    break;
                case FFmpegHandler.MSG_BEGIN:
                    // Each begin resets progress to 0 and wires the dialog's cancel action to
                    // ffmpegHandler.cancelExecute(true). The dialog is shown only if it is not
                    // already showing, so repeated begin messages do not reopen it.
                    builder.setProgress(0).setOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ffmpegHandler.cancelExecute(true);
                        }
                    });
                    if(!dialog.isShowing()){
                        dialog.show();
                    }
                    break;
            }
            // Returning false lets Handler.handleMessage run too, as the Handler.Callback contract
            // defines; the base Handler's handleMessage does nothing.
            return false;
        }
    });
}
