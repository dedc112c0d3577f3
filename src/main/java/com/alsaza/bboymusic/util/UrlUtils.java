package com.alsaza.bboymusic.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlUtils {

    /**
     * Matches the id that follows a watch, embed, short-link or /v/ marker, up to the next #, &, ?
     * or line break.
     */
    private static final String videoIdPattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

    /**
     * Returns the first match of videoIdPattern in url, or an empty string when url is null or
     * nothing matches.
     */
    public static String extractYoutubeId(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = Pattern.compile(videoIdPattern).matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }
}
