/*
 * Plain holder of three strings with getters and setters and no checks; unset fields stay null.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * One entry of the vendor's key list: a Baidu service type with its API key and secret.
 */
public class BaiDuKeyEntity {
    private String type;
    /**
     * key and secret are stored exactly as given; nothing here checks or hides them.
     */
    private String key;
    private String secret;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
