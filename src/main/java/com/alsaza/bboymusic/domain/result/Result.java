/*
 * Base of the typed results: code is SUCCESS (0) or FAILURE (1), and error is null on success.
 */
package com.alsaza.bboymusic.domain.result;

public class Result {

    /**
     * Package-private, so only result classes in this package can build results with these codes.
     */
    static final int SUCCESS = 0;
    static final int FAILURE = 1;

    public final int code;

    public final Throwable error;

    Result(int code, Throwable error) {
        this.code = code;
        this.error = error;
    }
}
