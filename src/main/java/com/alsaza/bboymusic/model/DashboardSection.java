/*
 * One dashboard section: an int type read from JSON, 0 when absent, plus its Video items. getItems
 * returns a new empty list when items is missing, and that list is not stored back.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DashboardSection {

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("items")
    @Expose
    private List<Video> items;

    public int getType() {
        return type;
    }

    public List<Video> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }
}
