/*
 * Response of both the items and favourite endpoints. Unlike the sibling responses, getData stores
 * the empty list it creates in the field, so later calls return that same list and anything added
 * to it is kept.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ItemsResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<Video> data;

    public List<Video> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

}
