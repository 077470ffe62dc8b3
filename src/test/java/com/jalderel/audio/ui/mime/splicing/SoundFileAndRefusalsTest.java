package com.jalderel.audio.ui.mime.splicing;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.jalderel.audio.R;
import com.jalderel.audio.ui.mime.audio.VideoAudioSynthesisActivity;
import com.v.audio.utils.SoundFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SoundFileAndRefusalsTest {

    /** 1024 samples a frame: 2 s mono at 8 kHz is 16 frames, 1.5 s stereo at 44.1 kHz 65. */
    @Test
    public void soundFileDecodesMonoAndStereoWav() throws Exception {
        // 2 s at 8000 Hz is 16000 samples. 16000 / 1024 = 15.6, so a partial last frame still
        // counts, giving 16.
        SoundFile mono = SoundFile.create(tone(Environment.DIRECTORY_MUSIC, "mono.wav", 2, "-ar", "8000").getPath(), null);
        assertEquals(16, mono.getNumFrames());
        assertEquals(2000, mono.getDurationMs());
        // 1.5 s at 44100 Hz is 66150 samples. 66150 / 1024 = 64.6, so 65 frames. The second
        // channel does not add frames.
        SoundFile stereo = SoundFile.create(tone(Environment.DIRECTORY_MUSIC, "stereo.wav", 1.5, "-ac", "2").getPath(), null);
        assertEquals(65, stereo.getNumFrames());
        assertEquals(1500, stereo.getDurationMs());
        // An mp3 yields null, and only the WAV files above decode.
        assertNull(SoundFile.create(tone(Environment.DIRECTORY_MUSIC, "tone.mp3", 1).getPath(), null));
    }

    @Test
    public void emptySlotsAreRefused() throws Exception {
        device();
        Activity splicing = Robolectric.buildActivity(SplicingActivity.class).setup().get();
        // With no track, both mix (tv_01) and join (tv_02) are refused with their own toasts.
        assertRefused(splicing, R.id.tv_01, "请先选择需要合并的文件");
        assertRefused(splicing, R.id.tv_02, "请先选择需要拼接的文件");
        String wav = tone(Environment.DIRECTORY_MUSIC, "tone.wav", 2).getPath();
        splicing = Robolectric.buildActivity(SplicingActivity.class, new Intent().putExtra("path", wav)).setup().get();
        // One track passed as "path" is still not enough for either action.
        assertRefused(splicing, R.id.tv_01, "请先选择需要合并的文件");
        assertRefused(splicing, R.id.tv_02, "请先选择需要拼接的文件");
        Activity synthesis = Robolectric.buildActivity(VideoAudioSynthesisActivity.class,
                new Intent().putExtra("path", video("clip.mp4", 1, 1000).getPath())).setup().get();
        // The video alone is refused until an audio is chosen.
        assertRefused(synthesis, R.id.tv_01, "请先选择需要合并的音频文件");
    }
}
