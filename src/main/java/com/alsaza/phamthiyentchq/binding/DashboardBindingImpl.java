/*
 * Maps the dashboard layout into DashboardBinding's view fields and keeps the binding's pending
 * state, with no values bound to any view. Construction maps the tree to seven slots, hands the
 * cast views to the superclass, records the binding on the root and calls invalidateAll(). Each
 * executeBindings() pass takes the flags to 0 under the shared lock.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.presentation.dashboard.DashboardActivity;
import com.alsaza.bboymusic.presentation.dashboard.DashboardViewModel;

public class DashboardBindingImpl extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot for each view id in the array that mapBindings fills. Slot 0 is the root, which has no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitleTop, 2);
        sViewsWithIds.put(R.id.toolbarTitleBottom, 3);
        sViewsWithIds.put(R.id.vpDashboard, 4);
        sViewsWithIds.put(R.id.replacementLayout, 5);
        sViewsWithIds.put(R.id.bottomNavigationView, 6);
    }

    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 7 covers slot 0 for the root and slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[5]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ViewPager) bindings[4]
        );
        // Drops the tag the root carried for mapping. setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        // Only the field changes. mDirtyFlags stays as it is, so hasPendingBindings() is
        // unaffected.
        this.viewModel = viewModel;
    }

    @Override
    public void setActivity(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // With 0 observed fields, no registration exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing in one locked block means a concurrent invalidateAll() lands
            // before or after this step, never between the two.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This uses bit 2, where the other bindings use 1. hasPendingBindings() only tests for nonzero, so any
            // single bit marks the binding pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
