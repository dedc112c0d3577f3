/*
 * Tests ExpandableFragment inside a bare AppCompatActivity: how FAQ items and categories become
 * the groups and children of its ExpandableListView adapter, and which SingleViewActivity intent a
 * category tap starts. Data is set with setGroups or setCategories either before show() attaches
 * the fragment or after it, which covers both orders. Most assertions read the adapter directly
 * instead of rendered rows.
 */
package com.alsaza.bboymusic.presentation.expandable;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.Category;
import com.alsaza.bboymusic.model.FaqItem;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpandableFragmentTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh host activity from
     * this initializer.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    // The fragment's list adapter once the fragment is shown
    private ExpandableListAdapter show(ExpandableFragment fragment) {
        // commitNow attaches the fragment synchronously, so its view can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((ExpandableListView) fragment.getView().findViewById(R.id.expandableListView)).getExpandableListAdapter();
    }

    @Test
    public void questionsAreGroupsAndTheirAnswersChildren() {
        ExpandableFragment fragment = new ExpandableFragment();
        // Three questions with two, zero and one answers; Q2 has no answers field at all.
        fragment.setGroups(new Gson().<List<FaqItem>>fromJson("[{\"title\":\"Q1\",\"answers\":[{\"content\":\"A1\"},{\"content\":\"A2\"}]},"
                + "{\"title\":\"Q2\"},{\"title\":\"Q3\",\"answers\":[{\"content\":\"A3\"}]}]", new TypeToken<List<FaqItem>>() {
        }.getType()));
        ExpandableListAdapter adapter = show(fragment);

        assertEquals(3, adapter.getGroupCount());
        assertEquals("Q2", adapter.getGroup(1));
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("A2", adapter.getChild(0, 1));
        // A question without answers is still a group, with zero children.
        assertEquals(0, adapter.getChildrenCount(1));
        assertEquals("A3", adapter.getChild(2, 0));
    }

    @Test
    public void questionsThatComeAfterTheViewReplaceTheLoadingViews() {
        ExpandableFragment fragment = new ExpandableFragment();
        // Shown before any data is set, so the loading views are the ones displayed at first.
        show(fragment);
        fragment.setGroups(new Gson().<List<FaqItem>>fromJson("[{\"title\":\"Q1\"}]", new TypeToken<List<FaqItem>>() {
        }.getType()));

        ExpandableListView list = fragment.getView().findViewById(R.id.expandableListView);
        // Setting groups after the view exists makes the list visible and hides tvLoading.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.tvLoading).getVisibility());
        assertEquals("Q1", list.getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void categoriesShowTheirCountAndAChildlessOneOpensItsItems() {
        ExpandableFragment fragment = new ExpandableFragment();
        fragment.setCategories(new Gson().<List<Category>>fromJson("[{\"id\":3,\"value\":\"Music\",\"numberOfResult\":12,"
                + "\"category\":[{\"id\":4,\"value\":\"Funk\",\"numberOfResult\":5}]},{\"id\":7,\"value\":\"Talks\",\"numberOfResult\":2}]",
                new TypeToken<List<Category>>() {
                }.getType()));
        ExpandableListAdapter adapter = show(fragment);

        // A label is value followed by numberOfResult in parentheses: Music with 12 results gives
        // "Music (12)".
        assertEquals("Music (12)", adapter.getGroup(0));
        assertEquals("Funk (5)", adapter.getChild(0, 0));
        // Group 1, Talks, has no children, so clicking its group view starts SingleViewActivity
        // directly with type 4 and the category's own id, 7.
        adapter.getGroupView(1, false, null, null).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SingleViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("single_view_activity_type", 0));
        assertEquals(7, next.getIntExtra("category_id", 0));
    }

    @Test
    public void reloadedCategoriesReplaceTheOldOnesAndChildrenOfLaterGroupsOpenTheirItems() {
        ExpandableFragment fragment = new ExpandableFragment();
        // This first list, with its child, is set only to be replaced entirely by the next call.
        fragment.setCategories(categories("[{\"id\":1,\"value\":\"Old\",\"numberOfResult\":1,\"category\":[{\"id\":2,\"value\":\"Gone\"}]}]"));
        fragment.setCategories(categories("[{\"id\":7,\"value\":\"Talks\",\"numberOfResult\":2},"
                + "{\"id\":3,\"value\":\"Music\",\"numberOfResult\":12,\"category\":[{\"id\":4,\"value\":\"Funk\",\"numberOfResult\":5}]}]"));
        ExpandableListAdapter adapter = show(fragment);

        // After the reload, group 0 is the childless Talks (id 7) and child 0 of group 1 is Funk
        // (id 4), so the ids come from the new list at the tapped positions.
        adapter.getGroupView(0, false, null, null).performClick();
        assertEquals(7, shadowOf(host).getNextStartedActivity().getIntExtra("category_id", 0));
        adapter.getChildView(1, 0, true, null, null).performClick();
        assertEquals(4, shadowOf(host).getNextStartedActivity().getIntExtra("category_id", 0));
    }

    /**
     * Parses a JSON array into categories, using a TypeToken to keep the generic list type.
     */
    private static List<Category> categories(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Category>>() {
        }.getType());
    }
}
