/*
 * Part of the device stand-in: under Robolectric, MediaMetadataRetriever reports the real
 * duration, bitrate and video size of a file, measured with Debian's ffprobe when a path is set,
 * and a video's first frame, which Debian's ffmpeg decodes when it is asked for. Registered for
 * every test in robolectric.properties.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever extends ShadowMediaMetadataRetriever {

    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        Properties probe = Ffprobe.probe(path);
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Ffprobe.durationMs(probe)));
        if (probe.containsKey("bit_rate")) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, probe.getProperty("bit_rate"));
        }
        if (probe.containsKey("width") && probe.containsKey("height")) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe.getProperty("width"));
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe.getProperty("height"));
        }
        super.setDataSource(path);
    }

    /** The first frame is decoded only when it is asked for, not each time a path is set. */
    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap frame = super.getFrameAtTime(timeUs, option);
        // Only a request for time 0 gets a decoded frame. Android's MediaMetadataRetriever returns
        // a frame near any requested time.
        if (frame == null && timeUs == 0) {
            addFrame(path, 0, firstFrame(path));
            frame = super.getFrameAtTime(timeUs, option);
        }
        return frame;
    }

    /** The video's first frame, decoded through a picture that ffmpeg writes; null when it has none. */
    private static Bitmap firstFrame(String path) {
        try {
            File picture = File.createTempFile("frame", ".png");
            try {
                Ffprobe.run("ffmpeg", "-v", "error", "-y", "-i", path, "-frames:v", "1", picture.getPath());
                byte[] png = Files.readAllBytes(picture.toPath());
                return BitmapFactory.decodeByteArray(png, 0, png.length);
            } finally {
                picture.delete();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
