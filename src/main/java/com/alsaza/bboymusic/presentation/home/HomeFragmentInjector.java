/*
 * Assigns the given ViewModelFactory straight to a HomeFragment's package-visible viewModelFactory
 * field.
 */
package com.alsaza.bboymusic.presentation.home;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

public final class HomeFragmentInjector {

    public static void inject(HomeFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
