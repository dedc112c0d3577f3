/*
 * Declares the views of a video list item: two card views, a thumbnail image, and title, author
 * and description texts. ViewDataBinding receives the component, root and observed-field count.
 * Each view is then kept in a public final field, so a holder of the binding reads them directly.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

public abstract class VideoItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final CardView imageWrapper;
    public final AppCompatImageView ivThumbnail;
    public final AppCompatTextView tvAuthor;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvTitle;

    /**
     * The six views arrive in alphabetical field order, not layout order, and subclasses must
     * match it.
     */
    protected VideoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView,
                               CardView imageWrapper,
                               AppCompatImageView ivThumbnail,
                               AppCompatTextView tvAuthor,
                               AppCompatTextView tvDescription,
                               AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageWrapper = imageWrapper;
        this.ivThumbnail = ivThumbnail;
        this.tvAuthor = tvAuthor;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
