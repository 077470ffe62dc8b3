/*
 * Checks the stereo tool on a 2 s mono mp3 opened by path, started and confirmed. The result must
 * be saved as a WAV holding 16-bit little-endian PCM in two channels. It must keep its 2 s length
 * within 0.1 s, and the screen then finishes.
 */
package com.jalderel.audio.ui.mime.stereo;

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
public class StereoActivityTest {

    /** A mono mp3 is saved as a two-channel PCM WAV. */
    @Test
    public void makesAStereoWav() throws Exception {
        device();
        File in = tone(Environment.DIRECTORY_MUSIC, "mono tone.mp3", 2);
        StereoActivity screen = Robolectric.buildActivity(StereoActivity.class,
                new Intent().putExtra("path", in.getPath())).setup().get();
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_stereo");
        assertEquals("wav", probe(out, "format=format_name"));
        assertEquals("pcm_s16le", probe(out, "stream=codec_name"));
        // probe returns text, so the channel count is compared as the string 2.
        assertEquals("2", probe(out, "stream=channels"));
        assertEquals(2.0, seconds(out), 0.1);
        assertTrue(screen.isFinishing());
    }
}
