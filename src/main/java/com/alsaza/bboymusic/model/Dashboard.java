/*
 * Groups the video and news lists that a search response returns under data, both holding Video
 * objects. Each getter returns a new empty list when its key is missing, so callers need no null
 * check, though changes to that fallback list are lost.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dashboard {

    @SerializedName("video")
    @Expose
    private List<Video> video;

    @SerializedName("news")
    @Expose
    private List<Video> news;

    public List<Video> getVideo() {
        if (video == null) {
            return new ArrayList<>();
        }
        return video;
    }

    public List<Video> getNews() {
        if (news == null) {
            return new ArrayList<>();
        }
        return news;
    }
}
