/*
 * Keeps the player screen's progress bar, info text, list and action button in step with four
 * LiveData values from PlayerViewModel. setViewModel() and the LiveData observers registered in
 * executeBindings() set bits in mDirtyFlags and request a rebind. onFieldChange routes each
 * registration slot to the helper that sets its bit. executeBindings() takes and clears the bits
 * under the lock, re-reads only the values whose mask is hit, re-registers their LiveData and
 * writes only the views those masks cover. The superclass receives eighteen views, while
 * tvPlayerInfo stays private here.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.presentation.player.PlayerViewModel;

/**
 * Binding for the player screen. Four observed values from PlayerViewModel drive the progress bar,
 * the info text, the list and the action button. mDirtyFlags bits: 1 is progress visibility, 2
 * list visibility, 4 button clickable, 8 progress text, 0x10 model replaced, and 0x20 a full
 * rebind from invalidateAll().
 */
public class PlayerBindingImpl extends PlayerActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id get slots 5 to 18. Slots 0 to 4 hold the root and the four views
     * executeBindings() writes, found by tag, and the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarTitleTop, 6);
        sViewsWithIds.put(R.id.toolbarTitleBottom, 7);
        sViewsWithIds.put(R.id.videoReplacement, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvViewedNumber, 10);
        sViewsWithIds.put(R.id.buttonWrapper, 11);
        sViewsWithIds.put(R.id.btnMp3, 12);
        sViewsWithIds.put(R.id.btnShare, 13);
        sViewsWithIds.put(R.id.tvDateTime, 14);
        sViewsWithIds.put(R.id.tvAlbumTitle, 15);
        sViewsWithIds.put(R.id.tvCategoryTitle, 16);
        sViewsWithIds.put(R.id.tvDescription, 17);
        sViewsWithIds.put(R.id.tvNext, 18);
    }

    /**
     * Starts with all bits set, so every mask below matches until invalidateAll() leaves only
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    private final AppCompatTextView tvPlayerInfo;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots, 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields. Local ids 0 to 3 must agree with the
        // updateLiveDataRegistration calls in executeBindings() and with the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[0]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (FrameLayout) bindings[8]
        );
        this.actionButton.setTag(null);
        // Kept in this class rather than the superclass, and assigned before its tag is cleared.
        this.tvPlayerInfo = (AppCompatTextView) bindings[3];
        this.tvPlayerInfo.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // 0x20 lies in every mask, so the first pass reads and registers all four values.
        invalidateAll();
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        // Sets 0x10, which lies in every mask (0x31, 0x32, 0x34 and 0x38), so the next executeBindings()
        // re-reads all four values from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * LiveData changes arrive here with field id 0 and set bit 1. Any other id returns false,
     * which leaves the flags untouched and requests no rebind.
     */
    private boolean onChangeViewModelProgressVisibility(android.arch.lifecycle.MutableLiveData<Integer> viewModelProgressVisibility,
                                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the list visibility value, setting bit 2, which the 0x32 mask picks up.
     */
    private boolean onChangeViewModelListVisibility(android.arch.lifecycle.MutableLiveData<Integer> viewModelListVisibility,
                                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4 for the clickable value. Only the 0x34 branch then re-reads it.
     */
    private boolean onChangeViewModelButtonClickable(android.arch.lifecycle.MutableLiveData<Boolean> viewModelButtonClickable,
                                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8 for the progress text. For example, a text change alone gives dirtyFlags 8, which
     * hits 0x38 but misses 0x31, 0x32 and 0x34.
     */
    private boolean onChangeViewModelProgressText(android.arch.lifecycle.MutableLiveData<String> viewModelProgressText,
                                                  int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The unchecked casts hold because executeBindings() only ever registers slot k with the
        // LiveData read for that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibility((android.arch.lifecycle.MutableLiveData<Integer>) variable,
                        variableId);
            case 1:
                return onChangeViewModelListVisibility((android.arch.lifecycle.MutableLiveData<Integer>) variable,
                        variableId);
            case 2:
                return onChangeViewModelButtonClickable((android.arch.lifecycle.MutableLiveData<Boolean>) variable,
                        variableId);
            case 3:
                return onChangeViewModelProgressText((android.arch.lifecycle.MutableLiveData<String>) variable,
                        variableId);
        }
        // An unknown slot reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in one pass comes from the same model even if
        // setViewModel() runs meanwhile.
        PlayerViewModel viewModel = this.viewModel;
        int progressVisibility;
        int listVisibility;
        String progressText;
        boolean buttonClickable;
        // 0x3f is all six bits. With none set, every value keeps its default and no view is
        // written.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x31) != 0) {
                android.arch.lifecycle.MutableLiveData<Integer> viewModelProgressVisibility;
                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                } else {
                    viewModelProgressVisibility = null;
                }
                // Registering on every pass, even with null, moves the observer to the current
                // model's LiveData and drops the one from a replaced model.
                updateLiveDataRegistration(0, viewModelProgressVisibility);
                // safeUnbox turns a missing model or value into 0, which is View.VISIBLE.
                progressVisibility = ViewDataBinding.safeUnbox(
                        viewModelProgressVisibility != null ? viewModelProgressVisibility.getValue() : null);
            } else {
                // Placeholder only. The setter for this value uses the same mask, so it never sees
                // this value.
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x32) != 0) {
                android.arch.lifecycle.MutableLiveData<Integer> viewModelListVisibility;
                if (viewModel != null) {
                    viewModelListVisibility = viewModel.getListVisibility();
                } else {
                    viewModelListVisibility = null;
                }
                updateLiveDataRegistration(1, viewModelListVisibility);
                listVisibility = ViewDataBinding.safeUnbox(
                        viewModelListVisibility != null ? viewModelListVisibility.getValue() : null);
            } else {
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x34) != 0) {
                android.arch.lifecycle.MutableLiveData<Boolean> viewModelButtonClickable;
                if (viewModel != null) {
                    viewModelButtonClickable = viewModel.getButtonClickable();
                } else {
                    viewModelButtonClickable = null;
                }
                updateLiveDataRegistration(2, viewModelButtonClickable);
                // A null Boolean unboxes to false, which leaves the button not clickable.
                buttonClickable = ViewDataBinding.safeUnbox(
                        viewModelButtonClickable != null ? viewModelButtonClickable.getValue() : null);
            } else {
                buttonClickable = false;
            }
            if ((dirtyFlags & 0x38) != 0) {
                android.arch.lifecycle.MutableLiveData<String> viewModelProgressText;
                if (viewModel != null) {
                    viewModelProgressText = viewModel.getProgressText();
                } else {
                    viewModelProgressText = null;
                }
                updateLiveDataRegistration(3, viewModelProgressText);
                // Unlike the other three values, the text is not unboxed and may stay null.
                if (viewModelProgressText != null) {
                    progressText = viewModelProgressText.getValue();
                } else {
                    progressText = null;
                }
            } else {
                progressText = null;
            }
        } else {
            buttonClickable = false;
            progressVisibility = 0;
            listVisibility = 0;
            progressText = null;
        }
        // Each write uses the mask that guarded its read, so only re-read values reach the views.
        if ((dirtyFlags & 0x34) != 0) {
            this.actionButton.setClickable(buttonClickable);
        }
        if ((dirtyFlags & 0x38) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerInfo, progressText);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // the info text follows the progress bar's visibility
            this.tvPlayerInfo.setVisibility(progressVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x32) != 0) {
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 already selects every value, so other bits would add
            // nothing.
            mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial -1, counts as pending.
            return mDirtyFlags != 0;
        }
    }
}
