/*
 * Holds one decoded answer. Because result is typed Object, callers must check or convert it to
 * the list or object they expect, and either field stays null until set.
 */
package com.cynonia.recordingtwo.entitys;

import java.util.List;

/**
 * A Baidu AI answer: result is the image-classify list or the speech-translation object,
 * words_result the OCR lines.
 */
public class BaiduRespone {
    private Object result;
    private List<WordsEntity> words_result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public List<WordsEntity> getWords_result() {
        return words_result;
    }

    public void setWords_result(List<WordsEntity> words_result) {
        this.words_result = words_result;
    }
}
