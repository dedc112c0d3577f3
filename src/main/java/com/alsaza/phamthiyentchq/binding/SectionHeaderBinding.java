/*
 * Holds a section header's title and view-all text views. Each is public, final and assigned once
 * after the base class gets the component, root and observed-field count.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView tvSectionTitle;
    public final AppCompatTextView tvViewAll;

    protected SectionHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView tvSectionTitle,
                                   AppCompatTextView tvViewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSectionTitle = tvSectionTitle;
        this.tvViewAll = tvViewAll;
    }
}
