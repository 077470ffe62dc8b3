/*
 * Tests the screen that puts music onto a video. Setup makes a 3 s video and a 4 s mp3, opens the
 * screen on the video, checks the player is playing it, and picks the mp3 by name. It then waits
 * until the waveform length and four time ticks are drawn. Each export test taps iv_01, confirms,
 * and reads the newest type_video record. The video's 1000 Hz band must be present or absent
 * depending on whether iv_switch was tapped, and the 440 Hz music band must be present. The
 * failure test reuses the same opened screen for a missing track and then a missing video.
 */
package com.jalderel.audio.ui.mime.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.VideoView;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.RecordEntity;
import com.v.audio.view.WaveformView_1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Ffprobe;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Music for a 3 s video (1000 Hz sound): a picked 4 s mp3 (440 Hz) is mixed in or replaces the sound. */
@RunWith(RobolectricTestRunner.class)
public class VideoAudioSynthesisActivityTest {
    private VideoAudioSynthesisActivity screen;
    private File video;

    @Before
    public void pickMusic() throws Exception {
        device();
        video = video("holiday clip.mp4", 3, 1000);
        tone(Environment.DIRECTORY_MUSIC, "theme music.mp3", 4);
        screen = Robolectric.buildActivity(VideoAudioSynthesisActivity.class,
                new Intent().putExtra("path", video.getPath())).setup().get();
        VideoView player = screen.findViewById(R.id.player);
        assertEquals(video.getPath(), player.getUrl());
        assertTrue(player.isPlaying());
        pickAudio(screen, screen.findViewById(R.id.iv_add), "theme music.mp3");
        WaveformView_1 wave = screen.findViewById(R.id.waveview02);
        ViewGroup ticks = screen.findViewById(R.id.ll_time_counter02);
        // Both conditions are awaited, because the waveform and its ticks are filled in after the
        // pick. Four ticks match the 4 s track, and the total must be 4000 ms within 60 ms.
        waitFor(() -> wave.pixelsToMillisecsTotal() > 0 && ticks.getChildCount() == 4);
        assertEquals(4000, wave.pixelsToMillisecsTotal(), 60);
    }

    @Test
    public void keepingTheOriginalSoundMixesBoth() throws Exception {
        File out = export(true);
        assertTrue(bandLevelDb(out, 1000) > -40);
        assertTrue(bandLevelDb(out, 440) > -40);
    }

    @Test
    public void otherwiseTheMusicReplacesTheSound() throws Exception {
        File out = export(false);
        // Below -55 dB counts as absent and above -40 dB as present. The gap keeps slight leakage
        // in a band from flipping either result.
        assertTrue(bandLevelDb(out, 1000) < -55);
        assertTrue(bandLevelDb(out, 440) > -40);
        // The output's folder must hold exactly two entries, so any extra file left there by the
        // replace export fails the test.
        assertEquals(2, out.getParentFile().list().length);
    }

    /** A picked track removed since the list showed it, then a video gone before the export: both fail and say so. */
    @Test
    public void failuresAreReportedAndSaveNothing() throws Exception {
        AudioItem gone = new AudioItem();
        gone.setUrl(new File(video.getParentFile(), "removed.mp3").getPath());
        ShadowActivity.IntentForResult pick = chooseAudio(screen, screen.findViewById(R.id.iv_add));
        // The pick is delivered straight through the activity result registry with an AudioItem
        // whose file does not exist, so the track's conversion fails.
        screen.getActivityResultRegistry().dispatchResult(pick.requestCode, Activity.RESULT_OK, new Intent().putExtra("audio", gone));
        waitFor(() -> "wav格式转换失败,请重试".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting the video before the press makes the merge fail. The screen must then stay open
        // with no type_video record.
        assertTrue(video.delete());
        screen.findViewById(R.id.tv_01).performClick();
        confirm();
        waitFor(() -> "合并失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(records("type_video").isEmpty());
        assertFalse(screen.isFinishing());
    }

    /**
     * Tapping iv_switch first selects keeping the original sound.
     */
    private File export(boolean keepOriginal) throws Exception {
        if (keepOriginal) {
            screen.findViewById(R.id.iv_switch).performClick();
        }
        // The count taken before the press lets waitFor detect the new record, which is then read
        // from index 0.
        int saved = records("type_video").size();
        screen.findViewById(R.id.tv_01).performClick();
        confirm();
        waitFor(() -> records("type_video").size() > saved);
        RecordEntity record = records("type_video").get(0);
        File out = new File(record.getPath());
        assertEquals("type_video_synthesis", record.getFunction());
        assertEquals("160x120", Ffprobe.videoSize(out.getPath()));
        assertEquals("audio", probe(out, "stream=codec_type"));
        // The output runs 4 s, the music's length, not the video's 3 s, within 0.15 s. The picture
        // keeps the video's 160x120 size.
        assertEquals(4.0, seconds(out), 0.15);
        assertTrue(screen.isFinishing());
        return out;
    }
}
