/*
 * Envelope holder; data is typed Object, so callers must convert it to the payload type they need,
 * and code stays 0 until set.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * The vendor's answer envelope: code 10000 means success, data holds the payload.
 */
public class VtbBaseRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
