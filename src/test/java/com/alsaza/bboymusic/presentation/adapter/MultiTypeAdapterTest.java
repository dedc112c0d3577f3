/*
 * Builds a one-item MultiTypeAdapter for a given type and sub-type, then creates and binds its
 * single holder. The tests check which holder class is chosen, what the description line shows and
 * which route type a tap reports.
 */
package com.alsaza.bboymusic.presentation.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.alsaza.bboymusic.model.Video;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    /**
     * watched is a string in the JSON, and the adapter appends " views" to it for the count.
     */
    private final Video video = new Gson().fromJson("{\"title\":\"Funk Breaks\",\"description\":\"Forty minutes\",\"watched\":\"48711\"}", Video.class);
    private final List<Integer> routeTypes = new ArrayList<>();

    private RecyclerView.ViewHolder holder(int viewType, int subType) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(viewType, subType, Collections.singletonList(video),
                (routeType, item) -> routeTypes.add(routeType));
        // The viewType argument is always 0, so the holder class follows the types given to the
        // constructor.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void typeTwoUsesTheAlbumLayoutForSubTypesOneAndThree() {
        assertTrue(holder(2, 1) instanceof MultiTypeAdapter.AlbumViewHolder);
        assertTrue(holder(2, 3) instanceof MultiTypeAdapter.AlbumViewHolder);
        assertTrue(holder(2, 2) instanceof MultiTypeAdapter.VideoViewHolder);
    }

    @Test
    public void typeThreeShowsTheDescriptionOthersTheViewedCount() {
        assertEquals("Forty minutes", description(holder(3, 0)));
        // Types 1 and 2 show the viewed count with a suffix: "48711" becomes "48711 views".
        assertEquals("48711 views", description(holder(1, 0)));
        assertEquals("48711 views", description(holder(2, 2)));
    }

    @Test
    public void aTapGivesTheAdapterTypeAsRouteTypeAndUnknownTypesAsThree() {
        holder(2, 1).itemView.performClick();
        // Each tap appends its route type to routeTypes, so the list below follows the order of
        // the taps.
        holder(4, 0).itemView.performClick();
        RecyclerView.ViewHolder unknown = holder(9, 0);
        unknown.itemView.performClick();

        // Types 2 and 4 are reported as themselves, while type 9 is not handled and reports 3.
        assertEquals("[2, 4, 3]", routeTypes.toString());
        // The unknown type also shows the description, as type 3 does.
        assertEquals("Forty minutes", description(unknown));
    }

    private static String description(RecyclerView.ViewHolder holder) {
        // The cast needs a VideoViewHolder, and each call here passes one.
        return ((MultiTypeAdapter.VideoViewHolder) holder).binding.tvDescription.getText().toString();
    }
}
