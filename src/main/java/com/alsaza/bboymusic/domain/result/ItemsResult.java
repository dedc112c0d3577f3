/*
 * Holds either a list of Banner items with code SUCCESS, or a Throwable with code FAILURE and a
 * null list; the two factories are the only constructors callers can reach.
 */
package com.alsaza.bboymusic.domain.result;

import com.alsaza.bboymusic.model.Banner;

import java.util.List;

public class ItemsResult extends Result {

    public final List<Banner> items;

    private ItemsResult(int code, List<Banner> items, Throwable error) {
        super(code, error);
        this.items = items;
    }

    public static ItemsResult success(List<Banner> data) {
        return new ItemsResult(Result.SUCCESS, data, null);
    }

    public static ItemsResult failure(Throwable error) {
        return new ItemsResult(Result.FAILURE, null, error);
    }
}
