/*
 * Declares the dashboard binding's view fields and its two variable setters, and leaves the
 * setters and the binding logic to a subclass. The constructor hands the binding component, root
 * and observed-field count to ViewDataBinding and stores each view once. Subclasses pass in views
 * already cast from their mapped binding array.
 */
package com.alsaza.phamthiyentchq.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alsaza.bboymusic.presentation.dashboard.DashboardActivity;
import com.alsaza.bboymusic.presentation.dashboard.DashboardViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * Variables set through the abstract setters. They are protected so a subclass assigns them
     * directly.
     */
    protected DashboardViewModel viewModel;
    protected DashboardActivity activity;
    /**
     * Final, so each view is fixed for the binding's lifetime and callers read it directly.
     */
    public final BottomNavigationView bottomNavigationView;
    public final RelativeLayout rootLayout;
    public final FrameLayout replacementLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView toolbarTitleTop;
    public final AppCompatTextView toolbarTitleBottom;
    public final ViewPager vpDashboard;

    /**
     * _localFieldCount is the number of observed fields the base class tracks. Both dashboard
     * subclasses pass 0.
     */
    protected DashboardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               BottomNavigationView bottomNavigationView,
                               RelativeLayout rootLayout,
                               FrameLayout replacementLayout,
                               Toolbar toolbar,
                               AppCompatTextView toolbarTitleTop,
                               AppCompatTextView toolbarTitleBottom,
                               ViewPager vpDashboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.rootLayout = rootLayout;
        this.replacementLayout = replacementLayout;
        this.toolbar = toolbar;
        this.toolbarTitleTop = toolbarTitleTop;
        this.toolbarTitleBottom = toolbarTitleBottom;
        this.vpDashboard = vpDashboard;
    }

    /**
     * Setting a variable is left to the subclass, which decides whether a rebind follows.
     */
    public abstract void setViewModel(DashboardViewModel viewModel);

    public abstract void setActivity(DashboardActivity activity);
}
