package com.alsaza.bboymusic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsaza.bboymusic.host.AppHost;
import com.alsaza.bboymusic.host.BackendServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens as the start command does: against BackendServer with data that a test
 * makes, with the manifest's content providers installed, waiting on the main looper while the
 * app's requests run on their RxJava threads.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the backend with this data and points the app at it. */
    public static BackendServer serve(String json) throws Exception {
        BackendServer server = new BackendServer(json);
        server.start();
        System.setProperty("api.base.url", server.baseUrl());
        AppHost.installProviders();
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Installs an app that takes the YouTube player's intent, as the YouTube app would. */
    public static void installYoutubePlayer() throws Exception {
        ComponentName youtube = new ComponentName("com.google.android.youtube", "Player");
        IntentFilter filter = new IntentFilter("com.google.android.youtube.api.StandalonePlayerActivity.START");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(youtube);
        packageManager.addIntentFilterForActivity(youtube, filter);
    }

    /** The texts of the shown TextViews under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The text of the snackbar shown in the activity, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
