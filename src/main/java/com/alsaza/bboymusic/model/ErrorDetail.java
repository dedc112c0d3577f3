/*
 * Error detail carried by every response, read from keys code and message; code is 0 and message
 * is null when the key is absent.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
