/*
 * Ties the dashboard layout's views to the fields of DashboardBinding without writing any values
 * into them. The constructor maps the inflated tree into a seven-slot array, passes the typed
 * views up, tags the root and marks the binding pending. executeBindings() then only clears
 * mDirtyFlags, under the lock that invalidateAll() and hasPendingBindings() also take.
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

public class DashboardAltBindingImpl extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root is not listed and takes slot
     * 0.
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

    public DashboardAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DashboardAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots are passed by explicit index rather than in order, e.g. slot 6
        // is the bottom navigation view that comes first.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[5]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ViewPager) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public void setActivity(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags under the lock makes hasPendingBindings() false until the next
            // invalidateAll().
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. hasPendingBindings() treats any nonzero value as pending.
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
