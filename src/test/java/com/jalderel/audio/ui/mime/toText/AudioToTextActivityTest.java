/*
 * Tests the audio-to-text screen end to end against the local ServiceServer. The main test picks a
 * clip through the real AudioListActivity, plays and pauses it, converts it, and checks the two
 * texts, the clipboard and the stored type_text record. It then stops the server to see a failure,
 * and finally picks a longer clip to check that playback restarts on it. The second test checks
 * that a 60 s clip is turned away before any dialog opens.
 */
package com.jalderel.audio.ui.mime.toText;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalderel.audio.R;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import host.ServiceServer;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio to text: pick a clip, play it, convert it through the speech-translation stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioToTextActivityTest {

    @Test
    public void picksPlaysAndConverts() throws Exception {
        device();
        // The conversion posts to this server, which stays up until ServiceServer.stop below;
        // stopping it is how the failure case is produced.
        ServiceServer.start();
        File clip = tone(Environment.DIRECTORY_MUSIC, "my speech.mp3", 3);

        // Pick: the picker screen lists the clip; its choice comes back through the launcher.
        AudioToTextActivity activity = Robolectric.buildActivity(AudioToTextActivity.class).setup().get();
        activity.findViewById(R.id.con_se).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is built from the very intent the screen started, so its answer is the one
        // the screen would receive.
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class, request).setup().get();
        final RecyclerView list = picker.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        confirm();
        // receiveResult with the same request intent routes the picker's result code and data to
        // the screen's result callback.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("my speech.mp3", text(activity, R.id.tv_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_play).getVisibility());

        // Play, then pause.
        activity.findViewById(R.id.iv_play).performClick();
        // After 1.1 s of looper time the clock reads 00:01 of 00:03; the next click pauses there.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("00:03", text(activity, R.id.tv_duration));
        assertEquals("00:01", text(activity, R.id.tv_current));
        activity.findViewById(R.id.iv_play).performClick();

        // Convert: the texts show, can be copied, and the record is saved.
        activity.findViewById(R.id.tv_start).performClick();
        confirm();
        waitFor(() -> text(activity, R.id.tv_from).length() > 0);
        // The stand-in measures the posted 16 kHz PCM: the clip's length in both texts.
        assertTrue(text(activity, R.id.tv_from).startsWith("语音时长 3.0 秒"));
        assertTrue(text(activity, R.id.tv_to).startsWith("Speech of 3.0 seconds"));
        activity.findViewById(R.id.iv_copy_two).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(activity, R.id.tv_to), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The saved record pairs the clip's own path with exactly the two texts shown.
        RecordEntity record = records("type_text").get(0);
        assertEquals(clip.getPath(), record.getPath());
        assertEquals(text(activity, R.id.tv_from), record.getText());
        assertEquals(text(activity, R.id.tv_to), record.getTranslateText());

        // A failed answer (the server is down) shows the failure message and clears the texts.
        ServiceServer.stop();
        activity.findViewById(R.id.tv_start).performClick();
        confirm();
        // With the server down, the texts empty out and the failure toast appears.
        waitFor(() -> text(activity, R.id.tv_from).isEmpty());
        assertEquals("翻译失败,请重新录制", ShadowToast.getTextOfLatestToast());

        // Another pick: play starts the new clip instead of resuming the first one.
        File longer = tone(Environment.DIRECTORY_MUSIC, "long speech.mp3", 5);
        activity.findViewById(R.id.con_se).performClick();
        // This time the answer is fed in directly, built by item the way the picker would build
        // it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("audio", item(longer)));
        activity.findViewById(R.id.iv_play).performClick();
        // After 1.1 s on the 5 s clip the clock reads 00:01. Resuming the first clip, which was
        // paused near 1.1 s, would read 00:02 instead.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("00:05", text(activity, R.id.tv_duration));
        assertEquals("00:01", text(activity, R.id.tv_current));
    }

    @Test
    public void refusesAClipOfAMinute() throws Exception {
        device();
        // A 60 s tone at 8 kHz, which is past the length the screen accepts, so start must stop at
        // the toast.
        File clip = tone(Environment.DIRECTORY_MUSIC, "minute.wav", 60, "-ar", "8000");
        AudioToTextActivity activity = Robolectric.buildActivity(AudioToTextActivity.class).setup().get();
        activity.findViewById(R.id.con_se).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", item(clip)));
        activity.findViewById(R.id.tv_start).performClick();
        assertEquals("请选择60秒以内的音频", ShadowToast.getTextOfLatestToast());
        // No dialog at all: the length check runs before the confirmation dialog that confirm()
        // would otherwise answer.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The local audio list's answer for that file. */
    private static AudioItem item(File clip) {
        AudioItem item = new AudioItem();
        item.setUrl(clip.getPath());
        item.setTitle(clip.getName());
        return item;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
