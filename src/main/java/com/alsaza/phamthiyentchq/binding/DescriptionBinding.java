/*
 * Holds the header and description text views of a description layout. The constructor sets them
 * once, after ViewDataBinding receives the component, root and observed-field count.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class DescriptionBinding extends ViewDataBinding {

    /**
     * Public and final, so callers read the views directly.
     */
    public final AppCompatTextView headerText;
    public final AppCompatTextView descriptionText;

    protected DescriptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView headerText,
                                 AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.descriptionText = descriptionText;
    }
}
