/*
 * Part of the device stand-in: under Robolectric, MediaExtractor lists a file's audio track with its
 * real format (mime type, sample rate, channel count), measured with Debian's ffprobe when a path is
 * set. It holds no samples. Registered for every test in robolectric.properties.
 */
package host;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.util.Properties;

@Implements(MediaExtractor.class)
public class FfprobeMediaExtractor extends ShadowMediaExtractor {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        // The track is listed once per path, the first time the path is set.
        if (getTrackCount() > 0) {
            return;
        }
        // Only the first audio stream becomes a track, and its sample data is empty. Android's
        // MediaExtractor lists every track, video included, and reads real samples.
        Properties audio = Ffprobe.audioStream(path);
        if (audio.containsKey("sample_rate") && audio.containsKey("channels")) {
            addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat(mime(audio.getProperty("codec_name", "")),
                    Integer.parseInt(audio.getProperty("sample_rate")), Integer.parseInt(audio.getProperty("channels"))), new byte[0]);
            super.setDataSource(path);
        }
    }

    private static String mime(String codec) {
        switch (codec) {
            case "mp3":
                return MediaFormat.MIMETYPE_AUDIO_MPEG;
            case "aac":
                return MediaFormat.MIMETYPE_AUDIO_AAC;
            case "flac":
                return MediaFormat.MIMETYPE_AUDIO_FLAC;
            default:
                return codec.startsWith("pcm_") ? MediaFormat.MIMETYPE_AUDIO_RAW : "audio/" + codec;
        }
    }
}
