/*
 * Wraps a layout whose only bound view is one image. The image is stored once in a public final
 * field after ViewDataBinding gets the component, root and observed-field count.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

public abstract class ImageBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    protected ImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                           AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
