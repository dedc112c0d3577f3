/*
 * Connects the home screen's views to HomeFragmentViewModel. The model's loading visibility shows
 * or hides the title and progress bar, its error visibility shows or hides the scroll view, and
 * its loading text fills the title. Each live data field is observed under a local field id (1, 4
 * or 5) and owns a bit in mDirtyFlags. onFieldChange turns a change into a bit, and
 * executeBindings re-reads only the fields whose bits are set and updates only their views. The
 * three nested section-header bindings are invalidated, executed and checked for pending work
 * along with this one.
 */
package com.alsaza.phamthiyentchq.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.rd.PageIndicatorView;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.presentation.home.HomeFragmentViewModel;

public class HomeBinding extends AbstractHomeBinding
{
    /**
     * Fourteen slots: 0 to 4 are tagged views of this layout, 5 to 7 the included headers, and 8
     * to 13 views found only by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // All three includes sit in the slot 4 container and fill slots 5, 6 and 7; the
        // constructor treats 5 as the video header, 6 as album and 7 as news.
        sIncludes.setIncludes(4, new String[] {"layout_home_section_header", "layout_home_section_header", "layout_home_section_header"}
                , new int[] {5, 6, 7}, new int[] {R.layout.layout_home_section_header, R.layout.layout_home_section_header, R.layout.layout_home_section_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBannerWrapper, 8);
        sViewsWithIds.put(R.id.vpBanner, 9);
        sViewsWithIds.put(R.id.pageIndicatorView, 10);
        sViewsWithIds.put(R.id.rvVideo, 11);
        sViewsWithIds.put(R.id.rvAlbum, 12);
        sViewsWithIds.put(R.id.rvNews, 13);
    }

    private final AppCompatTextView tvTitle;
    private final NestedScrollView nestedScrollView;
    private final LinearLayout llContainer;
    /**
     * Bits 0x1, 0x4 and 0x8 stand for the album, video and news headers, 0x2 for loading
     * visibility, 0x10 for error visibility and 0x20 for loading text; the constructor's
     * invalidateAll replaces the initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The count 6 covers local field ids 0 to 5, the ids onFieldChange dispatches on.
        super(bindingComponent, root, 6
                , (SectionHeaderBinding) bindings[6], (SectionHeaderBinding) bindings[7]
                , (PageIndicatorView) bindings[10], (RelativeLayout) bindings[0]
                , (ProgressBar) bindings[1], (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[12], (RecyclerView) bindings[13]
                , (RecyclerView) bindings[11], (SectionHeaderBinding) bindings[5]
                , (ViewPager) bindings[9]
        );
        this.tvTitle = (AppCompatTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[3];
        this.nestedScrollView.setTag(null);
        this.llContainer = (LinearLayout) bindings[4];
        this.llContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.pbLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Headers get the same owner because data-bound live data only observes changes while its
     * binding has a lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        sectionHeaderVideo.setLifecycleOwner(lifecycleOwner);
        sectionHeaderAlbum.setLifecycleOwner(lifecycleOwner);
        sectionHeaderNews.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Live data changes arrive with fieldId 0, so this sets bit 0x2 and returns true to request a
     * rebind; any other id returns false.
     */
    private boolean onChangeHeaderVisibility(android.arch.lifecycle.MutableLiveData<java.lang.Integer> androidArchLifecycleMInt, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for local field 0, the album header; sets bit 0x1.
     */
    private boolean onChangeAlbumHeader(SectionHeaderBinding sectionHeaderAlbum, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for local field 4, the error-visibility live data; the 0xd0 mask picks up bit 0x10
     * to refresh the scroll view.
     */
    private boolean onChangeContentVisibility(android.arch.lifecycle.MutableLiveData<java.lang.Integer> androidArchLifecycleMInt, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoHeader(SectionHeaderBinding sectionHeaderVideo, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for local field 5, the loading-text live data; the 0xe0 mask picks up bit 0x20 to
     * refresh the title text.
     */
    private boolean onChangeTitleText(android.arch.lifecycle.MutableLiveData<java.lang.String> androidArchLifecycleMString, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewsHeader(SectionHeaderBinding sectionHeaderNews, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40, which every mask in executeBindings includes, so the next pass re-registers
     * all three live data fields on the new model; with a null model the registrations are dropped
     * and the values stay null.
     */
    @Override
    public void setViewModel(HomeFragmentViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeAlbumHeader((SectionHeaderBinding) object, fieldId);
            case 1:
                return onChangeHeaderVisibility((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVideoHeader((SectionHeaderBinding) object, fieldId);
            case 3:
                return onChangeNewsHeader((SectionHeaderBinding) object, fieldId);
            case 4:
                return onChangeContentVisibility((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeTitleText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that lands while views update sets
        // fresh bits for the next pass rather than being lost.
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String viewModelLoadingTextGetValue = null;
        java.lang.Integer viewModelContentVisibilityGetValue = null;
        java.lang.Integer viewModelHeaderVisibilityGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibility = null;
        int viewModelHeaderVisibilityViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeaderVisibility = null;
        int viewModelContentVisibilityGetValueViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelLoadingText = null;
        HomeFragmentViewModel viewModel = this.viewModel;

        // 0x40 marks a new view model, 0x80 a full rebind; the low bits mark the observed live data fields
        if ((dirtyFlags & 0xf2L) != 0)
        {

            // Example: with only bit 0x2 set, 0x2 & 0xc2 = 0x2, so this block runs, while 0x2 &
            // 0xd0 and 0x2 & 0xe0 are both 0 and the other two fields are neither read nor
            // re-registered.
            if ((dirtyFlags & 0xc2L) != 0)
            {

                if (viewModel != null)
                {
                    viewModelHeaderVisibility = viewModel.getLoadingVisibility();
                }
                // Replaces whatever live data was observed under local field 1; null drops the
                // observation.
                updateLiveDataRegistration(1, viewModelHeaderVisibility);


                if (viewModelHeaderVisibility != null)
                {
                    viewModelHeaderVisibilityGetValue = viewModelHeaderVisibility.getValue();
                }


                // safeUnbox turns a null value into 0, which is View.VISIBLE.
                viewModelHeaderVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelHeaderVisibilityGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0)
            {

                if (viewModel != null)
                {
                    viewModelContentVisibility = viewModel.getErrorVisibility();
                }
                updateLiveDataRegistration(4, viewModelContentVisibility);


                if (viewModelContentVisibility != null)
                {
                    viewModelContentVisibilityGetValue = viewModelContentVisibility.getValue();
                }


                viewModelContentVisibilityGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelContentVisibilityGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0)
            {

                if (viewModel != null)
                {
                    viewModelLoadingText = viewModel.getLoadingText();
                }
                // Stays null when the model or its live data is null, and that null is what
                // setText receives.
                updateLiveDataRegistration(5, viewModelLoadingText);


                if (viewModelLoadingText != null)
                {
                    viewModelLoadingTextGetValue = viewModelLoadingText.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xe0L) != 0)
        {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelLoadingTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0)
        {
            // Title and progress bar take one value, so they always show or hide together.
            this.tvTitle.setVisibility(viewModelHeaderVisibilityViewVISIBLEViewGONE);
            this.pbLoading.setVisibility(viewModelHeaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0)
        {
            this.nestedScrollView.setVisibility(viewModelContentVisibilityGetValueViewVISIBLEViewGONE);
        }
        // Headers run their bindings after this binding's own views are updated.
        executeBindingsOn(this.sectionHeaderVideo);
        executeBindingsOn(this.sectionHeaderAlbum);
        executeBindingsOn(this.sectionHeaderNews);
    }
    @Override
    public void invalidateAll()
    {
        // Only 0x80 is set; since every mask contains it, the next pass re-reads the model and all
        // three live data fields.
        synchronized (this)
        {
            mDirtyFlags = 128L;
        }
        sectionHeaderVideo.invalidateAll();
        sectionHeaderAlbum.invalidateAll();
        sectionHeaderNews.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()
    {
        // Pending if this binding has dirty bits or any of the three headers does.
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        if (sectionHeaderVideo.hasPendingBindings())
        {
            return true;
        }
        if (sectionHeaderAlbum.hasPendingBindings())
        {
            return true;
        }
        if (sectionHeaderNews.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
}
