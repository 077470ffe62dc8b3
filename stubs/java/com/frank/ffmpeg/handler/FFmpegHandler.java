/*
 * Stand-in for the com.frank.ffmpeg library's FFmpegHandler: instead of a bundled native ffmpeg it runs
 * the host's `ffmpeg` program (Debian's) as a child process.
 */
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one ffmpeg command at a time.
 * <p>
 * Progress is reported as a percentage (0..100) of the longest input's duration; the duration is in
 * milliseconds. With a non-null Handler the messages {@link #MSG_BEGIN} (9012), {@link #MSG_PROGRESS}
 * (1002, arg1 = percent, arg2 = duration in ms) and {@link #MSG_FINISH} (1112, always, also on failure)
 * are posted to it.
 */
public class FFmpegHandler {

    public static final int MSG_BEGIN = 9012;
    public static final int MSG_PROGRESS = 1002;
    public static final int MSG_FINISH = 1112;

    private static final Pattern DURATION = Pattern.compile("Duration:\\s*(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private final Handler mHandler;
    private volatile Process mProcess;
    private volatile boolean mCancelled;

    /** @param handler where progress messages are posted; null posts nothing */
    public FFmpegHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Runs the command and blocks until ffmpeg exits.
     *
     * @param command full argument vector; element 0 is the program ("ffmpeg")
     * @param listener may be null
     * @return ffmpeg's exit code, or -1 when it could not be run
     */
    public int executeSync(String[] command, OnHandleListener listener) {
        mCancelled = false;
        post(MSG_BEGIN, 0, 0);
        if (listener != null) {
            listener.onBegin();
        }
        int code = -1;
        String lastLine = "";
        try {
            if (command == null || command.length == 0) {
                lastLine = "empty command";
                return code;
            }
            List<String> argv = new ArrayList<>();
            String program = command[0] == null || command[0].isEmpty() ? "ffmpeg" : command[0];
            argv.add(program);
            // The child gets -nostdin so it never reads this process's stdin, and gets -y unless
            // the caller passed it, so ffmpeg never stops to ask before overwriting an output
            // file.
            argv.add("-nostdin");
            boolean hasY = false;
            for (int i = 1; i < command.length; i++) {
                if ("-y".equals(command[i])) {
                    hasY = true;
                }
            }
            if (!hasY) {
                argv.add("-y");
            }
            for (int i = 1; i < command.length; i++) {
                argv.add(command[i]);
            }
            ProcessBuilder pb = new ProcessBuilder(argv);
            pb.redirectErrorStream(true);
            Process process;
            try {
                process = pb.start();
            } catch (IOException e) {
                lastLine = "cannot start " + program + ": " + e.getMessage();
                return code;
            }
            mProcess = process;
            if (mCancelled) {
                process.destroy();
            }
            try {
                lastLine = readOutput(process.getInputStream(), listener);
                code = process.waitFor();
            } catch (InterruptedException e) {
                process.destroy();
                Thread.currentThread().interrupt();
                lastLine = "interrupted";
            } catch (IOException e) {
                process.destroy();
                try {
                    code = process.waitFor();
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                }
                lastLine = e.getMessage();
            }
            if (mCancelled) {
                lastLine = "cancelled";
            }
            return code;
        } finally {
            mProcess = null;
            if (listener != null) {
                listener.onEnd(code, lastLine);
            }
            post(MSG_FINISH, 0, 0);
        }
    }

    /** Stops the running ffmpeg process, if any; {@link #executeSync} then returns. */
    public void cancelExecute(boolean cancel) {
        if (!cancel) {
            return;
        }
        mCancelled = true;
        Process p = mProcess;
        if (p != null) {
            p.destroy();
        }
    }

    /** Reads lines split on '\r' or '\n' (ffmpeg ends its stats lines with '\r'); returns the last one. */
    private String readOutput(InputStream in, OnHandleListener listener) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        String last = "";
        long durationMs = 0;
        int lastPercent = -1;
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            for (int i = 0; i < n; i++) {
                byte b = buf[i];
                if (b != '\r' && b != '\n') {
                    line.write(b);
                    continue;
                }
                if (line.size() == 0) {
                    continue;
                }
                String s = new String(line.toByteArray(), StandardCharsets.UTF_8);
                line.reset();
                last = s;
                if (listener != null) {
                    listener.onMsg(s);
                }
                Matcher m = DURATION.matcher(s);
                if (m.find()) {
                    durationMs = Math.max(durationMs, toMs(m));
                    continue;
                }
                m = TIME.matcher(s);
                if (m.find() && durationMs > 0) {
                    long t = Math.max(0, toMs(m));
                    int percent = (int) Math.min(100, t * 100 / durationMs);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        if (listener != null) {
                            listener.onProgress(percent, (int) durationMs);
                        }
                        post(MSG_PROGRESS, percent, (int) durationMs);
                    }
                }
            }
        }
        if (line.size() > 0) {
            last = new String(line.toByteArray(), StandardCharsets.UTF_8);
            if (listener != null) {
                listener.onMsg(last);
            }
        }
        return last;
    }

    private static long toMs(Matcher m) {
        long h = Long.parseLong(m.group(1));
        long min = Long.parseLong(m.group(2));
        double sec = Double.parseDouble(m.group(3));
        return (long) ((h * 3600 + min * 60) * 1000 + sec * 1000);
    }

    private void post(int what, int arg1, int arg2) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, arg1, arg2).sendToTarget();
        }
    }
}
