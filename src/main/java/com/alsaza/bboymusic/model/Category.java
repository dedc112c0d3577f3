/*
 * Tree node for a category: id and numberOfResult default to 0 when absent, and the child nodes
 * come from the JSON key category, not children. When that key is missing, getChildren returns a
 * new empty list each call, so callers can loop without null checks, but items added to that list
 * are not kept.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("numberOfResult")
    @Expose
    private int numberOfResult;

    @SerializedName("category")
    @Expose
    private List<Category> children;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public List<Category> getChildren() {
        if (children == null) {
            return new ArrayList<>();
        }
        return children;
    }

    public int getNumberOfResult() {
        return numberOfResult;
    }

}
