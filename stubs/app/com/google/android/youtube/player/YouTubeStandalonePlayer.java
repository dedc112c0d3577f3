// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer: builds the intent that
// asks the YouTube app to play a video in its own activity, and reads the initialization result
// that activity hands back. There is no player here; the YouTube app would be it.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

    static final String ACTION_START = "com.google.android.youtube.api.StandalonePlayerActivity.START";
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    static final String EXTRA_DEVELOPER_KEY = "developer_key";
    static final String EXTRA_VIDEO_ID = "video_id";
    static final String EXTRA_START_TIME_MILLIS = "start_time_millis";
    static final String EXTRA_AUTOPLAY = "autoplay";
    static final String EXTRA_LIGHTBOX_MODE = "lightbox_mode";
    /** The name of a YouTubeInitializationResult, in the intent the player returns. */
    static final String EXTRA_INITIALIZATION_RESULT = "initialization_result";

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
            int timeMillis, boolean autoplay, boolean lightboxMode) {
        return new Intent(ACTION_START)
                .setPackage(YOUTUBE_PACKAGE)
                .putExtra(EXTRA_DEVELOPER_KEY, developerKey)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_START_TIME_MILLIS, timeMillis)
                .putExtra(EXTRA_AUTOPLAY, autoplay)
                .putExtra(EXTRA_LIGHTBOX_MODE, lightboxMode);
    }

    /** The result in an intent the player returned; UNKNOWN_ERROR when it holds none. */
    public static YouTubeInitializationResult getReturnedInitializationResult(Intent intent) {
        String name = intent != null ? intent.getStringExtra(EXTRA_INITIALIZATION_RESULT) : null;
        if (name != null) {
            for (YouTubeInitializationResult result : YouTubeInitializationResult.values()) {
                if (result.name().equals(name)) {
                    return result;
                }
            }
        }
        return YouTubeInitializationResult.UNKNOWN_ERROR;
    }
}
