/*
 * Declares the views a list screen with an ad banner exposes (the root layout, the publisher ad
 * view and the music recycler view), which a subclass passes in once at construction, plus an
 * activity slot that the subclass's setter fills.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.presentation.bboymusicchanneltest.TestActivity;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public abstract class AbstractAdListBinding extends ViewDataBinding
{
    public final RelativeLayout rootLayout;
    public final PublisherAdView publisherAdView;
    public final RecyclerView rvMusic;
    /**
     * Set only through setActivity, so it is null until that runs.
     */
    protected TestActivity activity;

    protected AbstractAdListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout, PublisherAdView publisherAdView, RecyclerView rvMusic)
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.publisherAdView = publisherAdView;
        this.rvMusic = rvMusic;
    }

    public abstract void setActivity(TestActivity activity);
}
