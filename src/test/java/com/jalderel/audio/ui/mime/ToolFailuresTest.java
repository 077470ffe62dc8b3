package com.jalderel.audio.ui.mime;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.jalderel.audio.R;
import com.jalderel.audio.ui.mime.extract.AudioExtractActivity;
import com.jalderel.audio.ui.mime.fadeIn.FadeInActivity;
import com.jalderel.audio.ui.mime.inverted.InvertedActivity;
import com.jalderel.audio.ui.mime.speed.VariableSpeedActivity;
import com.jalderel.audio.ui.mime.stereo.StereoActivity;
import com.jalderel.audio.ui.mime.transformation.TransformationActivity;
import com.jalderel.audio.ui.mime.volume.VolumeAdjustActivity;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the single-file tools do when ffmpeg fails, and when the user leaves during a preview. */
@RunWith(RobolectricTestRunner.class)
public class ToolFailuresTest {

    /** The source is gone by the time the user saves: each tool says so, saves nothing and stays open. */
    @Test
    public void failedRunsSaveNothing() throws Exception {
        device();
        // tone.wav is made again before each screen because openOnGoneSource deletes it; ffmpeg
        // runs with -y, so rewriting the same name is accepted.
        Activity screen = openOnGoneSource(TransformationActivity.class, tone(Environment.DIRECTORY_MUSIC, "tone.wav", 3));
        screen.findViewById(R.id.iv_01).performClick();
        fails(screen, R.id.tv_start, "格式转换失败,请重试");
        // Sliders are moved before saving on the screens that have them; the save button itself is
        // the same tv_start for six of the seven screens.
        screen = openOnGoneSource(VolumeAdjustActivity.class, tone(Environment.DIRECTORY_MUSIC, "tone.wav", 3));
        ((BubbleSeekBar) screen.findViewById(R.id.seek_volume)).setProgress(0.4f);
        fails(screen, R.id.tv_start, "音量调整失败,请重试");
        screen = openOnGoneSource(FadeInActivity.class, tone(Environment.DIRECTORY_MUSIC, "tone.wav", 3));
        ((BubbleSeekBar) screen.findViewById(R.id.seek_01)).setProgress(1);
        fails(screen, R.id.tv_start, "处理失败,请重试");
        fails(openOnGoneSource(InvertedActivity.class, tone(Environment.DIRECTORY_MUSIC, "tone.wav", 3)),
                R.id.tv_start, "倒放失败,请重试");
        fails(openOnGoneSource(StereoActivity.class, tone(Environment.DIRECTORY_MUSIC, "tone.wav", 3)),
                R.id.tv_start, "立体声解析失败,请重试");
        screen = openOnGoneSource(VariableSpeedActivity.class, tone(Environment.DIRECTORY_MUSIC, "tone.wav", 3));
        ((BubbleSeekBar) screen.findViewById(R.id.seek_speed)).setProgress(0.6f);
        fails(screen, R.id.tv_start, "音速调整失败,请重试");
        // The extract screen takes a 1 s video with a 1000 Hz tone as its source, and its save
        // button is tv_01.
        fails(openOnGoneSource(AudioExtractActivity.class, video("clip.mp4", 1, 1000)), R.id.tv_01, "WAV格式转换失败,请重试");
    }

    /** Leaving while the preview plays stops the player and the clock that moves its time label. */
    @Test
    public void leavingStopsThePreview() throws Exception {
        device();
        File source = tone(Environment.DIRECTORY_MUSIC, "tone.wav", 6);
        // Both screens run in the same test, and the same six-second tone serves both as their
        // source.
        for (Class<? extends Activity> type : Arrays.asList(FadeInActivity.class, VolumeAdjustActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type,
                    new Intent().putExtra("path", source.getPath())).setup();
            TextView current = screen.get().findViewById(R.id.tv_current);
            screen.get().findViewById(R.id.iv_play).performClick();
            // 1100 ms of main-looper clock is just past one second, so a ticking label reads
            // "00:01".
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            assertEquals("00:01", current.getText().toString());
            // After the full pause, stop and destroy sequence, two more seconds of clock run. An
            // unchanged "00:01" shows no timer is still posting updates; the simple class name in
            // the message tells which screen failed.
            screen.pause().stop().destroy();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(type.getSimpleName(), "00:01", current.getText().toString());
        }
    }

    private static Activity openOnGoneSource(Class<? extends Activity> type, File source) {
        // The screen receives the path in onCreate while the file still exists. The file is gone
        // only when saving starts.
        Activity screen = Robolectric.buildActivity(type, new Intent().putExtra("path", source.getPath())).setup().get();
        // The assertion makes sure the file was really removed, so the later failure comes from
        // the missing source.
        assertTrue(source.delete());
        return screen;
    }

    /**
     * fails() presses the button, then confirm() requires a showing AlertDialog and presses its
     * positive button. waitFor then polls, 50 ms at a time for up to 600 steps, until the latest
     * toast equals the expected text while io runs on rx threads.
     */
    private static void fails(Activity screen, int button, String toast) throws Exception {
        screen.findViewById(button).performClick();
        confirm();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The database persists across the screens of one test, so this also checks that no
        // earlier screen saved a record.
        assertTrue(records("type_audio").isEmpty());
        assertFalse(screen.isFinishing());
    }
}
