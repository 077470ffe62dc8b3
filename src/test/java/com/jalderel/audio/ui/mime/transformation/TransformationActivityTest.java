/*
 * Covers the local audio picker and the format converter. The first test checks which files the
 * picker lists, in what order, and what it returns. The second picks a 2 s Ogg file through that
 * picker and converts it with each of the four format buttons in turn. For every saved file it
 * checks the container, codec, channel count and length.
 */
package com.jalderel.audio.ui.mime.transformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalderel.audio.R;
import com.jalderel.audio.entitys.AudioItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransformationActivityTest {

    @Before
    public void setUp() throws Exception {
        device();
    }

    /** The list shows the audio files of 2 s or more by title; a confirmed row is returned as "audio". */
    @Test
    public void picksALocalAudio() throws Exception {
        // b.wav is created before a.mp3 yet is listed after it, so the order is by title; the 1 s
        // c.wav is left out.
        tone(Environment.DIRECTORY_MUSIC, "b.wav", 3);
        File a = tone(Environment.DIRECTORY_MUSIC, "a.mp3", 2.5);
        tone(Environment.DIRECTORY_MUSIC, "c.wav", 1);
        AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 2 && recycler.getChildCount() == 2);
        assertEquals("a.mp3", ((TextView) recycler.getChildAt(0).findViewById(R.id.ad_name)).getText().toString());
        assertEquals("b.wav", ((TextView) recycler.getChildAt(1).findViewById(R.id.ad_name)).getText().toString());

        recycler.getChildAt(0).performClick();
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result carries the AudioItem under the key audio, with the file's absolute path as
        // its URL.
        assertEquals(a.getAbsolutePath(), ((AudioItem) shadowOf(list).getResultIntent().getSerializableExtra("audio")).getUrl());
        assertTrue(list.isFinishing());
    }

    /** A file picked through con_se is converted to each of the four formats. */
    @Test
    public void convertsToEachFormat() throws Exception {
        tone(Environment.DIRECTORY_MUSIC, "song.ogg", 2);
        TransformationActivity screen = Robolectric.buildActivity(TransformationActivity.class).setup().get();
        screen.findViewById(R.id.con_se).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built from the screen's own request intent, and its result is handed back
        // to the screen with receiveResult.
        AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class, pick.intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 1);
        recycler.getChildAt(0).performClick();
        confirm();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("song.ogg", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        int[] buttons = {R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04};
        // For each button: the file extension, the container name probe reports, and the codec. An
        // m4a file is reported under the full name list of ffmpeg's mov demuxer.
        String[][] expected = {{".mp3", "mp3", "mp3"}, {".aac", "aac", "aac"}, {".wav", "wav", "pcm_s16le"},
                {".m4a", "mov,mp4,m4a,3gp,3g2,mj2", "aac"}};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            screen.findViewById(R.id.tv_start).performClick();
            confirm();
            // Each conversion adds one type_transformation record, so result i is looked up with
            // the count i + 1; the WAV, for example, is the third.
            File out = savedAudio(i + 1, "type_transformation");
            assertTrue(out.getName(), out.getName().endsWith(expected[i][0]));
            assertEquals(expected[i][1], probe(out, "format=format_name"));
            assertEquals(expected[i][2], probe(out, "stream=codec_name"));
            // The mono input stays mono and keeps its 2 s in every format.
            assertEquals("1", probe(out, "stream=channels"));
            assertEquals(2.0, seconds(out), 0.1);
        }
    }
}
