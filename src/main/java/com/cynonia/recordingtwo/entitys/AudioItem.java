/*
 * Plain data holder for one audio file. Every field has a getter and a setter and nothing is
 * validated, so any field may be null or zero until it is set. Implementing Serializable lets an
 * item travel in an Intent extra or a Bundle, which keeps working only while every field stays
 * serializable.
 */
package com.cynonia.recordingtwo.entitys;

import java.io.Serializable;

/**
 * An audio file of the media store: url is its path, duration reads like "03:25", type is its
 * extension.
 */
public class AudioItem implements Serializable {
    private long id;
    private String url;
    private String title;
    /**
     * Kept as display text rather than milliseconds; AudioAdapder prints it exactly as given and
     * nothing here parses it.
     */
    private String duration;
    private String artist;
    private long size;
    private String type;
    private long lastModified;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
