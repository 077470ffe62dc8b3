/*
 * Checks that the reverse tool plays a file backwards. A 3 s tone that fades in through ffmpeg's
 * afade filter is opened by path, the start button is pressed and the dialog confirmed. The saved
 * result must be an mp3 of the same length whose loudness now falls instead of rising.
 */
package com.jalderel.audio.ui.mime.inverted;

import android.content.Intent;
import android.os.Environment;

import com.jalderel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvertedActivityTest {

    /** A tone that swells over 3 s comes back fading away. */
    @Test
    public void reversesTheAudio() throws Exception {
        device();
        File in = tone(Environment.DIRECTORY_MUSIC, "swell tone.mp3", 3, "-af", "afade=t=in:d=3");
        InvertedActivity screen = Robolectric.buildActivity(InvertedActivity.class,
                new Intent().putExtra("path", in.getPath())).setup().get();
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_inverted");
        assertEquals("mp3", probe(out, "stream=codec_name"));
        assertEquals(seconds(in), seconds(out), 0.1);
        // The input must really swell, at least 10 dB louder near its end than at its start, or
        // the reversed check below would prove nothing.
        assertTrue(levelDb(in, 0, 0.5) < levelDb(in, 2.4, 0.5) - 10);
        assertTrue(levelDb(out, 0, 0.5) > levelDb(out, 2.4, 0.5) + 10);
        assertTrue(screen.isFinishing());
    }
}
