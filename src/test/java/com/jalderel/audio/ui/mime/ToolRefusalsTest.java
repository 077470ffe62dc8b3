/*
 * Drives each single-file tool screen through its refusals and checks the toast each one shows.
 * One test walks the screens in turn and shares one generated WAV path, handed over by open as the
 * "path" extra. The transformation and blank screens are also opened with no file, which reaches
 * the checks made before any audio is loaded. The fade screen's short fade-out and the speed
 * screen's zero speed test the paths past the first refusal. The final check on type_audio records
 * covers every screen run before it.
 */
package com.jalderel.audio.ui.mime;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.jalderel.audio.R;
import com.jalderel.audio.ui.mime.blank.BlankActivity;
import com.jalderel.audio.ui.mime.fadeIn.FadeInActivity;
import com.jalderel.audio.ui.mime.speed.VariableSpeedActivity;
import com.jalderel.audio.ui.mime.transformation.TransformationActivity;
import com.jalderel.audio.ui.mime.volume.VolumeAdjustActivity;
import com.jalderel.audio.widget.view.PickerView;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the single-file tools refuse to save: each refusal shows its toast and saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class ToolRefusalsTest {

    @Test
    public void refusals() throws Exception {
        device();
        String wav = tone(Environment.DIRECTORY_MUSIC, "tone.wav", 2).getPath();

        Activity transformation = Robolectric.buildActivity(TransformationActivity.class).setup().get();
        // Pressing start before a format is chosen gives the first refusal. Once iv_01 is tapped,
        // the same press moves on to the refusal for the missing audio.
        assertRefused(transformation, R.id.tv_start, "请先选择需要转换的格式");
        transformation.findViewById(R.id.iv_01).performClick();
        assertRefused(transformation, R.id.tv_start, "请先选择需要转换的音频");
        // A fresh screen with the WAV loaded is needed here, because the first one was built
        // without a file.
        transformation = open(TransformationActivity.class, wav);
        transformation.findViewById(R.id.iv_03).performClick();
        assertRefused(transformation, R.id.tv_start, "相同格式不能转换");

        // With the volume untouched, the very first press is refused, so no dialog is involved.
        assertRefused(open(VolumeAdjustActivity.class, wav), R.id.tv_start, "当前音量没有改变,无需保存");
        Activity fade = open(FadeInActivity.class, wav);
        assertRefused(fade, R.id.tv_start, "请选择淡入或者淡出时间");
        // A fade-out shorter than half a second alone is a choice, not a refusal.
        ((BubbleSeekBar) fade.findViewById(R.id.seek_02)).setProgress(0.4f);
        fade.findViewById(R.id.tv_start).performClick();
        // A showing dialog means the press passed every check. The dialog is left unanswered, so
        // nothing is written.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Activity blank = Robolectric.buildActivity(BlankActivity.class).setup().get();
        PickerView minutes = blank.findViewById(R.id.minute_pv);
        // A drag of ten picker heights runs the minute wheel past its top to 00. The length left
        // is refused.
        drag(minutes, 10 * minutes.getHeight());
        assertEquals("00", minutes.getSelectedText());
        assertRefused(blank, R.id.tv_start, "请选择时间");

        // The speed screen asks first and refuses 1.0 once confirmed; speed 0 cannot be made.
        Activity speed = open(VariableSpeedActivity.class, wav);
        // The first press only opens the confirmation; the refusal appears after confirm().
        speed.findViewById(R.id.tv_start).performClick();
        confirm();
        assertEquals("当前倍速没有改变,无需保存", ShadowToast.getTextOfLatestToast());
        ((BubbleSeekBar) speed.findViewById(R.id.seek_speed)).setProgress(0);
        speed.findViewById(R.id.tv_start).performClick();
        confirm();
        // The failure toast comes after background work, so it is waited for rather than read at
        // once.
        waitFor(() -> "音速调整失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // An empty type_audio list shows that none of the refused or failed runs above saved a
        // file.
        assertTrue(records("type_audio").isEmpty());
    }

    /**
     * Each loaded-file tool above receives its input this way: the file path as the "path" extra
     * of the launching intent.
     */
    private static Activity open(Class<? extends Activity> screen, String path) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("path", path)).setup().get();
    }
}
