/*
 * Looks up the web page screen's views by id into eight slots, with the root at 0, and passes them
 * to AbstractWebPageBinding in that class's parameter order. The layout binds no expressions, so
 * invalidateAll only sets a flag of 1 and asks for a rebind, and executeBindings only resets it to
 * 0.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;

public class WebPageBinding extends AbstractWebPageBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitleTop, 2);
        sViewsWithIds.put(R.id.toolbarTitleBottom, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.tvLoading, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
    }

    private long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are reordered for the parent's parameters: the bottom title (slot 3) goes before
        // the top title (slot 2), and the description (slot 7) before the loading label (slot 5).
        // Both pairs share a type, so a swap would compile and fill the wrong fields.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (ProgressBar) bindings[4]
                , (Toolbar) bindings[1], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5], (WebView) bindings[6]
        );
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
            // True from construction until the first executeBindings, since the constructor's
            // invalidateAll sets the flag.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
