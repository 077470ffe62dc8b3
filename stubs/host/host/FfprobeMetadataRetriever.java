/*
 * Part of the device stand-in: under Robolectric, MediaMetadataRetriever reports the real
 * duration and video size of a file, measured with Debian's ffprobe when a path is set.
 * Registered for every test in robolectric.properties.
 */
package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Properties;

@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        Properties probe = Ffprobe.probe(path);
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Ffprobe.durationMs(probe)));
        if (probe.containsKey("width") && probe.containsKey("height")) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe.getProperty("width"));
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe.getProperty("height"));
        }
        super.setDataSource(path);
    }
}
