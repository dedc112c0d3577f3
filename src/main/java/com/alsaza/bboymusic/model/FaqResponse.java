/*
 * Response of the faq endpoint: the inherited error detail plus the entries under data. getData
 * returns a new empty list when data is absent, never null.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FaqResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<FaqItem> data;

    public List<FaqItem> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

}
