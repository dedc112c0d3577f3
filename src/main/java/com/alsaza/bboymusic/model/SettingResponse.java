/*
 * Response of the setting endpoint: the error detail plus one Setting under data. getData returns
 * null when data is absent, and setData replaces the held object.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private Setting data;

    public void setData(Setting data) {
        this.data = data;
    }

    public Setting getData() {
        return data;
    }
}
