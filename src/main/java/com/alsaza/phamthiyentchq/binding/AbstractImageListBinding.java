/*
 * Gives callers direct access to the info image and the info recycler view of an image list
 * screen; a subclass passes both views to the constructor, which stores them for the binding's
 * lifetime.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractImageListBinding extends ViewDataBinding
{
    public final AppCompatImageView ivInfo;
    public final RecyclerView rvInfo;

    protected AbstractImageListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppCompatImageView ivInfo, RecyclerView rvInfo)
    {
        super(bindingComponent, root, localFieldCount);
        this.ivInfo = ivInfo;
        this.rvInfo = rvInfo;
    }
}
