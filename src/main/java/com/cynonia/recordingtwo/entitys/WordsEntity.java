/*
 * Holds one text line; Serializable lets a list of lines be passed in an Intent or a Bundle.
 */
package com.cynonia.recordingtwo.entitys;

import java.io.Serializable;

/**
 * One line of Baidu's OCR result.
 */
public class WordsEntity implements Serializable {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
