/*
 * Sets the activity's package-private viewModelFactory field directly, giving injection code a
 * static entry point.
 */
package com.alsaza.bboymusic.presentation.singleview;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

public final class SingleViewActivityInjector {

    public static void injectViewModelFactory(SingleViewActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
