/*
 * Stand-in for the com.v.audio library's SamplePlayer. The app only constructs it (playback runs through
 * android.media.MediaPlayer in the screens), so it just holds the decoded file.
 */
package com.v.audio.utils;

public class SamplePlayer {

    private final SoundFile mSoundFile;

    /** Never throws; a null file is accepted. */
    public SamplePlayer(SoundFile soundFile) {
        mSoundFile = soundFile;
    }

    public SoundFile getSoundFile() {
        return mSoundFile;
    }
}
