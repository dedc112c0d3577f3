/*
 * Wraps one text entry read from the JSON key content; FaqItem holds a list of these as its
 * answers.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

    @SerializedName("content")
    @Expose
    private String content;

    public String getContent() {
        return content;
    }
}
