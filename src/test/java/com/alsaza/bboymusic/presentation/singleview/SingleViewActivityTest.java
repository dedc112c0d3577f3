/*
 * Tests SingleViewActivity launched with single_view_activity_type and category_id extras: the
 * toolbar title and the list contents for each type, what a row tap opens, and the up action with
 * its exit animations. The types used are 1 for all videos, 3 for all news, 2 for one category and
 * 5 for this device's favourites. Every test serves DATA first and stops the server after.
 */
package com.alsaza.bboymusic.presentation.singleview;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.host.BackendServer;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.alsaza.bboymusic.presentation.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SingleViewActivity's list types and its list taps. */
@RunWith(RobolectricTestRunner.class)
public class SingleViewActivityTest {

    /**
     * Two videos in category 7, the first with a watch URL and an empty audioUrl, the second with
     * an audioUrl and a description but no videoUrl, and one news item in category 8.
     */
    private static final String DATA = """
            {"videos": [
              {"id": 1, "title": "Video one", "videoUrl": "https://www.youtube.com/watch?v=vid1", "audioUrl": "",
               "postUrl": "https://sample.example/v1", "uploadDateTime": "2018-01-01 10:00:00", "categoryId": 7},
              {"id": 2, "title": "Video two", "description": "Desc two", "audioUrl": "https://sample.example/a2.mp3",
               "postUrl": "https://sample.example/v2", "uploadDateTime": "2018-02-01 10:00:00", "categoryId": 7}],
             "news": [{"id": 3, "title": "News one", "postUrl": "https://sample.example/n1",
               "uploadDateTime": "2018-03-01 10:00:00", "categoryId": 8}],
             "setting": {"appInfo": "info", "personalImage": "http://localhost/p.png"}}
            """;

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.serve(DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videosShowTheirTitleAndOpenYoutube() throws Exception {
        // Type 1 with category 0 lists every video under the title "All videos".
        SingleViewActivity activity = launch(1, 0);
        assertEquals("All videos", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.rvMusic);
        Screens.await(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("Video one", "Video two"), titles(list));

        Screens.installYoutubePlayer();
        // With a player installed, a video tap starts an activity for result carrying the watch
        // URL's v parameter, "vid1".
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("vid1", started.intent.getStringExtra("video_id"));
    }

    @Test
    public void newsShowTheirTitleAndOpenThePost() {
        // Type 3 lists the news under "All news", and a tap opens the item's postUrl in
        // WebViewActivity.
        SingleViewActivity activity = launch(3, 0);
        assertEquals("All news", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.rvMusic);
        Screens.await(() -> titles(list).size() == 1);
        assertEquals("News one", titles(list).get(0));

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://sample.example/n1", started.getStringExtra("webview_target_url"));
    }

    @Test
    public void categoryShowsItsItemsAndOpensTheAudioPageOrElseYoutube() throws Exception {
        // Type 2 with category 7 lists only that category's two videos; the news item in category
        // 8 is left out.
        SingleViewActivity activity = launch(2, 7);
        RecyclerView list = activity.findViewById(R.id.rvMusic);
        Screens.await(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("Video one", "Video two"), titles(list));

        // The second video has a non-empty audioUrl, so its tap opens WebViewActivity with the
        // audioUrl and the description; the first has an empty audioUrl, so its tap goes to
        // YouTube.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://sample.example/a2.mp3", started.getStringExtra("webview_target_url"));
        assertEquals("Desc two", started.getStringExtra("webview_description"));

        Screens.installYoutubePlayer();
        list.getChildAt(0).performClick();
        assertEquals("vid1", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("video_id"));
    }

    @Test
    public void favouritesThisDevicePostedShowAndUpFinishes() {
        // Setting ANDROID_ID means the favourite is posted and then read back under the same
        // device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The favourite is posted through PlayerActivity with a minimal video JSON, and the wait
        // for the confirmation ensures it is stored before the list loads.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("item_video", "{\"id\": 2, \"title\": \"Video two\"}")).setup().get();
        ((ViewGroup) player.findViewById(R.id.buttonWrapper)).getChildAt(0).performClick();
        Screens.await(() -> "Added to favourites".equals(Screens.snackbar(player)));

        // Type 5 lists what this device posted: the single favourite.
        SingleViewActivity activity = launch(5, 0);
        RecyclerView list = activity.findViewById(R.id.rvMusic);
        Screens.await(() -> titles(list).size() == 1);
        assertEquals(Collections.singletonList("Video two"), titles(list));
        // Idling the main looper runs any pending work first, so the checks show that no error
        // snackbar appeared and the activity is not finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.snackbar(activity));
        assertFalse(activity.isFinishing());

        // Up finishes the activity and queues the finish enter and exit animations as the pending
        // transition.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.activity_finish_enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_finish_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Builds the activity with the list type and category id extras, running it through setup().
     */
    private static SingleViewActivity launch(int type, int categoryId) {
        Intent intent = new Intent().putExtra("single_view_activity_type", type).putExtra("category_id", categoryId);
        return Robolectric.buildActivity(SingleViewActivity.class, intent).setup().get();
    }

    /**
     * Collects tvTitle from each child that is currently laid out, in order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }
}
