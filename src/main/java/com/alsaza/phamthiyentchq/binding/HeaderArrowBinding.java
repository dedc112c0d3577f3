/*
 * Holds the arrow image, the header layout and the header text of a header-with-arrow view. All
 * three are final and set once by the constructor, after the base class receives the component,
 * root and observed-field count.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class HeaderArrowBinding extends ViewDataBinding {

    public final AppCompatImageView arrowImage;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView headerText;

    /**
     * Constructor order is image, layout, text, and a subclass must pass its mapped views in that
     * order.
     */
    protected HeaderArrowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView arrowImage,
                                 RelativeLayout headerLayout,
                                 AppCompatTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
    }
}
