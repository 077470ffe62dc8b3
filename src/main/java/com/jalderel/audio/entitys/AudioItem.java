/*
 * Plain holder: each field has one getter and one setter, and nothing is derived or checked, so
 * the values are whatever the filling code stored.
 */
package com.jalderel.audio.entitys;

import java.io.Serializable;

/**
 * One audio file of the device's media library; Serializable so it can be returned whole in an
 * intent. url is the absolute file path, type the extension without its dot.
 */
public class AudioItem implements Serializable {

    /**
     * Defaults to 0 when never set, as do size and lastModified.
     */
    private long id;
    private String url;
    private String title;
    /**
     * Kept as text, not a number, so it holds whatever form the filling code gives it.
     */
    private String duration;
    private String artist;
    private long size;
    /**
     * Starts as "", so getType never returns null unless setType is given null.
     */
    private String type = "";
    private long lastModified;
    /**
     * Not part of the file itself; it defaults to false and changes only through setShowEdit.
     */
    private boolean showEdit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
}
