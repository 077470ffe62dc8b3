/*
 * Serializable pair of a file path and a long time, whose toString prints both values in single
 * quotes.
 */
package com.jalderel.audio.entitys;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {

    public long time;
    public String path;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
