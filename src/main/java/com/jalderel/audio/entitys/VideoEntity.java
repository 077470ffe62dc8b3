package com.jalderel.audio.entitys;

import java.io.Serializable;

/**
 * One entry of the video catalogue, filled by Gson from the JSON reply (field names as in the
 * JSON); Serializable so it can be passed whole between screens.
 */
public class VideoEntity implements Serializable {

    private String title;
    private String desc;
    private String img;
    /**
     * Kept as the JSON string; it is never parsed into a time here.
     */
    private String create_time;
    private String vid;
    private String pid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Never null: the list compares it with "" to decide whether to load an image.
     */
    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Prints the raw img field, so a missing image shows as null here even though getImg()
        // returns "".
        return "VideoEntity{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", img='" + img + '\'' +
                ", create_time='" + create_time + '\'' +
                ", vid='" + vid + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
