package com.alsaza.bboymusic.di.module;

import a.a.b_2;
import a.a.d_2;

import com.alsaza.bboymusic.presentation.ViewModelFactory;

/**
 * @see AppModule
 */
public final class AppModuleFactory implements b_2<ViewModelFactory> {

    private final AppModule appModule;

    public AppModuleFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    /**
     * Each call reaches AppModule.providePresenter, which builds a new ViewModelFactory, so get
     * and b never reuse an instance.
     */
    public ViewModelFactory get() {
        return providePresenter(appModule);
    }

    @Override
    public ViewModelFactory b() {
        return get();
    }

    public static ViewModelFactory providePresenter(AppModule instance) {
        return proxyProvidePresenter(instance);
    }

    public static AppModuleFactory create(AppModule appModule) {
        return new AppModuleFactory(appModule);
    }

    public static ViewModelFactory proxyProvidePresenter(AppModule instance) {
        return d_2.a(instance.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
