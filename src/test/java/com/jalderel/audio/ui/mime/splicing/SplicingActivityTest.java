/*
 * Before each test, loads a 3 s mp3 and a 4 s stereo 48 kHz WAV into the two slots of the splicing
 * screen, checking each waveform and its time ruler. The tests then save the tracks either joined
 * end to end or mixed. A join must last 3 + 4 = 7 s, and a mix must last as long as the longer
 * track, 4 s.
 */
package com.jalderel.audio.ui.mime.splicing;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.jalderel.audio.R;
import com.v.audio.view.WaveformView_1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Two tracks picked from the local audio list (the mp3 converted first), then joined or mixed. */
@RunWith(RobolectricTestRunner.class)
public class SplicingActivityTest {
    /**
     * The screen with both tracks loaded, built again by pickBothTracks for each test.
     */
    private SplicingActivity screen;

    @Before
    public void pickBothTracks() throws Exception {
        device();
        tone(Environment.DIRECTORY_MUSIC, "short.mp3", 3);
        tone(Environment.DIRECTORY_MUSIC, "long.wav", 4, "-ac", "2", "-ar", "48000");
        screen = Robolectric.buildActivity(SplicingActivity.class).setup().get();
        pickAudio(screen, screen.findViewById(R.id.iv_add), "short.mp3");
        pickAudio(screen, screen.findViewById(R.id.iv_add02), "long.wav");
        assertShown(R.id.waveview, R.id.ll_time_counter1, 3);
        assertShown(R.id.waveview02, R.id.ll_time_counter02, 4);
    }

    /** The waveform holds the whole file and lies under a ruler of one 60dp cell per second. */
    private void assertShown(int wave, int ruler, int seconds) throws Exception {
        WaveformView_1 view = screen.findViewById(wave);
        ViewGroup ticks = screen.findViewById(ruler);
        // The waveform measures itself and the ruler fills in asynchronously. The checks therefore
        // wait for a nonzero total, some ticks and a finished layout.
        waitFor(() -> view.pixelsToMillisecsTotal() > 0 && ticks.getChildCount() > 0 && !view.isLayoutRequested());
        // For long.wav this means 4000 ms within 60 ms, 4 ticks and a width of 240.
        assertEquals(seconds * 1000, view.pixelsToMillisecsTotal(), 60);
        assertEquals(seconds, ticks.getChildCount());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(seconds * 60, view.getWidth());
    }

    @Test
    public void joinsEndToEnd() throws Exception {
        // Clears the dialogs recorded during setUp, so the loop below only sees dialogs shown
        // while joining.
        ShadowDialog.reset();
        // The picks may already have stored type_audio records, so the count passed to savedAudio
        // is taken as one more than them.
        int saved = records("type_audio").size();
        screen.findViewById(R.id.tv_02).performClick();
        confirm();
        File out = savedAudio(saved + 1, "type_splicing");
        assertEquals(7.0, seconds(out), 0.1);
        assertEquals("audio", probe(out, "stream=codec_type"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_add).getVisibility());
        boolean progressShown = false;
        // The ffmpeg progress dialog must have been shown, and dismissed by the time the saved
        // file is checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof FFmepgProgressDialog) {
                progressShown = true;
                assertFalse(dialog.isShowing());
            }
        }
        assertTrue(progressShown);
    }

    @Test
    public void mixLastsAsLongAsTheLongerTrack() throws Exception {
        int saved = records("type_audio").size();
        screen.findViewById(R.id.tv_01).performClick();
        confirm();
        File out = savedAudio(saved + 1, "type_splicing");
        assertEquals(4.0, seconds(out), 0.1);
    }
}
