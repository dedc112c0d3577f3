/*
 * Wraps a single ErrorDetail with code SUCCESS, or a Throwable with code FAILURE and a null item;
 * the constructor is private, so callers go through the factories.
 */
package com.alsaza.bboymusic.domain.result;

import com.alsaza.bboymusic.model.ErrorDetail;

public class ItemResult extends Result {

    public final ErrorDetail item;

    private ItemResult(int code, ErrorDetail item, Throwable error) {
        super(code, error);
        this.item = item;
    }

    public static ItemResult success(ErrorDetail data) {
        return new ItemResult(Result.SUCCESS, data, null);
    }

    public static ItemResult failure(Throwable error) {
        return new ItemResult(Result.FAILURE, null, error);
    }
}
