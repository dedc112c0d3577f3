/*
 * Checks that UrlUtils.extractYoutubeId finds the id in watch?v=, youtu.be/ and embed/ urls, and
 * returns an empty string, not null, when there is no id or the input is null.
 */
package com.alsaza.bboymusic.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UrlUtilsTest {

    @Test
    public void takesTheIdAfterEachMarker() {
        // The expected ids show the id is cut before the trailing &, ? or #.
        assertEquals("Zt8yV3cJ5qE", UrlUtils.extractYoutubeId("https://www.youtube.com/watch?v=Zt8yV3cJ5qE&t=42s"));
        assertEquals("hL4mN9bR1xA", UrlUtils.extractYoutubeId("https://youtu.be/hL4mN9bR1xA?t=5"));
        assertEquals("Q3pL8xZr2Kc", UrlUtils.extractYoutubeId("https://www.youtube.com/embed/Q3pL8xZr2Kc#start"));
    }

    @Test
    public void givesEmptyWithoutAnId() {
        assertEquals("", UrlUtils.extractYoutubeId("https://sample.example/2018/10/05/post/"));
        assertEquals("", UrlUtils.extractYoutubeId(null));
    }
}
