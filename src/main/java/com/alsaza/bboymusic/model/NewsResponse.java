/*
 * Response of the news endpoint: the inherited error detail plus Video items under data. getData
 * returns a new empty list when data is absent, and that list is not stored back.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsResponse extends BaseResponse {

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
