/*
 * Tests the record and speech page in its three modes: microphone recording, text to speech with
 * audition and synthesis, and dubbing. Dubbing is the page opened with type "dubbing". Every test
 * opens the page through open, which runs posted main-thread work before views are read. Saved
 * files are checked by their bytes or by ffprobe, and against the type_audio record with function
 * type_establish that record() finds by path. Refusals cover leaving without a recording, empty or
 * short text, and a device whose speech engine service is removed.
 */
package com.jalderel.audio.ui.mime.establish;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.VTBStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import host.EspeakTextToSpeech;
import host.Ffprobe;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording, text to speech and dubbing on the EstablishActivity pages. */
@RunWith(RobolectricTestRunner.class)
public class EstablishActivityTest {
    private static final String TEXT = "你好，这是一段测试文字";

    @Before
    public void setUp() {
        device();
    }

    @Test
    public void recordsTheMicrophoneAndSaves() throws Exception {
        final EstablishActivity activity = open(null);
        assertEquals("录音", tabTitle(activity, 0));
        final TextView time = activity.findViewById(R.id.tv_record_time);
        // The first iv_record tap starts recording, and the second ends it once the timer shows 2
        // s. iv_record_control then saves and finishes the page.
        activity.findViewById(R.id.iv_record).performClick();
        waitFor(() -> "00:00:02".equals(time.getText().toString()));
        activity.findViewById(R.id.iv_record).performClick();
        activity.findViewById(R.id.iv_record_control).performClick();
        waitFor(activity::isFinishing);

        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertEquals(path, record(path).getPath());
        // A 16 kHz mono 16-bit WAV of about 2 s holding the microphone's 440 Hz tone.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // In the 44-byte WAV header, read little-endian, the sample rate sits at offset 24 and the
        // data size at offset 40. The data size must equal the file length minus the header.
        assertEquals(16000, wav.getInt(24));
        assertEquals(wav.capacity() - 44, wav.getInt(40));
        // Each sample is 2 bytes, and a sign change between neighbours counts as one zero
        // crossing, two per cycle. For example, 2 s at 16000 Hz gives 32000 samples. A 440 Hz tone
        // then crosses 1760 times, and 1760 / 2 / 32000 * 16000 = 440.
        int samples = (wav.capacity() - 44) / 2, crossings = 0;
        for (int i = 1; i < samples; i++) {
            crossings += (wav.getShort(44 + 2 * i - 2) < 0) != (wav.getShort(44 + 2 * i) < 0) ? 1 : 0;
        }
        assertEquals(440, crossings / 2.0 / samples * 16000, 5);
        // samples / 16 is the length in ms at 16 samples per ms and must match ffprobe within 50
        // ms. At least 32000 samples means a full 2 s was kept.
        assertEquals(samples / 16, Ffprobe.durationMs(path), 50);
        assertTrue(samples >= 2 * 16000);
    }

    @Test
    public void leavingWithoutRecordingSavesNothing() throws Exception {
        // The record count is compared with its value before the page opened, not with zero.
        int before = records("type_audio").size();
        EstablishActivity activity = open(null);
        activity.findViewById(R.id.iv_record_control).performClick();
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // Backing out must report RESULT_CANCELED, so the caller receives no path.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(before, records("type_audio").size());
    }

    @Test
    public void textToSpeechListensAndSynthesises() throws Exception {
        EstablishActivity activity = open(null);
        assertEquals("文字转语音", tabTitle(activity, 1));
        ((EditText) activity.findViewById(R.id.et_input)).setText(TEXT);
        activity.findViewById(R.id.tv_audition).performClick();
        // Robolectric's shadow keeps the last spoken text, so audition can be checked without
        // sound.
        final ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(TEXT, tts.getLastSpokenText());
        // onDone of the spoken utterance stops the engine and enables the bars again.
        waitFor(() -> tts.isStopped() && activity.findViewById(R.id.pitchBar).isEnabled());
        String path = synthesise(activity);
        // The saved speech must last more than 1 s.
        assertTrue(Ffprobe.durationMs(path) > 1000);
    }

