/*
 * Abstract data-binding base for the view-all page. It forwards the binding component, root and
 * observed-field count to ViewDataBinding, then keeps four view references in public final fields
 * for callers.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Exposes the root, the loading views and the list of the view-all page, in this parameter order.
 */
public abstract class ViewAllBinding extends ViewDataBinding
{
    public final RelativeLayout rootLayout;
    public final ProgressBar pbLoading;
    public final AppCompatTextView tvLoading;
    public final RecyclerView rvMusic;

    /**
     * The root view is passed separately from rootLayout, and both loading views come before the
     * list; nothing here checks any of them for null.
     */
    protected ViewAllBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout, ProgressBar pbLoading, AppCompatTextView tvLoading
            , RecyclerView rvMusic)
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.pbLoading = pbLoading;
        this.tvLoading = tvLoading;
        this.rvMusic = rvMusic;
    }
}
