/*
 * Tests the home page, the HomeFragment that DashboardActivity shows, against a served dashboard
 * body. The tests cover the filled banner, video, album and news sections, the error snackbar when
 * that body fails to parse, and the screen each tap opens. home() serves the data, builds the
 * activity and waits for the loading spinner to go, so each test starts after the load has
 * answered. tearDown stops the server, and next() takes the next started intent from the
 * activity's shadow.
 */
package com.alsaza.bboymusic.presentation.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alsaza.bboymusic.Screens;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.host.BackendServer;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.dashboard.DashboardActivity;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivity;
import com.alsaza.bboymusic.presentation.webview.WebViewActivity;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Two banners and one video, album and news item, each with its own categoryId; the album's
     * categoryId 7 is the value its tap must pass on.
     */
    private static final String DATA = """
            {"banners": [{"url": "http://localhost/b1", "imageUrl": "http://localhost/b1.png"},
                         {"url": "http://localhost/b2", "imageUrl": "http://localhost/b2.png"}],
             "videos": [{"id": 1, "title": "Cypher Video", "videoUrl": "https://www.youtube.com/watch?v=abcdefghijk",
                         "watched": "12", "uploadDateTime": "2018-09-14", "categoryId": 1}],
             "albums": [{"id": 2, "title": "Funk Album", "uploadDateTime": "2018-10-06 10:00:00", "categoryId": 7}],
             "news": [{"id": 3, "title": "Jam News", "description": "All the winners", "postUrl": "http://localhost/n3",
                       "categoryId": 4}],
             "setting": {"appInfo": "Info", "personalImage": "http://localhost/p.png"}}
            """;

    private BackendServer server;
    private DashboardActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    // The home page (pager page 0) once its dashboard load is answered
    private View home(String data) throws Exception {
        server = Screens.serve(data);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Finds the HomeFragment among the activity's fragments rather than through the pager;
        // get() throws if there is none.
        View home = activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).findFirst().get().getView();
        // Children: the content, the loading spinner, the loading text
        Screens.await(() -> ((ViewGroup) home).getChildAt(1).getVisibility() == View.GONE);
        return home;
    }

    private static List<String> texts(View home, int id) {
        return Screens.texts(home.findViewById(id));
    }

    @Test
    public void dashboardFillsBannersVideosAlbumsAndNews() throws Exception {
        View home = home(DATA);
        ViewGroup root = (ViewGroup) home;
        // After the load the loading text is gone and the content is visible.
        assertEquals(View.GONE, root.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, root.getChildAt(0).getVisibility());

        // Both the banner pager and its indicator count the two served banners.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vpBanner)).getAdapter().getCount());
        assertEquals(2, ((PageIndicatorView) home.findViewById(R.id.pageIndicatorView)).getCount());
        // The news list may be bound later than the others, so it gets its own wait.
        Screens.await(() -> texts(home, R.id.rvNews).contains("Jam News"));
        // A video row shows the title, "Uploaded " followed by uploadDateTime as served, and
        // watched followed by " views".
        assertEquals(List.of("Cypher Video", "Uploaded 2018-09-14", "12 views"), texts(home, R.id.rvVideo));
        assertEquals("Funk Album", texts(home, R.id.rvAlbum).get(0));
        RecyclerView albums = home.findViewById(R.id.rvAlbum);
        // Albums are laid out in a two-column grid.
        assertEquals(2, ((GridLayoutManager) albums.getLayoutManager()).getSpanCount());
        assertTrue(texts(home, R.id.rvNews).contains("All the winners"));
    }

    @Test
    public void failedDashboardShowsErrorSnackbar() throws Exception {
        // A banner that is not in the Banner shape: only the dashboard answer fails to read
        home(DATA.replace("\"http://localhost/b1\"", "[\"b1\"]"));
        Screens.await(() -> "Something went wrong. Please try again.".equals(Screens.snackbar(activity)));
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        View home = home(DATA);
        // The news row must be bound before it can be tapped.
        Screens.await(() -> ((ViewGroup) home.findViewById(R.id.rvNews)).getChildCount() == 1);
        Gson gson = new Gson();

        ((ViewGroup) home.findViewById(R.id.vpBanner)).getChildAt(0).performClick();
        // A banner tap opens ACTION_VIEW with that banner's url as the data.
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/b1", intent.getDataString());

        ((ViewGroup) home.findViewById(R.id.rvVideo)).getChildAt(0).performClick();
        intent = next();
        // A video tap starts PlayerActivity with the Video as JSON in item_video.
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        Video video = gson.fromJson(intent.getStringExtra("item_video"), Video.class);
        assertEquals("Cypher Video", video.getTitle());

        ((ViewGroup) home.findViewById(R.id.rvAlbum)).getChildAt(0).performClick();
        // An album tap opens SingleViewActivity with type 2 and the album's categoryId, 7.
        assertSingleView(next(), 2, 7);

        ((ViewGroup) home.findViewById(R.id.rvNews)).getChildAt(0).performClick();
        intent = next();
        // A news tap opens WebViewActivity with the item's postUrl.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://localhost/n3", intent.getStringExtra("webview_target_url"));

        // Section headers: videos, albums, news
        ViewGroup sections = (ViewGroup) home.findViewById(R.id.rlBannerWrapper).getParent();
        // Child 1 of the section container holds the videos header and child 5 the news header;
        // their "view all" links open type 1 and type 3 with categoryId -1 rather than any item's
        // category.
        sections.getChildAt(1).findViewById(R.id.tvViewAll).performClick();
        assertSingleView(next(), 1, -1);
        sections.getChildAt(5).findViewById(R.id.tvViewAll).performClick();
        assertSingleView(next(), 3, -1);
    }

    /**
     * Missing extras read as 0, so an absent extra fails the check unless 0 is expected.
     */
    private static void assertSingleView(Intent intent, int type, int categoryId) {
        assertEquals(SingleViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("single_view_activity_type", 0));
        assertEquals(categoryId, intent.getIntExtra("category_id", 0));
    }
}
