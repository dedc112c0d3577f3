package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Views of one album card: the card itself, which is the root, its title and its date.
 */
public abstract class AlbumItemBinding extends ViewDataBinding
{
    public final CardView cardView;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDate;

    protected AlbumItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardView, AppCompatTextView tvTitle, AppCompatTextView tvDate)
    {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
    }
}
