/*
 * Holds one row as plain fields with getters and setters and no checks. id stays 0 until set.
 * AudioEditActivity fills createTime from VTBTimeUtils.currentDateParserLong, the same kind of
 * value it puts into the saved file's name.
 */
package com.cynonia.recordingtwo.entitys;

/**
 * A saved recording, picture or video: one row of the record table. duration reads like
 * "00:01:05"; type is "type_audio", "type_video" or "type_bitmap".
 */
public class RecordEntity {
    private long id;
    private String name;
    /**
     * An absolute file path; AudioEditActivity stores File.getAbsolutePath of the WAV it writes.
     */
    private String path;
    private String duration;
    private String type;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
