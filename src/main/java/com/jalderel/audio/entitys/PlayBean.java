package com.jalderel.audio.entitys;

/**
 * Reply of the catalogue's getVideoUrl call; data is the playable address of the video.
 */
public class PlayBean {

    /**
     * Typed as Object, so callers convert it to the address they need.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
