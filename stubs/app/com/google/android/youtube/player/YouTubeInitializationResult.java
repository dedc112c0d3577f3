// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: why the player could
// or could not start, whether the user can fix it, and a dialog that says so (plain English here)
// and, for the fixable ones, offers the fix.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public enum YouTubeInitializationResult {
    SUCCESS("The YouTube player is ready."),
    INTERNAL_ERROR("The YouTube player ran into an internal error."),
    UNKNOWN_ERROR("The YouTube player could not start for an unknown reason."),
    SERVICE_MISSING("The YouTube app is not installed. Install it to watch this video."),
    SERVICE_VERSION_UPDATE_REQUIRED("This video needs a newer version of the YouTube app. Update it to watch this video."),
    SERVICE_DISABLED("The YouTube app is disabled. Enable it to watch this video."),
    SERVICE_INVALID("The installed YouTube app is not genuine. Reinstall it to watch this video."),
    ERROR_CONNECTING_TO_SERVICE("Could not connect to the YouTube app."),
    CLIENT_LIBRARY_UPDATE_REQUIRED("This app's YouTube player library is out of date."),
    NETWORK_ERROR("A network error kept the YouTube player from starting."),
    DEVELOPER_KEY_INVALID("This app's YouTube developer key is invalid."),
    INVALID_APPLICATION_SIGNATURE("This app's signature is not allowed to use the YouTube player.");

    private final String message;

    YouTubeInitializationResult(String message) {
        this.message = message;
    }

    /** True when the user can fix it by installing, updating or enabling the YouTube app. */
    public boolean isUserRecoverableError() {
        switch (this) {
            case SERVICE_MISSING:
            case SERVICE_VERSION_UPDATE_REQUIRED:
            case SERVICE_DISABLED:
            case SERVICE_INVALID:
                return true;
            default:
                return false;
        }
    }

    /**
     * A dialog telling the user what is wrong. For a recoverable error its button opens the fix (the
     * YouTube app's store page, or its settings when disabled) for a result with requestCode.
     */
    public AlertDialog getErrorDialog(final Activity activity, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (!isUserRecoverableError()) {
            return builder.setPositiveButton(android.R.string.ok, null).create();
        }
        final Intent fix = this == SERVICE_DISABLED
                ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", YouTubeStandalonePlayer.YOUTUBE_PACKAGE, null))
                : new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + YouTubeStandalonePlayer.YOUTUBE_PACKAGE));
        String action = this == SERVICE_DISABLED ? "Enable YouTube"
                : this == SERVICE_VERSION_UPDATE_REQUIRED ? "Update YouTube" : "Get YouTube";
        return builder
                .setPositiveButton(action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivityForResult(fix, requestCode);
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
