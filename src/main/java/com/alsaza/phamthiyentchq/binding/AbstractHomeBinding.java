/*
 * Exposes the home screen's views as fields: three nested section-header bindings, a banner pager
 * with a page indicator, three recycler views and a loading bar. It also keeps a protected
 * view-model slot that subclasses fill through setViewModel. The constructor stores each view and
 * registers each section header as a contained binding, so that header's rebinds run through this
 * binding.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.rd.PageIndicatorView;
import com.alsaza.bboymusic.presentation.home.HomeFragmentViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding
{
    public final SectionHeaderBinding sectionHeaderAlbum;
    public final SectionHeaderBinding sectionHeaderNews;
    public final PageIndicatorView pageIndicatorView;
    public final RelativeLayout rootLayout;
    public final ProgressBar pbLoading;
    public final RelativeLayout rlBannerWrapper;
    public final RecyclerView rvAlbum;
    public final RecyclerView rvNews;
    public final RecyclerView rvVideo;
    public final SectionHeaderBinding sectionHeaderVideo;
    public final ViewPager vpBanner;
    protected HomeFragmentViewModel viewModel;

    protected AbstractHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SectionHeaderBinding sectionHeaderAlbum, SectionHeaderBinding sectionHeaderNews
            , PageIndicatorView pageIndicatorView, RelativeLayout rootLayout, ProgressBar pbLoading
            , RelativeLayout rlBannerWrapper, RecyclerView rvAlbum, RecyclerView rvNews
            , RecyclerView rvVideo, SectionHeaderBinding sectionHeaderVideo, ViewPager vpBanner)
    {
        super(bindingComponent, root, localFieldCount);
        this.sectionHeaderAlbum = sectionHeaderAlbum;
        // Each header is registered right after it is assigned; a header left out would schedule
        // its rebinds apart from the home screen.
        setContainedBinding(this.sectionHeaderAlbum);
        this.sectionHeaderNews = sectionHeaderNews;
        setContainedBinding(this.sectionHeaderNews);
        this.pageIndicatorView = pageIndicatorView;
        this.rootLayout = rootLayout;
        this.pbLoading = pbLoading;
        this.rlBannerWrapper = rlBannerWrapper;
        this.rvAlbum = rvAlbum;
        this.rvNews = rvNews;
        this.rvVideo = rvVideo;
        this.sectionHeaderVideo = sectionHeaderVideo;
        setContainedBinding(this.sectionHeaderVideo);
        this.vpBanner = vpBanner;
    }
    /**
     * HomeBinding's version stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(HomeFragmentViewModel viewModel);
}
