/*
 * Response of the search endpoint: the error detail plus a Dashboard under data. Its getter has no
 * fallback, so it returns null when data is missing.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private Dashboard data;

    public Dashboard getData() {
        return data;
    }
}
