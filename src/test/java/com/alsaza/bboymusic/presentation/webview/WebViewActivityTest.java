/*
 * Drives WebViewActivity under Robolectric with intents built by launch: a page url, inline iframe
 * markup, and a null url. Each test reads what the WebView was asked to load through its shadow.
 * Where needed, it then calls the installed WebViewClient's onPageFinished by hand to reach the
 * after-load state.
 */
package com.alsaza.bboymusic.presentation.webview;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.bboymusicchannel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebViewActivity: a url, inline iframe markup, or no url. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlAndShowsThePageWhenLoaded() {
        WebViewActivity activity = launch("https://sample.example/post", "Desc");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://sample.example/post", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.pbLoading).isShown());

        // Finishing the page hides the progress bar and shows the WebView. With a url target, the
        // description text stays empty even though "Desc" was passed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://sample.example/post");
        assertTrue(webView.isShown());
        assertFalse(activity.findViewById(R.id.pbLoading).isShown());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void loadsIframeMarkupInlineWithTheDescription() {
        String markup = "<iframe src=\"https://sample.example/embed/1\"></iframe>";
        WebViewActivity activity = launch(markup, "Desc");
        WebView webView = activity.findViewById(R.id.webView);
        // Iframe markup goes to loadData as text/html instead of loadUrl, which is why
        // getLastLoadedUrl stays null.
        ShadowWebView.LoadData loaded = shadowOf(webView).getLastLoadData();
        assertEquals(markup, loaded.data);
        assertEquals("text/html", loaded.mimeType);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // A null url argument must still reveal the description view holding the passed text.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        TextView description = activity.findViewById(R.id.tvDescription);
        assertTrue(description.isShown());
        assertEquals("Desc", description.getText().toString());
    }

    @Test
    public void noUrlShowsErrorAndFinishes() {
        // A null url finishes the activity during setup; the snackbar text is checked through
        // Screens.await until it matches error_post.
        WebViewActivity activity = launch(null, "Desc");
        assertTrue(activity.isFinishing());
        Screens.await(() -> activity.getString(R.string.error_post).equals(Screens.snackbar(activity)));
    }

    private static WebViewActivity launch(String url, String description) {
        // putExtra with a null String still stores the key, so the activity reads the url extra as
        // null. setup() runs the activity through to resume, so isShown reflects the laid-out
        // views.
        Intent intent = new Intent().putExtra("webview_target_url", url).putExtra("webview_description", description);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }
}
