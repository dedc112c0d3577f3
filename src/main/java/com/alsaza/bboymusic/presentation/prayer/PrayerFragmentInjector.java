package com.alsaza.bboymusic.presentation.prayer;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

public final class PrayerFragmentInjector {

    /**
     * Assigns the field directly. Call this before onCreate builds the view model from it.
     */
    public static void inject(PrayerFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
