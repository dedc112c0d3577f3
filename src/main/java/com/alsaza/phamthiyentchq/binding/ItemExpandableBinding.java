/*
 * Concrete binding for one expandable child row. mapBindings collects the RelativeLayout root and
 * its text view and passes them to ExpandableItemBinding. There are no variables, so
 * executeBindings only resets the dirty flag that invalidateAll set.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class ItemExpandableBinding extends ExpandableItemBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Slot 0 is the root row, so the text takes slot 1 and the array size is 2.
        sViewsWithIds.put(R.id.itemText, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemExpandableBinding(DataBindingComponent bindingComponent, View root)
    {
        // The size 2 covers slot 0 for the root and slot 1 for the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemExpandableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The root comes first and then the text, in ExpandableItemBinding's parameter order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]
        );
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable data is bound, so no change ever causes a rebind.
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
        // The flag is read under the same lock as its writes, so a check from another thread sees
        // a value that has been fully written.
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