    @Test
    public void dubbingReturnsThePath() throws Exception {
        EstablishActivity activity = open("dubbing");
        assertEquals("配音", tabTitle(activity, 1));
        String path = synthesise(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // More than 44 bytes means the WAV holds data past its bare header.
        assertTrue(new File(path).length() > 44);
    }

    @Test
    public void refusesEmptyAndShortText() throws Exception {
        EstablishActivity activity = open(null);
        EditText input = activity.findViewById(R.id.et_input);
        // Each case lists the input, the audition toast and the synthesis toast. The empty input
        // has its own messages, and the seven-character text falls under the 8-character minimum.
        String[][] cases = {{"", "朗读内容不能为空！", "内容不能为空！"}, {"七个字的短文本", "请输入最少8个字符", "请输入最少8个字符"}};
        for (String[] refusal : cases) {
            input.setText(refusal[0]);
            activity.findViewById(R.id.tv_audition).performClick();
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
            activity.findViewById(R.id.tv_synthesis).performClick();
            // The looper is idled so the toast from the synthesis tap is in place before it is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
        }
        // No dialog and nothing spoken show that neither refusal reached the confirm step or the
        // engine.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().isEmpty());
    }

    /** On a device without a speech engine the text page refuses calmly: no crash, nothing saved. */
    @Test
    public void withoutAnEngineNothingIsSpoken() throws Exception {
        // Removing the engine's service from the package manager leaves the page with no speech
        // engine to find.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeService(
                new ComponentName(EspeakTextToSpeech.ENGINE, EspeakTextToSpeech.ENGINE + ".EspeakService"));
        int before = records("type_audio").size();
        EstablishActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_input)).setText(TEXT);
        activity.findViewById(R.id.tv_audition).performClick();
        assertEquals("没有可用的语音引擎", ShadowToast.getTextOfLatestToast());
        // Both bars are dragged with no engine present, and the test must still go on without a
        // crash.
        drag(activity.findViewById(R.id.pitchBar), 0);
        drag(activity.findViewById(R.id.speechRateBar), 0);
        activity.findViewById(R.id.tv_synthesis).performClick();
        confirm();
        // Synthesis is still confirmed but ends in a toast, with the page left open and the record
        // count unchanged.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, records("type_audio").size());
        assertFalse(activity.isFinishing());
    }

    /**
     * The type extra picks the mode: null gives the recording and text tabs, and "dubbing" gives a
     * different second tab. Idling runs posted setup before any view is read.
     */
    private static EstablishActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EstablishActivity.class).putExtra("type", type);
        EstablishActivity activity = Robolectric.buildActivity(EstablishActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String tabTitle(EstablishActivity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab titles live in custom views, so the label is read from each tab's TextView.
        return ((TextView) tabs.getTabAt(index).getCustomView()).getText().toString();
    }

    /** Synthesises the input after confirming; returns the path the page hands back once saved. */
    private static String synthesise(EstablishActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.et_input)).setText(TEXT);
        activity.findViewById(R.id.tv_synthesis).performClick();
        confirm();
        // Waiting for the page to finish covers the saving that follows synthesis. Only then is
        // the result intent read.
        waitFor(activity::isFinishing);
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        // Saved once the engine has written the speech, so the record holds its real length.
        assertEquals(VTBStringUtils.millisecondsConvertToHMS(Ffprobe.durationMs(path)), record(path).getDuration());
        return path;
    }

    /**
     * Both path and function must match, so a record of the same path from another tool cannot
     * pass. No match fails with the path.
     */
    private static RecordEntity record(String path) {
        for (RecordEntity record : records("type_audio")) {
            if (path.equals(record.getPath()) && "type_establish".equals(record.getFunction())) {
                return record;
            }
        }
        throw new AssertionError("no record of " + path);
    }
}
