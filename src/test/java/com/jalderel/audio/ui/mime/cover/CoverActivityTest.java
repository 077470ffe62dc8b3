/*
 * Tests the cover and quality screen against the media library. The success test opens the screen
 * on a 2 s mp3 with its library id and checks the title, singer and the source's own format,
 * bitrate and sample rate. It picks a picture through the EasyPhotos album and new options through
 * each row's pop-up. It then checks the saved file, the screen closing, and the library row, which
 * must now point at the new file with the picture as album art. The refusal test runs fails twice.
 * choose, text and valueOf are the helpers shared for pop-ups, labels and cursors.
 */
package com.jalderel.audio.ui.mime.cover;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.jalderel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Host;

import static com.jalderel.audio.ScreenTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

    /** The source's quality is shown; a picked cover and mp3 / 128k / 22050 Hz give the file, the media library update and the record. */
    @Test
    public void savesWithCoverAndQuality() throws Exception {
        Application app = device();
        // The source is made at 48 kHz and 64k so that its starting rows differ from the 128 and
        // 22050 chosen later. The output values therefore prove the choice was applied.
        File in = tone(Environment.DIRECTORY_MUSIC, "my track.mp3", 2, "-ar", "48000", "-b:a", "64k");
        File png = new File(Host.publicFolder(Environment.DIRECTORY_PICTURES), "cover.png");
        ffmpeg("-f", "lavfi", "-i", "color=red:s=64x64", "-frames:v", "1", png.getPath());
        // The screen needs the library id as well as the path. The id is found by matching the
        // file's path in the _data column.
        String id = valueOf(app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                "_data = ?", new String[]{in.getPath()}, null), "_id");

        CoverActivity screen = Robolectric.buildActivity(CoverActivity.class,
                new Intent().putExtra("path", in.getPath()).putExtra("id", id)).setup().get();
        assertEquals("my track", text(screen.findViewById(R.id.tv_title)));
        assertEquals("无", text(screen.findViewById(R.id.tv_singer)));
        // Before any change the rows show the source's own format, bitrate and sample rate.
        assertEquals("mp3", text(screen.findViewById(R.id.tv_format)));
        assertEquals("64kbs", text(screen.findViewById(R.id.tv_bit)));
        assertEquals("48000", text(screen.findViewById(R.id.tv_rate)));

        // Tapping constraintLayout2 starts the album pick for a result. After the looper runs, the
        // album is built from the captured intent, its first photo is tapped, and the album's
        // result is fed back to the screen by hand. Robolectric does not deliver it by itself.
        screen.findViewById(R.id.constraintLayout2).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, pick.intent).setup().get();
        // The photo list is reached by child index: the second child of the album's root view
        // under android.R.id.content.
        ListView photos = (ListView) ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        choose(app, screen.findViewById(R.id.con_format), "mp3");
        choose(app, screen.findViewById(R.id.con_bit), "128");
        choose(app, screen.findViewById(R.id.con_rate), "22050");
        // Choosing mp3 for an mp3 source leaves the format label as it was.
        assertEquals("mp3", text(screen.findViewById(R.id.tv_format)));
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        File out = savedAudio(1, "type_cover");
        assertTrue(out.getName().endsWith(".mp3"));
        assertEquals("mp3", probe(out, "stream=codec_name"));
        assertEquals("22050", probe(out, "stream=sample_rate"));
        // ffprobe reports bit rate in bits a second, so 128 kbit/s reads as 128000.
        assertEquals("128000", probe(out, "stream=bit_rate"));
        assertTrue(screen.isFinishing());

        // The library row now names the new file, and its album's art is the picked picture.
        Uri row = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        // The library row keeps its id but now names the new file.
        assertEquals(out.getPath(), valueOf(app.getContentResolver().query(row, null, null, null, null), "_data"));
        String albumId = valueOf(app.getContentResolver().query(row, null, null, null, null), "album_id");
        // Album art is looked up in the albumart table by the row's album_id, ordered by _id.
        // valueOf then reads the first row.
        assertEquals(png.getPath(), valueOf(app.getContentResolver().query(Uri.parse("content://media/external/audio/albumart"),
                null, "album_id = ?", new String[]{albumId}, "_id"), "_data"));
    }

    /**
     * An ogg kept as ogg, which the screen cannot write, and a 96 kHz recording made an mp3 at its
     * own rate, which ffmpeg refuses: both show the failure message and leave the library row as it was.
     */
    @Test
    public void refusesWhatItCannotSave() throws Exception {
        Application app = device();
        // A null format leaves the ogg's own format in place, so no pop-up is opened.
        fails(app, tone(Environment.DIRECTORY_MUSIC, "song.ogg", 2), null);
        fails(app, tone(Environment.DIRECTORY_MUSIC, "hi-res.wav", 2, "-ar", "96000"), "mp3");
    }

    /**
     * Opens the screen on the file, optionally picks a format, confirms start and waits for the
     * failure toast. The screen must stay open, no type_audio record may appear, and the library
     * row must still name the source.
     */
    private static void fails(Application app, File in, String format) throws Exception {
        String id = valueOf(app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                "_data = ?", new String[]{in.getPath()}, null), "_id");
        CoverActivity screen = Robolectric.buildActivity(CoverActivity.class,
                new Intent().putExtra("path", in.getPath()).putExtra("id", id)).setup().get();
        if (format != null) {
            choose(app, screen.findViewById(R.id.con_format), format);
        }
        screen.findViewById(R.id.tv_start).performClick();
        confirm();
        waitFor(() -> "文件转换失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts keeps the second call's waitFor from being satisfied by the first
        // call's toast.
        ShadowToast.reset();
        assertTrue(records("type_audio").isEmpty());
        assertFalse(screen.isFinishing());
        Uri row = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        assertEquals(in.getPath(), valueOf(app.getContentResolver().query(row, null, null, null, null), "_data"));
    }

    /** Opens the option pop-up of that row and taps the option. */
    private static void choose(Application app, View row, String option) {
        row.performClick();
        // Idling lets the pop-up show before getLatestPopupWindow reads it. Its options sit in the
        // first child of its content view.
        ShadowLooper.idleMainLooper();
        ViewGroup options = (ViewGroup) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(0);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (text(options.getChildAt(i)).equals(option)) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        // No option with that exact label fails the test, naming the missing label.
        throw new AssertionError("no option " + option);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String valueOf(Cursor cursor, String column) {
        // moveToFirst must succeed, so an empty query fails as an assertion. An unknown column
        // name throws through getColumnIndexOrThrow.
        assertTrue(cursor.moveToFirst());
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
