/*
 * Opens the extract screen on a 3 s video carrying a 1000 Hz tone and checks its player is playing
 * that file. It then saves and checks the new type_extract file: a 16 kHz mono 16-bit PCM WAV of
 * about 3 s that still holds the tone.
 */
package com.jalderel.audio.ui.mime.extract;

import android.content.Intent;

import com.dueeeke.videoplayer.player.VideoView;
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
public class AudioExtractActivityTest {

    @Test
    public void savesTheVideosSoundAs16kMonoWav() throws Exception {
        device();
        File video = video("holiday clip.mp4", 3, 1000);
        AudioExtractActivity screen = Robolectric.buildActivity(AudioExtractActivity.class,
                new Intent().putExtra("path", video.getPath())).setup().get();
        VideoView player = screen.findViewById(R.id.player);
        assertEquals(video.getPath(), player.getUrl());
        assertTrue(player.isPlaying());

        // The count before saving gives the expected count after, so earlier records do not
        // matter.
        int saved = records("type_audio").size();
        screen.findViewById(R.id.tv_01).performClick();
        confirm();
        File out = savedAudio(saved + 1, "type_extract");
        assertTrue(out.getName().endsWith(".wav"));
        // One probe of three fields returns them one per line, in the order requested.
        assertEquals("pcm_s16le\n16000\n1", probe(out, "stream=codec_name,sample_rate,channels"));
        assertEquals(3.0, seconds(out), 0.1);
        assertTrue(bandLevelDb(out, 1000) > -40);
    }
}
