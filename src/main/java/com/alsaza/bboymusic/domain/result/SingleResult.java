/*
 * Wraps one Setting with code SUCCESS, or a Throwable with code FAILURE and a null item; instances
 * come only from the two factories.
 */
package com.alsaza.bboymusic.domain.result;

import com.alsaza.bboymusic.model.Setting;

public class SingleResult extends Result {

    public final Setting item;

    private SingleResult(int code, Setting item, Throwable error) {
        super(code, error);
        this.item = item;
    }

    public static SingleResult success(Setting data) {
        return new SingleResult(Result.SUCCESS, data, null);
    }

    public static SingleResult failure(Throwable error) {
        return new SingleResult(Result.FAILURE, null, error);
    }
}
