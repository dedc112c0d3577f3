/*
 * Body that postFavourite sends, filled only through its setters and written under the keys id,
 * type, deviceId and liked. String fields left unset stay null, and liked stays false unless
 * setLiked(true) is called, so a request built without it marks the item as not liked.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteRequest {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("liked")
    @Expose
    private boolean liked;

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
