/*
 * Home page that opens each tool screen of the app from sixteen labelled entries, four shortcut
 * cards and a text search. Every route ends in openTool, which stores the index in pending and, by
 * the NEEDS entry at that index, launches AudioListActivity to pick audio, opens an EasyPhotos
 * picker for one video, or starts the screen at once. The two result handlers then start
 * TOOLS[pending] with the picked file's path. TOOLS, NEEDS and the entries array are parallel and
 * must keep the same order and length.
 */
package com.jalderel.audio.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraMainOneBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.ui.mime.audio.VideoAudioSynthesisActivity;
import com.jalderel.audio.ui.mime.blank.BlankActivity;
import com.jalderel.audio.ui.mime.clip.AudioClipActivity;
import com.jalderel.audio.ui.mime.cover.CoverActivity;
import com.jalderel.audio.ui.mime.establish.EstablishActivity;
import com.jalderel.audio.ui.mime.extract.AudioExtractActivity;
import com.jalderel.audio.ui.mime.fadeIn.FadeInActivity;
import com.jalderel.audio.ui.mime.introduction.IntroductionActivity;
import com.jalderel.audio.ui.mime.inverted.InvertedActivity;
import com.jalderel.audio.ui.mime.speed.VariableSpeedActivity;
import com.jalderel.audio.ui.mime.splicing.SplicingActivity;
import com.jalderel.audio.ui.mime.stereo.StereoActivity;
import com.jalderel.audio.ui.mime.toText.AudioToTextActivity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
import com.jalderel.audio.ui.mime.transformation.TransformationActivity;
import com.jalderel.audio.ui.mime.volume.VolumeAdjustActivity;
import com.jalderel.audio.utils.GlideEngine;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 首页, every tool of the app
 * </pre>
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    /**
     * What a tool needs before its screen opens; these are the values held in NEEDS.
     */
    private static final int NONE = 0;
    private static final int AUDIO = 1;
    private static final int VIDEO = 2;
    /**
     * Request code for the video picker, checked again in onActivityResult to tell its result
     * apart.
     */
    private static final int REQUEST_VIDEO = 37;

    // One entry per tool, in the order of tv_01 .. tv_16: its screen and what it needs first.
    private static final Class<?>[] TOOLS = {TransformationActivity.class, VariableSpeedActivity.class,
            VolumeAdjustActivity.class, FadeInActivity.class, InvertedActivity.class, StereoActivity.class,
            SplicingActivity.class, AudioClipActivity.class, CoverActivity.class, BlankActivity.class,
            AudioExtractActivity.class, VideoAudioSynthesisActivity.class, AudioToTextActivity.class,
            EstablishActivity.class, EstablishActivity.class, EstablishActivity.class};
    /**
     * Entry i needs NEEDS[i]: index 7 (tv_08, clip) is AUDIO, so clip first asks for an audio
     * file, while index 6 (join) is NONE and opens directly.
     */
    private static final int[] NEEDS = {NONE, AUDIO, AUDIO, AUDIO, AUDIO, AUDIO, NONE, AUDIO, AUDIO, NONE,
            VIDEO, VIDEO, NONE, NONE, NONE, NONE};

    /**
     * Index of the tool waiting for a picked file, -1 before any tool has been opened. It is not
     * reset after a result, so each result goes to the tool opened last.
     */
    private int pending = -1;
    private TextView[] entries;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick, a missing intent or no pending tool starts nothing.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && pending >= 0) {
                        // AudioListActivity returns the chosen AudioItem under "audio"; its url
                        // becomes "path" and its media id is passed as the string "id".
                        AudioItem audioItem = (AudioItem) result.getData().getSerializableExtra("audio");
                        Bundle bundle = new Bundle();
                        bundle.putString("path", audioItem.getUrl());
                        bundle.putString("id", String.valueOf(audioItem.getId()));
                        skipAct(TOOLS[pending], bundle);
                    }
                }
            });

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // Array position is the tool index (tv01 is index 0), so reordering these views breaks the
        // mapping to TOOLS and NEEDS.
        entries = new TextView[]{binding.tv01, binding.tv02, binding.tv03, binding.tv04, binding.tv05, binding.tv06,
                binding.tv07, binding.tv08, binding.tv09, binding.tv10, binding.tv11, binding.tv12, binding.tv13,
                binding.tv14, binding.tv15, binding.tv16};
        View[] others = {binding.con01, binding.con02, binding.con03, binding.con04, binding.ivIntroduction, binding.ivSearch};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        for (View other : others) {
            other.setOnClickListener(this);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Compared by view identity; a click on any entry opens the tool at its position and stops
        // here.
        for (int i = 0; i < entries.length; i++) {
            if (v == entries[i]) {
                openTool(i);
                return;
            }
        }
        // The four cards are the most used tools: clip, join, format conversion and audio from a video.
        if (id == R.id.con_01) {
            // Card indices into TOOLS: clip (7) and extract (10) go through a picker first, while
            // join (6) and conversion (0) open directly.
            openTool(7);
        } else if (id == R.id.con_02) {
            openTool(6);
        } else if (id == R.id.con_03) {
            openTool(0);
        } else if (id == R.id.con_04) {
            openTool(10);
        } else if (id == R.id.iv_introduction) {
            skipAct(IntroductionActivity.class, new Bundle());
        } else if (id == R.id.iv_search) {
            // The typed text is trimmed before matching, so spaces alone count as empty.
            search(binding.etSearch.getText().toString().trim());
        }
    }

    private void search(String text) {
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入要搜索的功能");
            return;
        }
        // Plain, case-sensitive substring match against the entry labels in index order, so the
        // first match wins; if tv_14 and tv_15 both contain the text, index 13 opens.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].getText().toString().contains(text)) {
                openTool(i);
                return;
            }
        }
        ToastUtils.showShort("没有找到\"" + text + "\"相关的功能");
    }

    /**
     * Single path to every tool; pending is set before any picker starts because both result
     * handlers read it.
     */
    private void openTool(int index) {
        pending = index;
        if (NEEDS[index] == AUDIO) {
            audioLauncher.launch(new Intent(mContext, AudioListActivity.class));
        } else if (NEEDS[index] == VIDEO) {
            // The album is limited to one video, so the result list is read at index 0 below.
            EasyPhotos.createAlbum(this, false, false, new GlideEngine())
                    .setCount(1)
                    .onlyVideo()
                    .setFileProviderAuthority("com.txjjy.ypjjq.fileprovider")
                    .start(REQUEST_VIDEO);
        } else {
            Bundle bundle = new Bundle();
            // Index 15 is the last of the three EstablishActivity entries and the only one that
            // adds type "dubbing"; indexes 13 and 14 open the same screen with an empty bundle.
            if (index == 15) {
                bundle.putString("type", "dubbing");
            }
            skipAct(TOOLS[index], bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the video picker's request code is handled here; audio picks come back through
        // audioLauncher.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && data != null && pending >= 0) {
            ArrayList<Photo> videos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            Bundle bundle = new Bundle();
            // A video tool gets only the file path, while an audio tool also gets the media id.
            bundle.putString("path", videos.get(0).path);
            skipAct(TOOLS[pending], bundle);
        }
    }
}
