/*
 * Launches DashboardActivity against a local backend seeded with two videos, one news item and
 * settings. The tests check the toolbar, the bottom navigation kept in step with the pager, and
 * settings stored on first launch and read back later. They also check the search overlay's
 * loading state and results, and how results from the YouTube player are reported. Each test
 * serves its own data through Screens.serve, and tearDown stops the server and undoes any RxJava
 * scheduler override, so tests stay independent.
 */
package com.alsaza.bboymusic.presentation.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.host.BackendServer;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Only "Jam Cypher" and "Jam Results" contain "jam", so the search test can tell matches from
     * "Windmill Basics". The first video's id is the one playerReturns puts in the player intent.
     */
    private static final String DATA = """
            {"videos": [
              {"id": 1, "title": "Jam Cypher", "videoUrl": "https://www.youtube.com/watch?v=abcdefghijk", "categoryId": 1},
              {"id": 2, "title": "Windmill Basics", "videoUrl": "https://www.youtube.com/watch?v=bcdefghijkl", "categoryId": 1}],
             "news": [{"id": 3, "title": "Jam Results", "postUrl": "http://localhost/n", "categoryId": 4}],
             "setting": {"appInfo": "Channel info", "personalImage": "http://localhost/p.png",
               "personalInfo": [{"key": "Name", "value": "Crew One"}]}}
            """;

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        // One test swaps in a TestScheduler for io; without this reset the swap would leak into
        // later tests.
        RxJavaPlugins.reset();
    }

    private DashboardActivity launch(String data) throws Exception {
        server = Screens.serve(data);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // start loads have already been requested.
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private static List<String> shown(Activity activity, int id) {
        return Screens.texts(activity.findViewById(id));
    }

    @Test
    public void startShowsToolbarNavigationAndPagerThatFollowEachOther() throws Exception {
        DashboardActivity activity = launch(DATA);
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        ViewPager pager = activity.findViewById(R.id.vpDashboard);

        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        // Screens.texts lists only shown, non-empty TextViews, so this is every visible text in
        // the toolbar, in tree order.
        assertEquals(List.of("Bboy Music", "Channel", "Search"), shown(activity, R.id.toolbar));
        assertEquals(5, navigation.getMenu().size());
        assertEquals(5, pager.getAdapter().getCount());

        navigation.findViewById(R.id.navigationFaq).performClick();
        // The FAQ item sits at index 3 and the pager follows it there; going the other way, page 1
        // selects navigationActivity.
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.navigationActivity, navigation.getSelectedItemId());
    }

    @Test
    public void firstLaunchStoresSettingsAndLaterLaunchReadsThemBack() throws Exception {
        launch(DATA);
        // Polls until the loaded settings have been written to preferences.
        Screens.await(() -> App.getInstance().getPref("app_info").equals("Channel info"));
        assertTrue(App.getInstance().getPref("personal_info").contains("Crew One"));
        // Stopped here because the relaunch replaces the field and tearDown stops only the latest
        // server.
        server.stop();

        // The backend now has other settings: the stored ones must be the ones shown
        DashboardActivity later = launch(DATA.replace("Crew One", "Crew Two"));
        ((ViewPager) later.findViewById(R.id.vpDashboard)).setCurrentItem(4);
        Screens.await(() -> shown(later, R.id.rvInfo).contains("Crew One"));
        assertFalse(shown(later, R.id.rvInfo).contains("Crew Two"));
    }

    @Test
    public void morePageShowsPersonalInfoOfLoadedSettings() throws Exception {
        DashboardActivity activity = launch(DATA);
        Screens.await(() -> !App.getInstance().getPref("app_info").isEmpty());

        ((ViewPager) activity.findViewById(R.id.vpDashboard)).setCurrentItem(4);
        // The info row renders the key with ": " appended, then the value, as two separate texts.
        Screens.await(() -> shown(activity, R.id.rvInfo).equals(List.of("Name: ", "Crew One")));
    }

    @Test
    public void morePageOpenedBeforeSettingsArriveFillsInLater() throws Exception {
        // Hold every background load until the page is open
        TestScheduler io = new TestScheduler();
        // Every io subscription now waits in the TestScheduler's queue until triggerActions runs
        // it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        DashboardActivity activity = launch(DATA);

        ((ViewPager) activity.findViewById(R.id.vpDashboard)).setCurrentItem(4);
        Screens.await(() -> activity.findViewById(R.id.rvInfo) != null);
        // The page's list exists but has nothing to show yet.
        assertTrue(shown(activity, R.id.rvInfo).isEmpty());

        io.triggerActions();
        Screens.await(() -> shown(activity, R.id.rvInfo).contains("Crew One"));
    }

    private static MenuItem searchItem(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar menu item may not exist right after setup, so this waits for it.
        Screens.await(() -> toolbar.getMenu().findItem(R.id.actionSearch) != null);
        return toolbar.getMenu().findItem(R.id.actionSearch);
    }

    @Test
    public void searchShowsLoadingThenMainAndExtraResultsAndCollapseBringsPagerBack() throws Exception {
        DashboardActivity activity = launch(DATA);
        View pager = activity.findViewById(R.id.vpDashboard);
        View overlay = activity.findViewById(R.id.replacementLayout);
        MenuItem search = searchItem(activity);
        Screens.await(() -> activity.findViewById(R.id.actionSearch) != null);

        activity.findViewById(R.id.actionSearch).performClick();
        // Tapping the search action opens the overlay with its own list; the pager becomes
        // INVISIBLE, not GONE.
        Screens.await(() -> overlay.findViewById(R.id.rvMusic) != null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, pager.getVisibility());

        ((SearchView) search.getActionView()).setQuery("jam", true);
        // Checked right after submitting and before the looper runs, so the submit must set the
        // loading state synchronously.
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.pbLoading).getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.rvMusic).getVisibility());
        Screens.await(() -> overlay.findViewById(R.id.rvMusic).isShown()
                && Screens.texts(overlay).contains("Jam Results"));
        List<String> results = Screens.texts(overlay.findViewById(R.id.rvMusic));
        assertTrue(results.indexOf("Jam Cypher") >= 0);
        // The video match must come before the news match, the order GetSearchUseCase gives main
        // and extra results.
        assertTrue(results.indexOf("Jam Cypher") < results.indexOf("Jam Results"));
        assertFalse(results.contains("Windmill Basics"));
        assertEquals(View.GONE, overlay.findViewById(R.id.pbLoading).getVisibility());

        search.collapseActionView();
        // Collapsing restores the pager, and the overlay is made INVISIBLE rather than removed.
        Screens.await(() -> pager.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void failedSearchShowsErrorSnackbar() throws Exception {
        DashboardActivity activity = launch(DATA);
        // ViewModelProviders returns the same instance the activity holds, so its live data shows
        // when each start load has answered.
        DashboardViewModel viewModel = ViewModelProviders.of(activity).get(DashboardViewModel.class);
        // Every start load answered, so only the search can fail
        Screens.await(() -> viewModel.getListLiveData().getValue() != null
                && viewModel.getQuestionsLiveData().getValue() != null
                && viewModel.getSettingLiveData().getValue() != null
                && Screens.texts(activity.getWindow().getDecorView()).contains("Windmill Basics"));
        MenuItem search = searchItem(activity);
        View overlay = activity.findViewById(R.id.replacementLayout);
        search.expandActionView();
        Screens.await(() -> overlay.findViewById(R.id.rvMusic) != null);
        // Stopping the server here makes the search request fail at the network level.
        server.stop();

        ((SearchView) search.getActionView()).setQuery("jam", true);
        Screens.await(() -> "Something went wrong. Please try again.".equals(Screens.snackbar(activity)));
        // A failed search must also hide the loading indicator, not just report the error.
        assertEquals(View.GONE, overlay.findViewById(R.id.pbLoading).getVisibility());
    }

    // The YouTube player started for request code 1 comes back with this initialization result
    private static DashboardActivity playerReturns(DashboardActivity activity, String result) {
        // Starts the player for request code 1 with the first video's id; the shadow records the
        // start so receiveResult can answer it.
        Intent player = YouTubeStandalonePlayer.createVideoIntent(activity, "key", "abcdefghijk", 0, true, true);
        activity.startActivityForResult(player, 1);
        // receiveResult delivers the result to onActivityResult as if the started player had
        // finished, carrying the result name in initialization_result.
        shadowOf(activity).receiveResult(player, Activity.RESULT_CANCELED,
                new Intent().putExtra("initialization_result", result));
        return activity;
    }

    @Test
    public void recoverablePlayerErrorShowsItsDialog() throws Exception {
        // SERVICE_MISSING counts as recoverable, so the activity shows an error dialog rather than
        // a snackbar.
        playerReturns(launch(DATA), "SERVICE_MISSING");
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The YouTube app is not installed. Install it to watch this video.",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void otherPlayerErrorShowsErrorVideoSnackbar() throws Exception {
        DashboardActivity activity = playerReturns(launch(DATA), "NETWORK_ERROR");
        Screens.await(() -> "This video cannot be played: NETWORK_ERROR".equals(Screens.snackbar(activity)));
        // NETWORK_ERROR is not recoverable: its name goes into the snackbar and no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
