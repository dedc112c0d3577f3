package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of one child row: the row layout, which is the root, and its text.
 */
public abstract class ExpandableItemBinding extends ViewDataBinding
{
    public final RelativeLayout itemLayout;
    public final AppCompatTextView itemText;

    protected ExpandableItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout itemLayout, AppCompatTextView itemText)
    {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }
}
