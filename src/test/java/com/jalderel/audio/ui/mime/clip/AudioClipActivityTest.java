/*
 * Exercises the clip screen on a 4 s mp3. Playback advances the shown time under a fake clock. Two
 * taps on the lower waveform mark a span, deleting it redraws the upper waveform at the remaining
 * length, and saving writes a type_clip mp3 of that length. The taps rely on the lower waveform
 * being laid out at its real width.
 */
package com.jalderel.audio.ui.mime.clip;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalderel.audio.R;
import com.v.audio.view.WaveformView_1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioClipActivityTest {

    /** Plays a 4 s tone, marks 1 s .. 3 s on the lower waveform, deletes that part and saves the 2 s left. */
    @Test
    public void deletesTheMarkedPartAndSaves() throws Exception {
        device();
        File in = tone(Environment.DIRECTORY_MUSIC, "tone.mp3", 4);
        AudioClipActivity screen = Robolectric.buildActivity(AudioClipActivity.class,
                new Intent().putExtra("path", in.getPath())).setup().get();
        WaveformView_1 lower = screen.findViewById(R.id.waveview);
        WaveformView_1 upper = screen.findViewById(R.id.waveview1);
        // A width above zero means layout has run, which the pixel-positioned taps below need.
        waitFor(() -> lower.getWidth() > 0);
        assertEquals("00:04", ((TextView) screen.findViewById(R.id.tv_total_time)).getText().toString());

        screen.findViewById(R.id.iv_play).performClick();
        // Idling the main looper for 2 s moves the fake clock, so the current time reads 00:02
        // without real waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:02", ((TextView) screen.findViewById(R.id.tv_current_time)).getText().toString());
        screen.findViewById(R.id.iv_pause).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_play).getVisibility());

        // 60dp a second at mdpi: taps at 3 s and then 1 s mark the part 1 s .. 3 s.
        tap(lower, 180);
        // At 60 px a second, 180 px falls at 3 s and 60 px at 1 s.
        tap(lower, 60);
        screen.findViewById(R.id.ib_wav_del).performClick();
        waitFor(() -> upper.pixelsToMillisecsTotal() > 0);
        // 4 s minus the marked 2 s leaves 2000 ms, within 100 ms.
        assertEquals(2000, upper.pixelsToMillisecsTotal(), 100);

        screen.findViewById(R.id.save).performClick();
        confirm();
        File out = savedAudio(1, "type_clip");
        assertTrue(out.getName().endsWith(".mp3"));
        // The saved mp3 keeps the same 2 s, within 0.15 s.
        assertEquals(2.0, seconds(out), 0.15);
    }

    /**
     * A down at time 0 and an up 10 ms later at the same x make a tap rather than a drag. The y
     * coordinate is fixed at 10.
     */
    private static void tap(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
