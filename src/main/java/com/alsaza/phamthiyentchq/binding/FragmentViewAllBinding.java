/*
 * Concrete binding for the view-all layout. It collects the root, a progress bar, a loading text
 * and the music list, and passes them to ViewAllBinding's constructor, which exposes them as
 * fields. This class keeps only the dirty flag, and because no variables are bound,
 * executeBindings just clears it.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class FragmentViewAllBinding extends ViewAllBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Slot 0 is the root, so these ids take slots 1 to 3 and mapBindings gets an array size
        // of 4.
        sViewsWithIds.put(R.id.pbLoading, 1);
        sViewsWithIds.put(R.id.tvLoading, 2);
        // rvMusic takes slot 3, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rvMusic, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentViewAllBinding(DataBindingComponent bindingComponent, View root)
    {
        // The size 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentViewAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The cast order must follow ViewAllBinding's parameters: root, progress bar, loading
        // text, list.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (ProgressBar) bindings[1]
                , (AppCompatTextView) bindings[2], (RecyclerView) bindings[3]
        );
        // rootLayout is inherited and is set by the super call, so its tag can be cleared only
        // after that call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are bound, so this never asks for a rebind.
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
