package com.alsaza.bboymusic.presentation.player;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

/**
 * Writes the package-private field directly, so this class must stay in the same package as
 * PlayerActivity.
 */
public final class PlayerActivityInjector {

    public static void inject(PlayerActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
