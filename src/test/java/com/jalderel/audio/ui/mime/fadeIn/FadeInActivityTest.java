/*
 * Applies a 1 s fade-in and a 1.5 s fade-out to a 4 s WAV. The source and output levels are then
 * compared in chosen time windows, and the saved type_fadein file is checked for its codec and its
 * 4 s length.
 */
package com.jalderel.audio.ui.mime.fadeIn;

import android.content.Intent;
import android.os.Environment;

import com.jalderel.audio.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FadeInActivityTest {

    /** A 1 s fade-in and a 1.5 s fade-out make the first and last moments quiet. */
    @Test
    public void fadesInAndOut() throws Exception {
        device();
        File in = tone(Environment.DIRECTORY_MUSIC, "tone 4s.wav", 4);
        FadeInActivity screen = Robolectric.buildActivity(FadeInActivity.class,
                new Intent().putExtra("path", in.getPath())).setup().get();
        ((BubbleSeekBar) screen.findViewById(R.id.seek_01)).setProgress(1);
        ((BubbleSeekBar) screen.findViewById(R.id.seek_02)).setProgress(1.5f);
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_fadein");
        assertEquals("pcm_s16le", probe(out, "stream=codec_name"));
        assertEquals(4.0, seconds(out), 0.1);
        // The window from 1.5 s to 2.0 s lies after the 1 s fade-in and before 4 - 1.5 = 2.5 s, so
        // it must match the source within 0.5 dB. The first and last 0.2 s must be at least 10 dB
        // quieter.
        double full = levelDb(in, 1.5, 0.5);
        assertEquals(full, levelDb(out, 1.5, 0.5), 0.5);
        assertTrue(levelDb(out, 0, 0.2) < full - 10);
        assertTrue(levelDb(out, 3.8, 0.2) < full - 10);
        assertTrue(screen.isFinishing());
    }
}
