/*
 * Carries either a list of FaqItem entries with code SUCCESS, or a Throwable with code FAILURE and
 * a null list; only the two factories can build one.
 */
package com.alsaza.bboymusic.domain.result;

import com.alsaza.bboymusic.model.FaqItem;

import java.util.List;

public class InfoResult extends Result {

    public final List<FaqItem> infos;

    private InfoResult(int code, List<FaqItem> infos, Throwable error) {
        super(code, error);
        this.infos = infos;
    }

    public static InfoResult success(List<FaqItem> data) {
        return new InfoResult(Result.SUCCESS, data, null);
    }

    public static InfoResult failure(Throwable error) {
        return new InfoResult(Result.FAILURE, null, error);
    }
}
