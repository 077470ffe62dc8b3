/*
 * Edits one video with FFmpeg. initView builds the effect buttons and a thumbnail strip, then
 * loadThumbs measures the video and extracts ten frames on an io thread. Thumbnail taps in
 * chooseThumb set startMs and endMs and effect taps fill the effects list, while the cut view and
 * seek bar are read only when saving. After the save dialog and the event callback, runFFmpeg
 * turns every choice into one ffmpeg command, runs it on an io thread and records the output file
 * through the record DAO; saving is refused while duration is still 0.
 */
package com.jalderel.audio.ui.mime.video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.v.audio.utils.DensityUtil;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityVideoEditBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.entitys.VideoEditInfo;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Video edit screen for the "videoPath" extra. Trim tab: ten thumbnails, a tap on one and then on
 * another keeps the part from the first to the end of the second. Effect tab: filters toggled on
 * and off. Cut tab: the CutView frame over the preview is the crop. Speed tab: 0.5x to 2x. A tap
 * on the title bar saves the video with all of them applied.
 */
public class VideoEditActivity extends BaseActivity<ActivityVideoEditBinding, BasePresenter> {

    /**
     * Paired by index with EFFECT_FILTERS; each button shows the name and carries the filter
     * string as its tag.
     */
    private static final String[] EFFECT_NAMES = {"黑白", "怀旧", "反色"};
    /**
     * ffmpeg video filter expressions, appended unchanged to the -vf chain when their effect is
     * on.
     */
    private static final String[] EFFECT_FILTERS = {"hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", "negate"};

