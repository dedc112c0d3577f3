/*
 * Runs the dashboard against a local backend and inspects the app's on-disk HTTP cache. It also
 * checks that a relaunch still loads once the backend is stopped, both online and with no active
 * network.
 */
package com.alsaza.bboymusic.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.host.BackendServer;
import com.alsaza.bboymusic.presentation.dashboard.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interceptors as seen from outside: the headers stored with each response in the app's HTTP
 * cache, and what an offline launch can show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Each test starts a fresh server with one video, whose title marks the home page as
        // loaded.
        server = Screens.serve("{\"videos\":[{\"id\":1,\"title\":\"Funk Breaks\",\"uploadDateTime\":\"2018-10-05 20:00:00\"}],"
                + "\"setting\":{\"appInfo\":\"Info\",\"personalImage\":\"http://localhost/p.png\"}}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static DashboardActivity launchAndShowHome() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Screens.await fails the test if the title is not shown within ten seconds, which is how
        // the cache tests detect a failed load.
        Screens.await(() -> Screens.texts(activity.getWindow().getDecorView()).contains("Funk Breaks"));
        return activity;
    }

    @Test
    public void onlineEveryResponseCarriesTheTwoMinuteCacheControl() throws Exception {
        launchAndShowHome();

        // In OkHttp's disk cache, each entry's metadata, including the response headers, sits in a
        // file ending in .0. This directory name must match the one the app uses.
        File[] entries = new File(App.getInstance().getCacheDir(), "sample_tchq_http_cache").listFiles((dir, name) -> name.endsWith(".0"));
        // Guards against the loop passing with no files to check.
        assertTrue(entries.length > 0);
        for (File entry : entries) {
            assertTrue(new String(Files.readAllBytes(entry.toPath())).contains("\nCache-Control: max-age=120\n"));
        }
    }

    @Test
    public void onlineTheCachedResponsesServeTheNextLaunchWithinTwoMinutes() {
        launchAndShowHome();
        // With the server stopped, the second launch can only succeed from responses cached within
        // the two-minute max-age.
        server.stop();

        launchAndShowHome();
    }

    @Test
    public void offlineTheCachedResponsesAreServedAlthoughStale() {
        launchAndShowHome();
        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline, so the second launch relies
        // on cached entries being served regardless of their age.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        launchAndShowHome();
    }
}
