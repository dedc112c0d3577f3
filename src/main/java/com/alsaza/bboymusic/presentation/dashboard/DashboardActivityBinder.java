/*
 * Assigns a ViewModelFactory to DashboardActivity's package-visible viewModelFactory field for its
 * later ViewModel lookup.
 */
package com.alsaza.bboymusic.presentation.dashboard;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

public final class DashboardActivityBinder {
    public static void setViewModelFactory(DashboardActivity target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
