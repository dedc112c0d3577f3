/*
 * Maps a description layout into a header view, a description view and a private root, with no
 * variables or observed values. The constructor fills a three-slot array, passes the two text
 * views up, clears the root's tag and marks the binding pending. executeBindings() only clears the
 * pending flags.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class DescriptionBindingImpl extends DescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvHeader goes to slot 1 and tvDescription to slot 2. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public DescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, header, description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // The root is kept here, not in DescriptionBinding, so it is private to this class. It
        // must be assigned before its tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last so every field is assigned before it sets flag 1 and calls requestRebind().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including the -1 set at construction.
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

    /**
     * Takes and clears the pending bits under the lock, so a concurrent invalidateAll() is either seen now or
     * left for the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
