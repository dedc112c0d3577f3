/*
 * Response of the video endpoint: the inherited error detail plus Video items under data. getData
 * returns a new empty list when data is absent, so callers need no null check.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<Video> data;

    public List<Video> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }
}
