/*
 * Binds a layout made of a single image view, which is also the root. The constructor maps one
 * slot, passes the image up, records the binding on the root and marks it pending.
 * executeBindings() only clears the flags.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

public class ImageBindingImpl extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id. The root is mapped to slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[0]
        );
        // The image is the root view, so this clears the root's mapping tag before setRootTag
        // records the binding.
        this.image.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after every field is assigned, to set flag 1 and call requestRebind().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        //noinspection PointlessBooleanExpression,SimplifiableIfStatement
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
