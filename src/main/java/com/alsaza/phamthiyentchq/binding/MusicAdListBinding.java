/*
 * Finds the ad banner and the music recycler view by id, with the root layout at slot 0, and
 * passes all three to the parent class. Its only variable, the activity, is stored by setActivity
 * without touching the dirty flag, so setting it never schedules a rebind. The rebind cycle itself
 * has no expressions to evaluate.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.presentation.bboymusicchanneltest.TestActivity;

public class MusicAdListBinding extends AbstractAdListBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.publisherAdView, 1);
        sViewsWithIds.put(R.id.rvMusic, 2);
    }

    private long mDirtyFlags = -1L;

    public MusicAdListBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MusicAdListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (PublisherAdView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // rootLayout is the parent's field, already set from slot 0 by the super call; clearing
        // its tag before setRootTag leaves the binding as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(TestActivity activity)
    {
        this.activity = activity;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            // Only clears the flag; nothing in the layout reads the activity.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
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
