// The start runner, standing in for the Android host: runs the app under Robolectric against
// BackendServer, as the README's start command says, and prints what the screen shows.
package com.alsaza.bboymusic.host;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner: runs the app under Robolectric from one activity, against BackendServer, and
 * prints what the screen shows. Surefire leaves it out of the tests; the start command runs it:
 * <pre>
 * mvn -q test -Dtest=AppHost [-Dhost.activity=&lt;activity class&gt;] [-Dhost.data=&lt;json file&gt;]
 * </pre>
 * The activity defaults to the launcher, DashboardActivity, and the data to stubs/sample-data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static BackendServer server;

    // Runs before Robolectric creates the App, so the app sees the server's address from its start
    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(Paths.get(System.getProperty("host.data", "stubs/sample-data.json")));
        server.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Class<? extends Activity> activityClass = Class.forName(System.getProperty("host.activity",
                "com.alsaza.bboymusic.presentation.dashboard.DashboardActivity")).asSubclass(Activity.class);
        installProviders();
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();

        // The requests run on Schedulers.io() threads and hand their results to the main looper
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Activity: " + activityClass.getName());
        System.out.println("Title: " + title(activity));
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Creates the content providers that the manifest declares (Picasso's among them), as Android
     * does when it starts the app; Robolectric leaves that to the host.
     */
    public static void installProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    private static CharSequence title(Activity activity) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            return ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        return activity.getTitle();
    }

    // The text of every shown TextView, in tree order, one per line
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
