/*
 * One FAQ entry: a title and its answers as Content objects. getAnswers returns a new empty list
 * when answers is missing, so an entry with no answers shows just its title.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FaqItem {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("answers")
    @Expose
    private List<Content> answers;

    public String getTitle() {
        return title;
    }

    public List<Content> getAnswers() {
        if (answers == null) {
            return new ArrayList<>();
        }
        return answers;
    }
}
