/*
 * Finds a toolbar, its top and bottom title labels and a frame layout under the replacementLayout
 * id, then hands them with the root layout to ToolbarLayoutBinding. Five slots are mapped, with
 * the root at 0. There are no included layouts or bound expressions, so rebinding only sets and
 * clears one dirty flag.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class ToolbarReplacementBinding extends ToolbarLayoutBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 is the frame layout; the constructor passes it second, right after the root, while
     * the toolbar and titles follow from slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitleTop, 2);
        sViewsWithIds.put(R.id.toolbarTitleBottom, 3);
        sViewsWithIds.put(R.id.replacementLayout, 4);
    }

    private long mDirtyFlags = -1L;

    public ToolbarReplacementBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarReplacementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (FrameLayout) bindings[4]
                , (Toolbar) bindings[1], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // Clears the layout tag on the root before setRootTag makes this binding the root's tag.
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
            // There is nothing to evaluate, so a pass only resets the flag to 0, which ends
            // pending bindings.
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
