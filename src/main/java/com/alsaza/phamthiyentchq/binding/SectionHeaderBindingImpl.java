/*
 * Binds a section header layout: the title and view-all texts go to the superclass, and the
 * RelativeLayout root stays private here. No variable or observed value exists, so the binding is
 * pending only after construction or invalidateAll(). executeBindings() just clears the flags
 * under the lock.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class SectionHeaderBindingImpl extends SectionHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title in slot 1, view-all in slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSectionTitle, 1);
        sViewsWithIds.put(R.id.tvViewAll, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields and the root tag are set. It sets flag 1 and calls requestRebind().
        invalidateAll();
    }

    /**
     * No registrations exist with 0 observed fields, so no change is ever reported as handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        //noinspection PointlessBooleanExpression,SimplifiableIfStatement
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing here is what makes hasPendingBindings() false after a pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
