/*
 * Drives pages 1 to 3 of the dashboard's pager under Robolectric against a backend that serves
 * DATA, and checks what each list shows and what each tap starts. setUp serves DATA before it
 * builds the activity, and tearDown stops the server after each test. Each test reaches a page's
 * view through the pager adapter, switches pages with setCurrentItem where needed, and polls with
 * Screens.await until the asynchronously filled lists hold the expected rows.
 */
package com.alsaza.bboymusic.presentation.dashboard;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.host.BackendServer;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second, third and fourth pages of the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPagesTest {

    /**
     * Two videos and one news item whose upload times interleave, so a merge ordered by upload
     * time puts the news between the videos. The news item has an empty videoUrl. The two FAQ
     * entries have two answers and one answer.
     */
    private static final String DATA = """
            {"videos": [
              {"id": 1, "title": "Old video", "videoUrl": "https://www.youtube.com/watch?v=abc123&t=5s",
               "watched": "5", "uploadDateTime": "2018-01-01 10:00:00"},
              {"id": 2, "title": "New video", "videoUrl": "https://youtu.be/xyz789",
               "watched": "7", "uploadDateTime": "2018-03-01 10:00:00"}],
             "news": [{"id": 3, "title": "Mid news", "videoUrl": "", "uploadDateTime": "2018-02-01 10:00:00"}],
             "faq": [{"title": "Q1", "answers": [{"content": "A1"}, {"content": "A2"}]},
                     {"title": "Q2", "answers": [{"content": "A3"}]}],
             "setting": {"appInfo": "info", "personalImage": "http://localhost/p.png"}}
            """;

    private BackendServer server;
    private DashboardActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        // The server is started before the activity so that it is already answering when setup()
        // runs the activity through onCreate, onStart and onResume.
        server = Screens.serve(DATA);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard's ViewPager, used to switch pages and to reach their fragments through its
        // adapter.
        pager = activity.findViewById(R.id.vpDashboard);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activityPageMergesOldestFirstAndOpensYoutube() throws Exception {
        // Page 1 shows videos and news together in one RecyclerView.
        RecyclerView list = page(1).findViewById(R.id.rvMusic);
        // Three rows means both videos and the news item are bound.
        Screens.await(() -> titles(list).size() == 3);
        // Oldest upload first: the news item, uploaded between the two videos, lands in the
        // middle.
        assertEquals(Arrays.asList("Old video", "Mid news", "New video"), titles(list));

        // Row 1 is the news item with an empty videoUrl, so tapping it shows the error string in a
        // snackbar and opens nothing.
        list.getChildAt(1).performClick();
        Screens.await(() -> activity.getString(R.string.error).equals(Screens.snackbar(activity)));

        // With no YouTube player installed, tapping a video row shows an alert whose message
        // contains "not installed".
        list.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("not installed"));

        // Once a player is installed, the same tap starts an activity for result with request code
        // 1, and the video id is the watch URL's v parameter, "abc123"; the trailing t parameter
        // is not part of it.
        Screens.installYoutubePlayer();
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals("abc123", started.intent.getStringExtra("video_id"));
    }

    @Test
    public void prayerPageLoadsVideosAndOpensPlayer() {
        // Passing false switches without a smooth scroll, so page 2 is current at once.
        pager.setCurrentItem(2, false);
        View page = page(2);
        RecyclerView list = page.findViewById(R.id.rvPrayer);
        // Right after the switch the spinner and loading text are shown and the list is hidden,
        // because the load is still pending.
        assertTrue(page.findViewById(R.id.pbLoading).isShown());
        assertTrue(page.findViewById(R.id.tvLoading).isShown());
        assertFalse(list.isShown());

        // This page lists only the two videos, in the order DATA gives them, and the news item is
        // left out.
        Screens.await(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("Old video", "New video"), titles(list));
        assertFalse(page.findViewById(R.id.pbLoading).isShown());

        // Tapping the second row starts PlayerActivity with the tapped Video as JSON in
        // item_video, and the short-form video URL arrives unchanged.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        Video video = new Gson().fromJson(started.getStringExtra("item_video"), Video.class);
        assertEquals("New video", video.getTitle());
        assertEquals("https://youtu.be/xyz789", video.getVideoUrl());
    }

    @Test
    public void faqPageShowsQuestionsThenAnswers() {
        // ViewModelProviders.of(activity) returns the activity's own view model, so this waits
        // until the dashboard has loaded its questions before the FAQ page is shown.
        DashboardViewModel viewModel = ViewModelProviders.of(activity).get(DashboardViewModel.class);
        Screens.await(() -> viewModel.getQuestionsLiveData().getValue() != null);
        pager.setCurrentItem(3, false);
        ExpandableListView list = page(3).findViewById(R.id.expandableListView);
        // While collapsed, only the two question titles are listed.
        Screens.await(() -> Screens.texts(list).size() == 2);
        assertEquals(Arrays.asList("Q1", "Q2"), Screens.texts(list));

        // Clicking group 0 expands Q1, so its two answers are inserted directly under it and
        // before Q2.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Screens.await(() -> Screens.texts(list).size() == 4);
        assertEquals(Arrays.asList("Q1", "A1", "A2", "Q2"), Screens.texts(list));
    }

    /**
     * Returns the view of the fragment that the pager adapter's getItem gives for position.
     */
    private View page(int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Reads tvTitle from each child that is currently laid out, in order, so the size counts bound
     * rows rather than the data behind them.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }
}
