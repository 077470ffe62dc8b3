/*
 * Checks the speed tool on a 3 s WAV opened by path. The play button runs a preview whose clock
 * moves forward, and a second click pauses it. Saving at 0.2x must then store a WAV stretched to
 * the matching length, after which the screen finishes.
 */
package com.jalderel.audio.ui.mime.speed;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.jalderel.audio.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VariableSpeedActivityTest {

    /** The play button previews the file; saving at 0.2x gives a WAV five times longer. */
    @Test
    public void previewsThenSavesAtTheChosenSpeed() throws Exception {
        device();
        File in = tone(Environment.DIRECTORY_MUSIC, "voice memo.wav", 3);
        VariableSpeedActivity screen = Robolectric.buildActivity(VariableSpeedActivity.class,
                new Intent().putExtra("path", in.getPath())).setup().get();
        TextView current = screen.findViewById(R.id.tv_current);
        screen.findViewById(R.id.iv_play).performClick();
        // Idling the main looper for 2 s lets the playback timer post its updates. The duration
        // then shows 00:03, and the position must have left 00:00.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:03", ((TextView) screen.findViewById(R.id.tv_duration)).getText().toString());
        String playedTo = current.getText().toString();
        assertNotEquals("00:00", playedTo);
        // A second click pauses: the position no longer moves.
        screen.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(playedTo, current.getText().toString());

        ((BubbleSeekBar) screen.findViewById(R.id.seek_speed)).setProgress(0.2f);
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_speed");
        assertEquals("wav", probe(out, "format=format_name"));
        assertEquals(15.0, seconds(out), 0.1);
        assertTrue(screen.isFinishing());
    }
}
