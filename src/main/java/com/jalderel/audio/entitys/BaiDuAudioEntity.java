package com.jalderel.audio.entitys;

/**
 * Request body of the speech-translation service, posted as JSON: source and target language,
 * audio format and the Base64 of the audio.
 */
public class BaiDuAudioEntity {

    private String from;
    private String to;
    private String format;
    /**
     * Holds the Base64 text of the audio. The setters store values as given and encode nothing.
     */
    private String voice;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
