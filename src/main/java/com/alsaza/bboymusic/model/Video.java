/*
 * One media item shared by the dashboard, search, items, favourite, news and video responses, read
 * from JSON keys named like its fields. When a key is missing, id and categoryId stay 0 and the
 * strings stay null. The watched and uploadDateTime values are kept as raw strings, so callers
 * parse them as needed. Only title and musicPath can be set in code, through the constructor, and
 * every other field is filled only when the object is read from JSON.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("musicPath")
    @Expose
    private String musicPath;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;

    @SerializedName("audioUrl")
    @Expose
    private String audioUrl;

    @SerializedName("postUrl")
    @Expose
    private String postUrl;

    @SerializedName("watched")
    @Expose
    private String watched;

    @SerializedName("uploadDateTime")
    @Expose
    private String uploadDateTime;

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    /**
     * Builds an item without server data: every field but the two given stays null or 0, so getId
     * and getCategoryId return 0 and the URL getters return null.
     */
    public Video(String title, String musicPath) {
        this.title = title;
        this.musicPath = musicPath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWatched() {
        return watched;
    }

    public String getUploadDateTime() {
        return uploadDateTime;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }
}
