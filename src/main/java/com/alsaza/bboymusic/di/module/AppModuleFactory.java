/*
 * Adapts AppModule.provideViewModelFactory to Dagger's Factory interface so that it can be wrapped
 * as a Provider. get and the static provideViewModelFactory both end in
 * proxyProvideViewModelFactory, which adds the null check. Wrapping the factory in DoubleCheck, as
 * ActivityComponentImpl does, is what turns creation on every call into one shared instance.
 */
package com.alsaza.bboymusic.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

/**
 * @see AppModule
 */
public final class AppModuleFactory implements Factory<ViewModelFactory> {

    private final AppModule appModule;

    public AppModuleFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    /**
     * Each call reaches AppModule.provideViewModelFactory, which builds a new ViewModelFactory, so get
     * never reuses an instance.
     */
    public ViewModelFactory get() {
        return provideViewModelFactory(appModule);
    }

    public static ViewModelFactory provideViewModelFactory(AppModule instance) {
        return proxyProvideViewModelFactory(instance);
    }

    public static AppModuleFactory create(AppModule appModule) {
        return new AppModuleFactory(appModule);
    }

    public static ViewModelFactory proxyProvideViewModelFactory(AppModule instance) {
        // A null result throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideViewModelFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
