/*
 * Single-field holder whose getter and setter keep the snake_case name of access_token; the token
 * is null until set.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * Baidu's OAuth token answer (only the token is read).
 */
public class BaiDuTokenResponeEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
