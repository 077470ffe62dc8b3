/* Stand-in for the com.frank.ffmpeg library: the listener FFmpegHandler reports a run through. */
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    /** Called once, before ffmpeg is started. */
    void onBegin();

    /**
     * Called when the completed share changes.
     *
     * @param progress percent done, 0..100
     * @param duration length of the longest input in milliseconds (0 while unknown)
     */
    void onProgress(int progress, int duration);

    /** Called for every line ffmpeg writes (stdout and stderr). */
    void onMsg(String msg);

    /**
     * Called once, after ffmpeg has exited (or could not be started).
     *
     * @param resultCode ffmpeg's exit code; -1 when it could not be started or was interrupted
     * @param resultMsg the last line ffmpeg wrote, or the reason it could not run
     */
    void onEnd(int resultCode, String resultMsg);
}
