/*
 * Response of the dashboard endpoint, adding a list of banners and a list of sections to the
 * inherited error detail. The banners field is read from the JSON key banner, and dashboard holds
 * the sections. Both getters return a new empty list when their key is absent, so the screen can
 * render nothing instead of failing on null.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DashboardResponse extends BaseResponse {

    @SerializedName("banner")
    @Expose
    private List<Banner> banners;

    @SerializedName("dashboard")
    @Expose
    private List<DashboardSection> dashboard;

    public List<Banner> getBanners() {
        if (banners == null) {
            return new ArrayList<>();
        }
        return banners;
    }

    public List<DashboardSection> getDashboard() {
        if (dashboard == null) {
            return new ArrayList<>();
        }
        return dashboard;
    }
}
