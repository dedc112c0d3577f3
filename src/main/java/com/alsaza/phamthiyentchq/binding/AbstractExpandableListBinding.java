/*
 * Holds the views of a screen with an expandable list, a loading progress bar and a loading label
 * as public final fields, so callers reach them without lookups. Subclasses supply the views once
 * through the constructor and keep their own rebinding state.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

public abstract class AbstractExpandableListBinding extends ViewDataBinding
{
    public final ExpandableListView expandableListView;
    public final ProgressBar pbLoading;
    public final AppCompatTextView tvLoading;

    protected AbstractExpandableListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ExpandableListView expandableListView, ProgressBar pbLoading, AppCompatTextView tvLoading)
    {
        super(bindingComponent, root, localFieldCount);
        this.expandableListView = expandableListView;
        this.pbLoading = pbLoading;
        this.tvLoading = tvLoading;
    }
}
