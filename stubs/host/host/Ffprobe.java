/*
 * Part of the device stand-in: measures media with Debian's ffprobe, as a phone's media framework
 * would decode them.
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Properties;

public final class Ffprobe {
    private Ffprobe() {
    }

    /** Duration of the file in ms, 0 when ffprobe cannot read it. */
    public static long durationMs(String path) {
        return durationMs(probe(path));
    }

    /** Duration in ms of what probe() found, 0 when it has none. */
    public static long durationMs(Properties probe) {
        try {
            return Math.round(Double.parseDouble(probe.getProperty("duration", "")) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One ffprobe run: "duration" in seconds, "bit_rate" in bits per second, and "width" and "height"
     * of the first video stream; a key is missing when ffprobe cannot tell it.
     */
    public static Properties probe(String path) {
        return properties(run("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "format=duration,bit_rate:stream=width,height", "-of", "default=noprint_wrappers=1", path));
    }

    /** "codec_name", "sample_rate" and "channels" of the first audio stream; empty when there is none. */
    public static Properties audioStream(String path) {
        return properties(run("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=codec_name,sample_rate,channels", "-of", "default=noprint_wrappers=1", path));
    }

    private static Properties properties(String keyValueLines) {
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(keyValueLines));
        } catch (IOException ignored) {
            // A StringReader does not fail.
        }
        return properties;
    }

    /** "WIDTHxHEIGHT" of the first video stream, or "" when there is none. */
    public static String videoSize(String path) {
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", path).trim();
    }

    static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            process.waitFor();
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
