/*
 * Checks that the blank-audio screen writes silence of the picked length. The pickers are dragged,
 * start is pressed and confirmed, and the saved type_blank file is checked for its name, codec,
 * duration and level.
 */
package com.jalderel.audio.ui.mime.blank;

import com.jalderel.audio.R;
import com.jalderel.audio.widget.view.PickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BlankActivityTest {

    /** Minutes dragged to 00 and seconds to 03 give a silent 3 s WAV. */
    @Test
    public void writesSilenceOfThePickedLength() throws Exception {
        device();
        BlankActivity screen = Robolectric.buildActivity(BlankActivity.class).setup().get();
        PickerView minutePv = screen.findViewById(R.id.minute_pv);
        PickerView secondPv = screen.findViewById(R.id.second_pv);
        // Ten heights down runs the minute wheel past its top. An upward drag of three fifths of
        // the picker's height lands the seconds on 03.
        drag(minutePv, 10 * minutePv.getHeight());
        drag(secondPv, -3 * secondPv.getHeight() / 5f);
        assertEquals("00", minutePv.getSelectedText());
        assertEquals("03", secondPv.getSelectedText());
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_blank");
        assertTrue(out.getName(), out.getName().startsWith("空白音频_") && out.getName().endsWith(".wav"));
        assertEquals("pcm_s16le", probe(out, "stream=codec_name"));
        // The 3 s picked must give 3.0 s within 0.01 s.
        assertEquals(3.0, seconds(out), 0.01);
        // The level over the whole 0..3 s window must be -91 dB within 0.1, the same across all
        // three seconds.
        assertEquals(-91.0, levelDb(out, 0, 3), 0.1);
        assertTrue(screen.isFinishing());
    }
}
