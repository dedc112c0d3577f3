/*
 * Tests PlayerActivity launched with a Video JSON in item_video: the fields it shows, its
 * next-videos list, the audio, share and YouTube buttons, the up action, and posting a favourite
 * to the served backend. holdRequests sends RxJava's io work to a single-thread executor whose
 * first task blocks on gate, so a test can see the loading state before it releases the work with
 * gate.countDown. setUp serves DATA and sets ANDROID_ID to "device-1", the device id the favourite
 * is posted under. tearDown opens the gate, shuts down the executor, resets the RxJava plugins and
 * stops the server, so nothing is left blocked.
 */
package com.alsaza.bboymusic.presentation.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.host.BackendServer;
import com.alsaza.bboymusic.presentation.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PlayerActivity: the video, its buttons, the next videos and the favourite. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * The launched video, which is also the first entry of DATA's videos; the second entry has
     * only an id, a title and an upload time.
     */
    private static final String VIDEO = """
            {"id": 11, "title": "Main video", "description": "Main desc", "watched": "42",
             "videoUrl": "https://www.youtube.com/watch?v=main11", "audioUrl": "https://sample.example/a11.mp3",
             "postUrl": "https://sample.example/p11", "uploadDateTime": "2018-05-01 10:00:00"}""";
    private static final String DATA = "{\"videos\": [" + VIDEO + ", {\"id\": 12, \"title\": \"Next video\","
            + " \"uploadDateTime\": \"2018-06-01 10:00:00\"}],"
            + " \"setting\": {\"appInfo\": \"info\", \"personalImage\": \"http://localhost/p.png\"}}";

    /**
     * A single count, so one countDown releases the blocking task.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    /**
     * There is only one thread, so any io work queued behind the blocking task waits and then runs
     * in submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve(DATA);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        // Opening the gate first lets the blocked task return so that shutdown can end the thread;
        // reset then removes the io scheduler override so other tests get the default io
        // scheduler.
        gate.countDown();
        io.shutdown();
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void showsTheVideoAndTheNextVideos() {
        // Called before launch so the activity's loads queue behind the gate.
        holdRequests();
        PlayerActivity activity = launch();
        // The fields come from the intent's JSON and are set at once without waiting for the
        // network: watched 42 becomes "42 views", and uploadDateTime is shown verbatim after
        // "Uploaded ".
        assertEquals("Main video", text(activity, R.id.tvTitle));
        assertEquals("42 views", text(activity, R.id.tvViewedNumber));
        assertEquals("Uploaded 2018-05-01 10:00:00", text(activity, R.id.tvDateTime));
        assertEquals("Main desc", text(activity, R.id.tvDescription));
        View root = activity.findViewById(R.id.videoReplacement).getRootView();
        // find returns the first view of the type in a depth-first walk from the root.
        RecyclerView list = find(root, RecyclerView.class);
        // While the requests are held, the spinner and loading text are shown and the list is
        // hidden.
        assertTrue(find(root, ProgressBar.class).isShown());
        assertTrue(Screens.texts(root).contains(activity.getString(R.string.loading)));
        assertFalse(list.isShown());

        // After the release the list shows two rows, one for each video in DATA.
        gate.countDown();
        Screens.await(() -> list.isShown() && list.getChildCount() == 2);
        assertFalse(find(root, ProgressBar.class).isShown());
        assertFalse(Screens.texts(root).contains(activity.getString(R.string.loading)));
        assertEquals("Next video", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        // Tapping a row starts another PlayerActivity with that video's JSON in item_video.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("item_video").contains("\"title\":\"Next video\""));
    }

    @Test
    public void buttonsOpenAudioShareAndYoutubeAndUpFinishes() throws Exception {
        // holdRequests is not called, so io work runs on the default scheduler.
        PlayerActivity activity = launch();
        // The mp3 button opens WebViewActivity at the video's audioUrl.
        activity.findViewById(R.id.btnMp3).performClick();
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("https://sample.example/a11.mp3", audio.getStringExtra("webview_target_url"));

        // Share sends ACTION_SEND with the postUrl as EXTRA_TEXT.
        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://sample.example/p11", share.getStringExtra(Intent.EXTRA_TEXT));

        // Without a YouTube player the tap shows a "not installed" alert; after installing one, it
        // starts an activity for result with request code 1 and the id from the watch URL's v
        // parameter, "main11".
        activity.findViewById(R.id.videoReplacement).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("not installed"));

        Screens.installYoutubePlayer();
        activity.findViewById(R.id.videoReplacement).performClick();
        ShadowActivity.IntentForResult player = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, player.requestCode);
        assertEquals("main11", player.intent.getStringExtra("video_id"));

        // The home (up) menu item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionButtonPostsTheFavourite() throws Exception {
        holdRequests();
        PlayerActivity activity = launch();
        // The first child of buttonWrapper is the favourite button.
        View button = ((ViewGroup) activity.findViewById(R.id.buttonWrapper)).getChildAt(0);
        assertTrue(button.isClickable());
        button.performClick();
        // Idling the main looper runs the click's UI updates, so the button is disabled while the
        // post is still held behind the gate.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isClickable());

        gate.countDown();
        // Once released, the post completes: the snackbar confirms it and the button becomes
        // clickable again.
        Screens.await(() -> "Added to favourites".equals(Screens.snackbar(activity)) && button.isClickable());
        // Fetching the favourite endpoint with deviceId device-1 and finding the title proves the
        // post was stored under the ANDROID_ID set in setUp.
        try (InputStream in = new URL(server.baseUrl() + "favourite?deviceId=device-1").openStream()) {
            String favourites = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(favourites, favourites.contains("\"title\":\"Main video\""));
        }
    }

    // Keeps the app's io work waiting until the gate opens, so the screen can be seen while it runs
    private void holdRequests() {
        // The first task occupies the executor's only thread until the gate opens, and it restores
        // the interrupt flag if it is interrupted while waiting.
        io.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // From here on, each request for the io scheduler returns one backed by this executor.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
    }

    private static PlayerActivity launch() {
        // The launch intent carries VIDEO's JSON text in item_video.
        Intent intent = new Intent().putExtra("item_video", VIDEO);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static String text(PlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A pre-order depth-first search: it returns the view itself if it matches, otherwise the
     * first match among its children in order, otherwise null; views that are not groups skip the
     * loop.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
