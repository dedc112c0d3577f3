/*
 * Exposes the views of a web page screen: a toolbar with top and bottom title labels, a web view
 * with a description label, and a progress bar with a loading label, all under a root layout. A
 * subclass locates them and passes them to the constructor, which stores each once.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public abstract class AbstractWebPageBinding extends ViewDataBinding
{
    public final RelativeLayout rootLayout;
    public final ProgressBar pbLoading;
    public final Toolbar toolbar;
    public final AppCompatTextView toolbarTitleBottom;
    public final AppCompatTextView toolbarTitleTop;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvLoading;
    public final WebView webView;

    /**
     * After the root layout, parameters follow the field names alphabetically, so the bottom title
     * comes before the top one; because both share a type, swapping them would compile and put
     * each label in the other's field.
     */
    protected AbstractWebPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout, ProgressBar pbLoading, Toolbar toolbar
            , AppCompatTextView toolbarTitleBottom, AppCompatTextView toolbarTitleTop
            , AppCompatTextView tvDescription, AppCompatTextView tvLoading, WebView webView)
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
        this.toolbarTitleBottom = toolbarTitleBottom;
        this.toolbarTitleTop = toolbarTitleTop;
        this.tvDescription = tvDescription;
        this.tvLoading = tvLoading;
        this.webView = webView;
    }
}
