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

@Implements(MediaMetadataRetriever.class)
public class FfprobeMetadataRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Ffprobe.durationMs(path)));
        String size = Ffprobe.videoSize(path);
        if (size.contains("x")) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size.substring(0, size.indexOf('x')));
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size.substring(size.indexOf('x') + 1));
        }
        super.setDataSource(path);
    }
}
