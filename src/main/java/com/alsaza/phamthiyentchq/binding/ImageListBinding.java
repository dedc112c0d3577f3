/*
 * Looks up the image list screen's info image and recycler view by id and hands them to the parent
 * class; the layout binds no expressions, so the rebind cycle only sets and clears one dirty flag.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class ImageListBinding extends AbstractImageListBinding
{
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the info image and slot 2 the recycler view; slot 0 is the root linear layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.ivInfo, 1);
        sViewsWithIds.put(R.id.rvInfo, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1; executeBindings resets it to
     * 0, after which hasPendingBindings returns false until invalidateAll runs again.
     */
    private long mDirtyFlags = -1L;

    public ImageListBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared so that setRootTag can store this binding as its tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
