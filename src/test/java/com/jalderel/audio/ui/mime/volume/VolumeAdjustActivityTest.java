/*
 * Drives the volume screen under Robolectric: it opens a 2-second mp3 tone, sets the slider to 0.4
 * and starts saving, then checks the saved file's codec, length and loudness.
 */
package com.jalderel.audio.ui.mime.volume;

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

@RunWith(RobolectricTestRunner.class)
public class VolumeAdjustActivityTest {

    /** At 0.4 the saved file, in the source's format, is 8 dB quieter (20 log 0.4). */
    @Test
    public void savesAtTheChosenVolume() throws Exception {
        device();
        File in = tone(Environment.DIRECTORY_MUSIC, "loud.mp3", 2);
        VolumeAdjustActivity screen = Robolectric.buildActivity(VolumeAdjustActivity.class,
                new Intent().putExtra("path", in.getPath())).setup().get();
        ((BubbleSeekBar) screen.findViewById(R.id.seek_volume)).setProgress(0.4f);
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_volume");
        assertEquals("mp3", probe(out, "stream=codec_name"));
        assertEquals(2.0, seconds(out), 0.1);
        // Since 20·log10(0.4) ≈ -7.96 dB, the output level over 0 to 2 s must lie within 0.5 dB of
        // the input level minus 7.96.
        assertEquals(levelDb(in, 0, 2) - 7.96, levelDb(out, 0, 2), 0.5);
    }
}
