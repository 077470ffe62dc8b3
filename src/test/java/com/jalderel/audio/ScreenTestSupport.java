package com.jalderel.audio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
import com.jalderel.audio.utils.VTBStringUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import host.Ffprobe;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared helpers of the screen tests: the device (permissions, media library), media made with
 * Debian's ffmpeg and measured with ffprobe, waiting for io work, the confirm dialog and the
 * records the screens save.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** Grants the app's permissions and installs the host stand-ins; returns the application. */
    public static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so the screens' permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Host.install();
        return app;
    }

    /** Runs ffmpeg quietly with these arguments and checks that it succeeded; returns its output. */
    public static String ffmpeg(String... args) {
        // -nostdin keeps ffmpeg from reading the test's input, and -y overwrites a file left by an
        // earlier call. With -v error, only errors reach the output.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y"));
        command.addAll(Arrays.asList(args));
        return run(command);
    }

    /** A 440 Hz tone of that many seconds, made in the public folder of that type (e.g. DIRECTORY_MUSIC). */
    public static File tone(String folderType, String name, double seconds, String... extraArgs) {
        File file = new File(Host.publicFolder(folderType), name);
        // lavfi generates the sine without an input file. extraArgs come before the output path,
        // so they act as output options.
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        args.addAll(Arrays.asList(extraArgs));
        args.add(file.getAbsolutePath());
        ffmpeg(args.toArray(new String[0]));
        return file;
    }

    /** A 160x120 test picture of that many seconds with a hz tone as its sound, in the public Movies folder. */
    public static File video(String name, double seconds, int hz) {
        File file = new File(Host.publicFolder(Environment.DIRECTORY_MOVIES), name);
        // The two generated inputs give one video stream and one audio stream, and yuv420p is the
        // pixel format most players read.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=" + seconds, "-f", "lavfi", "-i",
                "sine=frequency=" + hz + ":duration=" + seconds, "-pix_fmt", "yuv420p", file.getAbsolutePath());
        return file;
    }

    /** One ffprobe value, e.g. probe(f, "stream=channels") or probe(f, "format=format_name"). */
    public static String probe(File file, String entry) {
        // Only the first audio stream is queried, so stream entries describe the sound even in a
        // video file.
        return run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", entry,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath())).trim();
    }

    public static double seconds(File file) {
        // Uses the same duration reading that savedAudio compares records against.
        return Ffprobe.durationMs(file.getAbsolutePath()) / 1000.0;
    }

    /** Mean level in dB of length seconds of the file from start (silence gives -91). */
    public static double levelDb(File file, double start, double length) {
        // The null muxer decodes without writing a file. volumedetect reports in the log, which
        // run merges into the returned output.
        String out = run(Arrays.asList("ffmpeg", "-nostdin", "-ss", String.valueOf(start), "-t", String.valueOf(length),
                "-i", file.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-"));
        return meanDb(out);
    }

    /** Mean level in dB of the file's sound near hz (a narrow band-pass, twice). */
    public static double bandLevelDb(File file, int hz) {
        // width_type=h makes w a band 20 Hz wide. Applying the filter twice narrows it further, so
        // other tones count for less.
        String band = "bandpass=f=" + hz + ":width_type=h:w=20,";
        return meanDb(run(Arrays.asList("ffmpeg", "-nostdin", "-i", file.getAbsolutePath(), "-vn", "-af",
                band + band + "volumedetect", "-f", "null", "-")));
    }

    private static double meanDb(String out) {
        int at = out.indexOf("mean_volume:");
        assertTrue(out, at >= 0);
        // 12 is the length of "mean_volume:", and the number runs up to the next " dB". If the
        // line is missing, the test fails with the whole output as its message.
        return Double.parseDouble(out.substring(at + 12, out.indexOf(" dB", at)).trim());
    }

    /**
     * Runs the main looper, its clock 50 ms on a step (so posted layout and timers run), until the
     * condition holds; io work runs on rx threads meanwhile.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 600 steps of 50 ms each: about 30 s of looper time, and at least 30 s of real time,
        // before it gives up.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            // Gives the rx threads real time to run, since moving the looper clock does not
            // advance them.
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Presses 确定 (BUTTON_POSITIVE) on the dialog shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps add and chooses 选择音频 in its pop-up; returns the request that opens the local audio list. */
    public static ShadowActivity.IntentForResult chooseAudio(Activity screen, View add) {
        // Opens the pop-up. Its content view's first child is a group whose first child is the
        // 选择音频 row.
        add.performClick();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * Chooses 选择音频 through add, confirms the named row of the local audio list and hands the
     * list's answer to the screen's launcher.
     */
    public static void pickAudio(Activity screen, View add, String name) throws Exception {
        ShadowActivity.IntentForResult pick = chooseAudio(screen, add);
        AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class, pick.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The list loads off the main thread. This waits until every adapter row is laid out as a
        // child, so the search below sees each one.
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildCount() == rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.ad_name)).getText().toString())) {
                // If the name appears in several rows, every matching row is clicked.
                rows.getChildAt(i).performClick();
            }
        }
        confirm();
        // Hands the list's result to the screen's registry by request code. The call returns true
        // only when a launcher was waiting for that code.
        assertTrue(((ComponentActivity) screen).getActivityResultRegistry().dispatchResult(pick.requestCode,
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent()));
    }

    /** A finger drag on the view by dy pixels (down, move, up). */
    public static void drag(View view, float dy) {
        // All events are at x 10, starting from y 100. The move carries the whole dy in a single
        // step.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    /** The saved records of that type (type_audio, type_video, type_text), newest first. */
    public static List<RecordEntity> records(String type) {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().queryType(type);
    }

    /** The button shows the toast, opens no dialog and saves no record. */
    public static void assertRefused(Activity screen, int button, String toast) {
        // Cleared first, so a dialog left from an earlier step is not taken for one this button
        // opened.
        ShadowDialog.reset();
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Only type_audio records are checked.
        assertTrue(records("type_audio").isEmpty());
    }

    /**
     * Waits until the screen has saved its count-th type_audio record, checks that the record
     * names an existing file and carries that file's duration, and returns the file.
     */
    public static File savedAudio(int count, String function) throws Exception {
        // The wait uses >= count, so records from earlier saves in the same test count toward it.
        // get(0) is the newest record.
        waitFor(() -> records("type_audio").size() >= count);
        RecordEntity record = records("type_audio").get(0);
        File file = new File(record.getPath());
        assertEquals(function, record.getFunction());
        assertTrue(file.getPath(), file.isFile());
        assertEquals(file.getName(), record.getName());
        assertEquals(VTBStringUtils.millisecondsConvertToHMS(Ffprobe.durationMs(file.getPath())), record.getDuration());
        return file;
    }

    private static String run(List<String> command) {
        try {
            // stderr is merged into stdout, where ffmpeg writes its log. The output is read fully
            // before waitFor, so a full pipe cannot stall the process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    out.append(line).append('\n');
                }
            }
            // A non-zero exit fails the test, showing the command and everything it printed.
            assertEquals(command + "\n" + out, 0, process.waitFor());
            return out.toString();
        } catch (Exception e) {
            // The AssertionError from assertEquals is not an Exception and passes through
            // unchanged. IO errors, such as ffmpeg not being on the PATH, are wrapped with the
            // command.
            throw new AssertionError(command.toString(), e);
        }
    }
}
