/*
 * Abstract data-binding base for the player screen. The constructor hands the binding component,
 * root view and count of observed local fields to ViewDataBinding, then stores each view reference
 * in a public final field. A subclass supplies setViewModel to receive the PlayerViewModel into
 * the protected field. Callers reach the views through these fields rather than looking them up by
 * id.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.presentation.player.PlayerViewModel;

/**
 * Views of the player screen, assigned once in parameter order, and the view model whose values
 * the subclass binds. The info text is not exposed; PlayerBindingImpl keeps it.
 */
public abstract class PlayerActivityBinding extends ViewDataBinding {

    /**
     * Public final, so each reference is fixed at construction. Nothing checks for null, so a
     * field is null if the subclass passes null for it.
     */
    public final AppCompatButton actionButton;
    public final AppCompatButton btnMp3;
    public final AppCompatButton btnShare;
    public final LinearLayout buttonWrapper;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppCompatTextView toolbarTitleBottom;
    public final AppCompatTextView toolbarTitleTop;
    public final AppCompatTextView tvAlbumTitle;
    public final AppCompatTextView tvCategoryTitle;
    public final AppCompatTextView tvDateTime;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvNext;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvViewedNumber;
    public final FrameLayout videoReplacement;

    /**
     * No constructor parameter sets this, so it stays null until a subclass assigns it; readers
     * must allow for null before then.
     */
    protected PlayerViewModel viewModel;

    /**
     * The view parameters must follow exactly the field order below. Views of the same type, such
     * as the three buttons or the eleven text views, can be swapped without a compile error and
     * would land in the wrong field.
     */
    protected PlayerActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton actionButton,
                                    AppCompatButton btnMp3,
                                    AppCompatButton btnShare,
                                    LinearLayout buttonWrapper,
                                    RelativeLayout rootLayout,
                                    ProgressBar progressBar,
                                    RecyclerView recyclerView,
                                    Toolbar toolbar,
                                    AppCompatTextView toolbarTitleBottom,
                                    AppCompatTextView toolbarTitleTop,
                                    AppCompatTextView tvAlbumTitle,
                                    AppCompatTextView tvCategoryTitle,
                                    AppCompatTextView tvDateTime,
                                    AppCompatTextView tvDescription,
                                    AppCompatTextView tvNext,
                                    AppCompatTextView tvTitle,
                                    AppCompatTextView tvViewedNumber,
                                    FrameLayout videoReplacement) {
        // Java requires the superclass call first. ViewDataBinding takes _localFieldCount as the
        // number of local fields it observes, so the value must match what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.btnMp3 = btnMp3;
        this.btnShare = btnShare;
        this.buttonWrapper = buttonWrapper;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitleBottom = toolbarTitleBottom;
        this.toolbarTitleTop = toolbarTitleTop;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvDateTime = tvDateTime;
        this.tvDescription = tvDescription;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.tvViewedNumber = tvViewedNumber;
        this.videoReplacement = videoReplacement;
    }

    /**
     * Abstract, so each concrete binding decides how the view model reaches the views; this class
     * only declares the field it may use.
     */
    public abstract void setViewModel(PlayerViewModel viewModel);
}
