/*
 * Carries either a list of Video channels with code SUCCESS, or a Throwable with code FAILURE and
 * a null list; the private constructor leaves the two factories as the only way in.
 */
package com.alsaza.bboymusic.domain.result;

import com.alsaza.bboymusic.model.Video;

import java.util.List;

public class ChannelsResult extends Result {

    public final List<Video> channels;

    private ChannelsResult(int code, List<Video> channels, Throwable error) {
        super(code, error);
        this.channels = channels;
    }

    public static ChannelsResult success(List<Video> data) {
        return new ChannelsResult(Result.SUCCESS, data, null);
    }

    public static ChannelsResult failure(Throwable error) {
        return new ChannelsResult(Result.FAILURE, null, error);
    }
}
