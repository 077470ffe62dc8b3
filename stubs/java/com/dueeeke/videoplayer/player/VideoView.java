/*
 * Stand-in for the com.dueeeke video player's VideoView: a FrameLayout that plays a local path or URL
 * through the platform's android.widget.VideoView (MediaPlayer on a SurfaceView) with the controller
 * drawn on top. Every call is safe in any order (pause/resume before setUrl, release twice).
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {

    private final android.widget.VideoView mVideo;
    private StandardVideoController mController;
    private String mUrl;
    /** The url has been handed to the platform view (cleared by release()). */
    private boolean mSourceSet;
    private boolean mPlaying;
    /** Playing when pause() was last called, so resume() continues. */
    private boolean mResumeOnResume;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideo = new android.widget.VideoView(context);
        addView(mVideo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlaying(false);
            }
        });
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setPlaying(false);
                return true;
            }
        });
    }

    /** Puts the controller over the video (replacing an earlier one). */
    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
            mController.setMediaPlayer(null);
        }
        mController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setPlayState(mPlaying);
        }
    }

    /** A file-system path or a URL (http, https, file, content); played by the next start(). */
    public void setUrl(String url) {
        if (mSourceSet && (url == null || !url.equals(mUrl))) {
            mVideo.stopPlayback();
            mSourceSet = false;
            setPlaying(false);
        }
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    /** Starts (or continues) playing the url; does nothing without one. */
    public void start() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (!mSourceSet) {
            if (mUrl.contains("://") || mUrl.startsWith("content:") || mUrl.startsWith("file:")) {
                mVideo.setVideoURI(Uri.parse(mUrl));
            } else {
                mVideo.setVideoPath(mUrl);
            }
            mSourceSet = true;
        }
        mVideo.start();
        setPlaying(true);
    }

    public void pause() {
        mResumeOnResume = mPlaying;
        if (mSourceSet && mPlaying) {
            mVideo.pause();
        }
        setPlaying(false);
    }

    /** Continues playback if it was playing when pause() was called. */
    public void resume() {
        if (mSourceSet && mResumeOnResume && !mPlaying) {
            mVideo.start();
            setPlaying(true);
        }
        mResumeOnResume = false;
    }

    /** Stops playback and frees the player; setUrl()/start() play again. */
    public void release() {
        if (mSourceSet) {
            mVideo.stopPlayback();
            mSourceSet = false;
        }
        mResumeOnResume = false;
        setPlaying(false);
    }

    /** Whether this view was last told to play (start/resume) and has not paused, completed or failed. */
    public boolean isPlaying() {
        return mPlaying;
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        if (mController != null) {
            mController.setPlayState(playing);
        }
    }
}
