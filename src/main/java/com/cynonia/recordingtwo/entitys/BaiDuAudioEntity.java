/*
 * Plain holder of four strings with getters and setters and no checks; a field left unset stays
 * null.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * Body of Baidu's speech-translation request: audio format, language codes, Base64 audio.
 */
public class BaiDuAudioEntity {
    private String format;
    private String from;
    private String to;
    /**
     * voice carries the audio already Base64-encoded as text, not raw bytes.
     */
    private String voice;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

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

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
