package com.jalderel.audio.entitys;

/**
 * Reply of the speech-translation service; result is null when the request failed and is read
 * again as a BaiduVoiceResult.
 */
public class BaiduRespone {

    /**
     * Typed as Object so the result can be read again as a BaiduVoiceResult.
     */
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
