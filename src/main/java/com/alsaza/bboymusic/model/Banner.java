/*
 * Holds one banner of the dashboard response: an image address and a target address, each read
 * from the JSON key of the same name and null when that key is absent.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("url")
    @Expose
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
