/*
 * Holds the settings payload that SettingResponse carries: app info text, a feedback address,
 * personal info pairs and image, an untyped mp3Url list and three Category trees. Every field also
 * has a setter, so the object can be built or changed in code after it is read. The getters for
 * mp3Url, category, trachphap and baitrach return a new empty list when their field is null, but
 * that list is not stored.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Setting {

    @SerializedName("appInfo")
    @Expose
    private String appInfo;

    @SerializedName("emailFeedBackReceiver")
    @Expose
    private String emailFeedBackReceiver;

    @SerializedName("personalInfo")
    @Expose
    private List<KeyValue> personalInfo;

    @SerializedName("personalImage")
    @Expose
    private String personalImage;

    /**
     * Elements are typed as Object, so Gson turns each JSON element into a generic value such as a
     * String, Double, Map or List, and callers must check and cast it.
     */
    @SerializedName("mp3Url")
    @Expose
    private List<Object> mp3Url;

    /**
     * Root nodes of a Category tree; each node's children come from its own category key.
     */
    @SerializedName("category")
    @Expose
    private List<Category> category;

    @SerializedName("trachphap")
    @Expose
    private List<Category> trachphap;

    @SerializedName("baitrach")
    @Expose
    private List<Category> baitrach;

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setMp3Url(List<Object> mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getEmailFeedBackReceiver() {
        return emailFeedBackReceiver;
    }

    public void setEmailFeedBackReceiver(String emailFeedBackReceiver) {
        this.emailFeedBackReceiver = emailFeedBackReceiver;
    }

    public void setPersonalInfo(List<KeyValue> personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * When unset, this returns a new empty list on each call, so items added to it are lost unless
     * passed to setMp3Url.
     */
    public List<Object> getMp3Url() {
        if (mp3Url == null) {
            return new ArrayList<>();
        }
        return mp3Url;
    }

    public void setPersonalImage(String personalImage) {
        this.personalImage = personalImage;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /**
     * Has no null fallback, unlike the list getters below; it returns null when the personalInfo
     * key was absent and setPersonalInfo was never called.
     */
    public List<KeyValue> getPersonalInfo() {
        return personalInfo;
    }

    public void setTrachphap(List<Category> trachphap) {
        this.trachphap = trachphap;
    }

    /**
     * Null when the personalImage key is absent, since only the list getters substitute a default.
     */
    public String getPersonalImage() {
        return personalImage;
    }

    public void setBaitrach(List<Category> baitrach) {
        this.baitrach = baitrach;
    }

    public List<Category> getCategory() {
        if (category == null) {
            return new ArrayList<>();
        }
        return category;
    }

    /**
     * Same fallback as getCategory: a new empty list when the trachphap key is missing, not stored
     * back.
     */
    public List<Category> getTrachphap() {
        if (trachphap == null) {
            return new ArrayList<>();
        }
        return trachphap;
    }

    public List<Category> getBaitrach() {
        if (baitrach == null) {
            return new ArrayList<>();
        }
        return baitrach;
    }
}
