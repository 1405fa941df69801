/*
 * Two-string holder with getters and setters; both fields start null, and nothing here checks that
 * source and target match.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * Baidu's speech-translation result: the recognised text and its translation.
 */
public class BaiduVoiceResult {
    private String source;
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
