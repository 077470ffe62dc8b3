package com.jalderel.audio.entitys;

/**
 * The result part of a speech-translation reply: the recognised text and its translation.
 */
public class BaiduVoiceResult {

    private String source;
    /**
     * target is the translation of the text in source.
     */
    private String target;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
