/*
 * Calls the app module's DataBinderMapperImpl directly; it maps a layout id and the tag on an
 * inflated root to a binding. Bare Views with hand-set tags probe the checks made before any
 * binding is built. Real inflations check which binding class is chosen and that each binding
 * field holds the view with its matching id. DataBindingUtil.inflate reaches this same mapper
 * through the merged app mapper, so those bindings come from this module's code too.
 */
package com.alsaza.phamthiyentchq;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.phamthiyentchq.binding.DashboardAltBindingImpl;
import com.alsaza.phamthiyentchq.binding.DashboardBinding;
import com.alsaza.phamthiyentchq.binding.DashboardBindingImpl;
import com.alsaza.phamthiyentchq.binding.DescriptionBinding;
import com.alsaza.phamthiyentchq.binding.ToolbarLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * The view is unattached and carries only a tag, so only the mapper's tag checks can act on
     * it.
     */
    private static View view(Object tag) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void unknownLayoutGivesNull() {
        // The layout id comes from the design library, so the app mapper returns null even though
        // the tag names that layout. That null lets a merged mapper go on to the next mapper.
        assertNull(mapper.getDataBinder(null, view("layout/design_bottom_navigation_item_0"),
                android.support.design.R.layout.design_bottom_navigation_item));
    }

    @Test
    public void knownLayoutChecksTheRootTag() {
        // An untagged root for a known layout throws exactly RuntimeException. The class check
        // rules out a subclass such as the IllegalArgumentException that a tag naming another
        // layout raises.
        RuntimeException untagged = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view(null), R.layout.item_album));
        assertEquals(RuntimeException.class, untagged.getClass());
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view("layout/item_image_0"), R.layout.item_album));
    }

    @Test
    public void bottomNavigationTagsPickTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        View base = inflater.inflate(R.layout.layout_bottom_navigation, null);
        View v21 = inflater.inflate(R.layout.layout_bottom_navigation, null);
        // The same layout is inflated twice. Retagging one root as the layout-v21 variant makes
        // the mapper pick the alternate binding class for the same layout id; the untouched root
        // keeps the tag inflation gave it.
        v21.setTag("layout-v21/layout_bottom_navigation_0");

        assertTrue(mapper.getDataBinder(null, base, R.layout.layout_bottom_navigation) instanceof DashboardBindingImpl);
        assertTrue(mapper.getDataBinder(null, v21, R.layout.layout_bottom_navigation) instanceof DashboardAltBindingImpl);
    }

    @Test
    public void eachTitleAndTextFieldHoldsTheViewOfItsOwnId() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        View v21 = inflater.inflate(R.layout.layout_bottom_navigation, null);
        v21.setTag("layout-v21/layout_bottom_navigation_0");
        // The base binding comes from DataBindingUtil.inflate, and the v21 binding from the mapper
        // on a retagged root, since plain inflation gives the base class.
        DashboardBinding dashboard = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_navigation, null, false);
        DashboardBinding dashboardAlt = (DashboardBinding) mapper.getDataBinder(null, v21, R.layout.layout_bottom_navigation);
        ToolbarLayoutBinding toolbar = DataBindingUtil.inflate(inflater, R.layout.activity_single_view, null, false);
        DescriptionBinding description = DataBindingUtil.inflate(inflater, R.layout.item_info, null, false);

        // Both classes fill the same DashboardBinding fields, so one loop checks that each title
        // holds its own id and not the other title.
        for (DashboardBinding binding : new DashboardBinding[]{dashboard, dashboardAlt}) {
            assertEquals(R.id.toolbarTitleTop, binding.toolbarTitleTop.getId());
            assertEquals(R.id.toolbarTitleBottom, binding.toolbarTitleBottom.getId());
        }
        assertEquals(R.id.toolbarTitleTop, toolbar.toolbarTitleTop.getId());
        assertEquals(R.id.toolbarTitleBottom, toolbar.toolbarTitleBottom.getId());
        // Here the field names differ from the ids: headerText must hold tvHeader and
        // descriptionText must hold tvDescription.
        assertEquals(R.id.tvHeader, description.headerText.getId());
        assertEquals(R.id.tvDescription, description.descriptionText.getId());
    }

    @Test
    public void viewArraysAreTagCheckedButNeverBound() {
        // With the View[] overload, an empty array gives null and an untagged element still
        // throws. A correctly tagged item_album root also yields null, so item_album bindings come
        // only from the single-view overload.
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.item_album));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[]{view(null)}, R.layout.item_album));
        assertNull(mapper.getDataBinder(null, new View[]{view("layout/item_album_0")}, R.layout.item_album));
    }
}
