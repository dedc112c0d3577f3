/*
 * Shared base of every response model shown, giving each one the errorCode object; getErrorCode
 * returns null when the JSON has no errorCode key.
 */
package com.alsaza.bboymusic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("errorCode")
    @Expose
    private ErrorDetail errorCode;

    public ErrorDetail getErrorCode() {
        return errorCode;
    }

}
