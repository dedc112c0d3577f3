/*
 * Declares the views of a toolbar layout: the root, a frame layout, the toolbar and its two title
 * texts. The constructor passes the component, root and observed-field count to ViewDataBinding.
 * It then stores each view in a public final field that stays fixed for the binding's lifetime,
 * and leaves binding any values to a subclass.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final FrameLayout videoReplacement;
    public final Toolbar toolbar;
    public final AppCompatTextView toolbarTitleTop;
    public final AppCompatTextView toolbarTitleBottom;

    protected ToolbarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout rootLayout,
                                   FrameLayout videoReplacement,
                                   Toolbar toolbar,
                                   AppCompatTextView toolbarTitleTop,
                                   AppCompatTextView toolbarTitleBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.videoReplacement = videoReplacement;
        this.toolbar = toolbar;
        this.toolbarTitleTop = toolbarTitleTop;
        this.toolbarTitleBottom = toolbarTitleBottom;
    }
}
