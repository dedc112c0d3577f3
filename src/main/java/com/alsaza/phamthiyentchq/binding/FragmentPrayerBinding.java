/*
 * Binds the prayer page layout. mapBindings collects the root RelativeLayout and the three views
 * listed in sViewsWithIds into an array whose slots match the numbers given there, and the private
 * constructor casts each slot into a public field. PrayerFragment uses these fields directly to
 * switch between loading and list. No variables are bound, so the dirty flag only records whether
 * the first pass has run.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

/**
 * Binding for the prayer page. It has no base class of its own, so it holds the views itself.
 */
public class FragmentPrayerBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Slot 0 is the root, so these ids take slots 1 to 3 and mapBindings gets an array size
        // of 4.
        sViewsWithIds.put(R.id.pbLoading, 1);
        sViewsWithIds.put(R.id.tvLoading, 2);
        sViewsWithIds.put(R.id.rvPrayer, 3);
    }

    public final RelativeLayout rootLayout;
    public final ProgressBar pbLoading;
    public final AppCompatTextView tvLoading;
    public final RecyclerView rvPrayer;
    /**
     * -1 marks everything dirty until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentPrayerBinding(DataBindingComponent bindingComponent, View root)
    {
        // The size 4 must be larger than the highest slot in sViewsWithIds, so adding an id needs
        // both a new slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPrayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.pbLoading = (ProgressBar) bindings[1];
        this.tvLoading = (AppCompatTextView) bindings[2];
        this.rvPrayer = (RecyclerView) bindings[3];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Always false, because nothing observable is bound.
        return false;
    }
    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets a single bit rather than all bits; either value makes hasPendingBindings return
            // true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