    private String videoPath;
    /**
     * Used for both frame extraction and the final encode, each time through executeSync on an io
     * thread.
     */
    private FFmpegHandler ffmpegHandler;
    /**
     * Video length in ms from getLocalVideoDuration; 0 or less means unreadable, and it is also
     * the end of the untrimmed range.
     */
    private int duration;
    /** The kept part in ms. */
    private int startMs;
    /**
     * End of the kept part in ms; equals duration until a trim is chosen.
     */
    private int endMs;
    /** Thumbnail tapped first while the second tap is awaited, else -1. */
    private int firstThumb = -1;
    /**
     * Filled by loadThumbs in time order; the strip adapter reads it directly.
     */
    private final List<VideoEditInfo> thumbs = new ArrayList<>();
    /**
     * Active filter strings in the order they were switched on; runFFmpeg appends them after the
     * crop.
     */
    private final List<String> effects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_edit);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        // May be null or empty; loadThumbs then reports length 0 and makes no frames.
        videoPath = getIntent().getStringExtra("videoPath");

        // Speed picker from 0.5x to 2x in three sections, with stops at 0.5, 1.0, 1.5 and 2.0; it
        // starts at 1.0, which runFFmpeg treats as no speed change.
        binding.seekBar.getConfigBuilder()
                .min(0.5f)
                .max(2)
                .progress(1.0f)
                .floatType()
                .sectionCount(3)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorOrangeFB7))
                .showSectionText()
                .showThumbText()
                .build();

        for (int i = 0; i < EFFECT_NAMES.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(EFFECT_NAMES[i]);
            textView.setTag(EFFECT_FILTERS[i]);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
            textView.setPadding(DensityUtil.dip2px(16), DensityUtil.dip2px(16), DensityUtil.dip2px(16), DensityUtil.dip2px(16));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap switches the effect on or off; they apply in the order chosen.
                    String filter = (String) v.getTag();
                    // remove returns whether the filter was present, so a single call both
                    // switches it off and tells the new state.
                    boolean on = !effects.remove(filter);
                    if (on) {
                        effects.add(filter);
                    }
                    ((TextView) v).setTextColor(ContextCompat.getColor(mContext, on ? R.color.colorOrangeFB7 : R.color.colorWhiteFFF));
                }
            });
            binding.llEffectContainer.addView(textView);
        }

        binding.videoThumbListview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.videoThumbListview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(mContext);
                // Fixed at 48dp wide and the full strip height; frames are centre-cropped to fit.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(48), ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                Glide.with(mContext).load(thumbs.get(position).path).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time and can be NO_POSITION (-1), which
                        // chooseThumb ignores.
                        chooseThumb(holder.getBindingAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return thumbs.size();
            }
        });
        // Thumbnails load after the adapter is set, so notifyDataSetChanged in the result has an
        // adapter to refresh.
        loadThumbs();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.llTrimTab.setOnClickListener(this);
        binding.llEffectTab.setOnClickListener(this);
        binding.llCutTab.setOnClickListener(this);
        binding.llSpeedTab.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_trim_tab:
                showTab(0);
                break;
            case R.id.ll_effect_tab:
                showTab(1);
                break;
            case R.id.ll_cut_tab:
                showTab(2);
                break;
            case R.id.ll_speed_tab:
                showTab(3);
                break;
            case R.id.toolbar:
                // duration is still 0 while frames load or when the video can't be read, so
                // nothing is saved then.
                if (duration <= 0) {
                    ToastUtils.showShort("视频无法读取");
                    return;
                }
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        VTBEventMgr.getInstance().statEventCommon(VideoEditActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                // The encode starts only from the event callback, after the user
                                // confirms.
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

    /** Shows the container and the indicator of tab 0..3 (trim, effect, cut, speed). */
    private void showTab(int tab) {
        View[] containers = {binding.llTrimContainer, binding.hsvEffect, binding.viewCut, binding.llSpeedContainer};
        View[] indicators = {binding.viewTrimIndicator, binding.viewEffectIndicator, binding.viewCutIndicator, binding.viewSpeedIndicator};
        // The four arrays line up by tab index; hidden containers are GONE but hidden indicators
        // are INVISIBLE, so the tab row keeps its layout.
        for (int i = 0; i < containers.length; i++) {
            containers[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            indicators[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * First tap: the part starts at that thumbnail. Second tap: it ends with the later of the two.
     * The tapped frame is shown in the preview.
     */
    private void chooseThumb(int position) {
        // Ignores -1 and positions beyond the current list.
        if (position < 0 || position >= thumbs.size()) {
            return;
        }
        // Example with ten thumbs over 20000 ms (times 0, 2000, …, 18000): tapping index 3 first
        // keeps 6000 ms to the end.
        if (firstThumb < 0) {
            firstThumb = position;
            startMs = (int) thumbs.get(position).time;
            endMs = duration;
        } else {
            // Tapping index 1 next keeps thumbs[1].time to thumbs[4].time, that is 2000 to 8000
            // ms, because each thumb covers up to the next one's time; when the later tap is the
            // last thumb, the end is the full duration.
            int last = Math.max(firstThumb, position);
            startMs = (int) thumbs.get(Math.min(firstThumb, position)).time;
            endMs = last == thumbs.size() - 1 ? duration : (int) thumbs.get(last + 1).time;
            // Reset so that the next tap starts a new range.
            firstThumb = -1;
        }
        // Times shown in seconds with one decimal, 2.0 and 8.0 for the example above.
        binding.videoShootTip.setText(String.format("保留 %.1fs - %.1fs", startMs / 1000f, endMs / 1000f));
        binding.glsurfaceview.setBackground(Drawable.createFromPath(thumbs.get(position).path));
    }

    /** Measures the video and takes ten frames spread over it as thumbnails; the first is the preview. */
    private void loadThumbs() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<Pair<Integer, List<VideoEditInfo>>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Pair<Integer, List<VideoEditInfo>>> emitter) throws Exception {
                        // Length in ms; an empty path skips the measurement and counts as
                        // unreadable.
                        int length = StringUtils.isEmpty(videoPath) ? 0 : VTBStringUtils.getLocalVideoDuration(mContext, videoPath);
                        List<VideoEditInfo> list = new ArrayList<>();
                        if (length <= 0) {
                            emitter.onNext(new Pair<Integer, List<VideoEditInfo>>(length, list));
                            return;
                        }
                        // Each load gets a new directory named with the current time, so frames
                        // from earlier loads are not mixed in.
                        File dir = new File(getCacheDir(), "thumbs" + VTBTimeUtils.currentDateParserLong());
                        dir.mkdirs();
                        // fps=10000/length spreads ten frames over the whole length: for 20000 ms
                        // it is 0.5 fps, one frame every 2 s. -frames:v 10 caps the count,
                        // scale=320:-2 keeps the aspect ratio with an even height, and %02d names
                        // the files 01.jpg upward so they sort in time order.
                        ffmpegHandler.executeSync(new String[]{"ffmpeg", "-i", videoPath, "-vf", "fps=10000/" + length + ",scale=320:-2",
                                "-frames:v", "10", dir + File.separator + "%02d.jpg"}, null);
                        // The exit code is not checked; whatever frames were written are used.
                        String[] names = dir.list();
                        if (names != null) {
                            Arrays.sort(names);
                            for (String name : names) {
                                VideoEditInfo info = new VideoEditInfo();
                                info.path = dir + File.separator + name;
                                // Times are spread over the actual file count, not a fixed ten,
                                // and the long cast keeps size times length from overflowing int;
                                // with ten files over 20000 ms, file 3 gets 6000.
                                info.time = (long) list.size() * length / names.length;
                                list.add(info);
                            }
                        }
                        // Length and frames travel together, so the main thread sets duration and
                        // the strip from one result.
                        emitter.onNext(new Pair<Integer, List<VideoEditInfo>>(length, list));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Integer, List<VideoEditInfo>>>() {
                    @Override
                    public void accept(Pair<Integer, List<VideoEditInfo>> result) throws Exception {
                        hideLoadingDialog();
                        // duration and endMs are set even when the video is unreadable, leaving
                        // the save gate at 0.
                        duration = result.first;
                        endMs = duration;
                        if (duration <= 0) {
                            ToastUtils.showShort("视频无法读取");
                            return;
                        }
                        thumbs.clear();
                        thumbs.addAll(result.second);
                        binding.videoThumbListview.getAdapter().notifyDataSetChanged();
                        if (!thumbs.isEmpty()) {
                            // The first frame serves as the preview until a thumbnail is tapped.
                            binding.glsurfaceview.setBackground(Drawable.createFromPath(thumbs.get(0).path));
                        }
                    }
                });
    }

    /** Writes the kept part, cropped, with the effects and at the chosen speed, as a new mp4. */
    private void runFFmpeg() {
        // The choices are read on the main thread; the io work does not touch the views.
        float[] cut = binding.viewCut.getCutArr();
        float speed = binding.seekBar.getProgressFloat();
        List<String> filters = new ArrayList<>();
        // cut holds left, top, right and bottom as fractions of the frame, and the full frame 0,
        // 0, 1, 1 adds no crop; cut {0.25, 0.5, 0.75, 1} on 1920x1080 gives a 960x540 crop at x
        // 480, y 540.
        if (cut[0] > 0 || cut[1] > 0 || cut[2] < 1 || cut[3] < 1) {
            // Fractions of the frame; width and height kept even for the encoder.
            filters.add("crop=trunc(iw*" + (cut[2] - cut[0]) + "/2)*2:trunc(ih*" + (cut[3] - cut[1]) + "/2)*2:iw*" + cut[0] + ":ih*" + cut[1]);
        }
        // Effects follow the crop, so they apply to the cropped picture.
        filters.addAll(effects);
        if (speed != 1) {
            // Dividing timestamps by the speed plays faster above 1: at 2, each frame's time is
            // halved.
            filters.add("setpts=PTS/" + speed);
        }
        // With no filter, speed 1 and the full range, the output would match the input, so the
        // save stops here.
        if (filters.isEmpty() && startMs == 0 && endMs == duration) {
            ToastUtils.showShort("当前视频没有改变,无需保存");
            return;
        }
        // -ss and -t come before -i, so they seek and limit the input in seconds: startMs 2000 and
        // endMs 8000 give -ss 2.0 -t 6.0.
        final List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-ss", String.valueOf(startMs / 1000.0),
                "-t", String.valueOf((endMs - startMs) / 1000.0), "-i", videoPath));
        if (!filters.isEmpty()) {
            command.add("-vf");
            // All filters join into one comma-separated chain, applied in list order.
            command.add(TextUtils.join(",", filters));
        }
        if (speed != 1) {
            command.add("-af");
            // The audio tempo changes by the same factor, so the sound stays in step with the
            // faster or slower picture.
            command.add("atempo=" + speed);
        }

        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        // The output is named with the current time, so each save makes a new
                        // file; its path goes last in the command as ffmpeg's output.
                        String newPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator
                                + VTBTimeUtils.currentDateParserLong() + ".mp4";
                        command.add(newPath);
                        int code = ffmpegHandler.executeSync(command.toArray(new String[0]), null);
                        // Exit code 0 means success; any other code sends an empty string, which
                        // the consumer reports as failure.
                        emitter.onNext(code == 0 ? newPath : "");
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("视频编辑失败,请重试");
                            return;
                        }
                        ToastUtils.showShort("视频编辑成功,存储路径" + s);
                        RecordEntity recordEntity = new RecordEntity();
                        recordEntity.setName(new File(s).getName());
                        recordEntity.setPath(s);
                        // The duration is measured again from the written file, because trim and
                        // speed change it.
                        recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, s)));
                        // Saved with type "type_video"; lists built on RecordListFragment show
                        // only the type they query.
                        recordEntity.setType("type_video");
                        recordEntity.setFunction("type_video_edit");
                        recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                        DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                    }
                });
    }
}
