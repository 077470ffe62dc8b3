/*
 * Part of the device stand-in: measures media with Debian's ffprobe, as a phone's media framework
 * would decode them.
 */
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class Ffprobe {
    private Ffprobe() {
    }

    /** Duration of the file in ms, 0 when ffprobe cannot read it. */
    public static long durationMs(String path) {
        String out = run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", path);
        try {
            return Math.round(Double.parseDouble(out.trim()) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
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
