package com.jalderel.audio.utils;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.Log;

/**
 * The player the tool screens drive: startMusic prepares a file without starting it, the screen
 * starts it with rePlayMusic from its OnPreparedListener. Every call is safe before the first
 * play and after stopMusic.
 */
public class MediaPlayerUtil {

    private static final String TAG = "MediaPlayerUtil";
    /** The slowest speed applied; the speed bar also offers 0, which would stop the sound. */
    private static final float MIN_SPEED = 0.1f;

    /**
     * Null before the first startMusic and after stopMusic.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only by onPrepared; it gates every call that MediaPlayer allows only after preparation.
     */
    private boolean prepared;
    private float speed = 1f;
    /**
     * A speed set while not playing waits here, because applying it to a paused prepared player
     * would start playback.
     */
    private boolean speedPending;

    /**
     * @param mediaPlayer a player to use, or null to create one on the first startMusic
     */
    public MediaPlayerUtil(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Sets the file and listeners and prepares asynchronously; playback does not start here.
     */
    public void startMusic(String path, final MediaPlayer.OnPreparedListener preparedListener,
                           MediaPlayer.OnCompletionListener completionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns a reused player to the idle state so setDataSource may be called
            // again.
            mediaPlayer.reset();
        }
        // Cleared before prepareAsync so calls made in between leave the unprepared player alone.
        prepared = false;
        try {
            mediaPlayer.setDataSource(path);
            // Wrapped so that prepared is already true when the caller's listener calls
            // rePlayMusic.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(mp);
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + path, e);
            // Dropped, so the next play click tries again from startMusic.
            stopMusic();
        }
    }

    /**
     * Starts or resumes playback; after a completion it starts again from the beginning.
     */
    public void rePlayMusic() {
        // Starting before onPrepared would throw IllegalStateException.
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // Applied just before start, so starting through the speed change does no harm.
        if (speedPending) {
            applySpeed();
        }
        mediaPlayer.start();
    }

    public void pauseMusic() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops and releases the player; does nothing when there is none.
     */
    public void stopMusic() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Stopping a player that never got prepared is an illegal state.
            if (prepared) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop", e);
        }
        // The field is cleared so the next startMusic creates a new player.
        mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    /**
     * Seeks to ms.
     */
    public void seekTo(int ms) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    /**
     * Total duration in ms, 0 while nothing is prepared.
     */
    public int getDuring() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Current position in ms, 0 while nothing is prepared.
     */
    public int getcurrentduring() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        try {
            // isPlaying throws in an error state; that counts as not playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * True while no player exists, that is before the first startMusic and after stopMusic.
     */
    public boolean isPlayerNull() {
        return mediaPlayer == null;
    }

    /**
     * Playback speed, 1 being normal. Applied at once while playing, otherwise on the next
     * rePlayMusic, so it never starts or pauses playback itself; values below 0.1 play at 0.1.
     */
    public void setSpeed(float speed) {
        // E.g. 0 from the speed bar becomes 0.1.
        this.speed = Math.max(MIN_SPEED, speed);
        if (isPlaying()) {
            applySpeed();
        } else {
            speedPending = true;
        }
    }

    private void applySpeed() {
        speedPending = false;
        try {
            // On a prepared player a non-zero speed also starts playback, so this is called only
            // while playing or just before start.
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            Log.e(TAG, "speed " + speed, e);
        }
    }
}
