/*
 * Plain holder of one record's columns, with a plain getter and setter for each field. The clip
 * screen fills one and hands it to getRecordDao().insert.
 */
package com.jalderel.audio.entitys;

/**
 * One produced file (audio, video or text result) as stored by RecordDao; id is the database key,
 * showEdit is list state only and is not stored.
 */
public class RecordEntity {

    private long id;
    private String name;
    private String path;
    /**
     * Held as text, not milliseconds: the clip screen stores the millisecondsConvertToHMS form.
     */
    private String duration;
    /**
     * A tag such as "type_audio", which the clip screen stores for cut audio.
     */
    private String type;
    /**
     * Names the tool that made the file, e.g. "type_clip" from the clip screen.
     */
    private String function;
    /**
     * Set from VTBTimeUtils.currentDateParserLong(), the same call the clip screen also uses to
     * build file names.
     */
    private long createTime;
    private String text;
    private String translateText;
    /**
     * transient also keeps it out of Java serialization and, by default, out of Gson.
     */
    private transient boolean showEdit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
}
