/*
 * Sets up the stand-ins for what a phone would provide (media library, media durations,
 * microphone, text-to-speech engine), for AppStart and the tests. Call install() once the
 * Robolectric application exists.
 */
package host;

import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public final class Host {
    private Host() {
    }

    public static void install() {
        Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
        Microphone.install();
        EspeakTextToSpeech.install();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // DataSource has no toString of its own; its field holds the path or URI given to setDataSource.
                String source = ReflectionHelpers.getField(dataSource, "dataSource");
                int duration = (int) Ffprobe.durationMs(source);
                // null for a file ffprobe cannot read: setDataSource then throws, as a phone's
                // player fails on it.
                return duration > 0 ? new ShadowMediaPlayer.MediaInfo(duration, 0) : null;
            }
        });
    }

    /** The device's public folder of that type (Environment.DIRECTORY_MUSIC, ...), created. */
    public static File publicFolder(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        dir.mkdirs();
        return dir;
    }
}
