/*
 * Supplies a ViewModelFactory to five screens. The Builder takes an AppModule; build checks that
 * it was set and hands itself to the private constructor, whose initialize wraps an
 * AppModuleFactory in DoubleCheck. Each public inject forwards to a private helper that fetches
 * from that provider and passes the result to the screen's own injector class. DoubleCheck keeps
 * the first value, so the first injection triggers the whole network and repository setup in
 * AppModule. Every later screen injected through the same component receives that one instance.
 */
package com.alsaza.bboymusic.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.alsaza.bboymusic.di.module.AppModule;
import com.alsaza.bboymusic.di.module.AppModuleFactory;
import com.alsaza.bboymusic.presentation.ViewModelFactory;
import com.alsaza.bboymusic.presentation.dashboard.DashboardActivity;
import com.alsaza.bboymusic.presentation.dashboard.DashboardActivityBinder;
import com.alsaza.bboymusic.presentation.home.HomeFragment;
import com.alsaza.bboymusic.presentation.home.HomeFragmentInjector;
import com.alsaza.bboymusic.presentation.player.PlayerActivity;
import com.alsaza.bboymusic.presentation.player.PlayerActivityInjector;
import com.alsaza.bboymusic.presentation.prayer.PrayerFragment;
import com.alsaza.bboymusic.presentation.prayer.PrayerFragmentInjector;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivity;
import com.alsaza.bboymusic.presentation.singleview.SingleViewActivityInjector;

import javax.inject.Provider;

/**
 * Built only through Builder, which requires an AppModule. Every inject method fetches from
 * viewModelFactoryProvider, so all screens follow its supply rule.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Memoizing provider: it creates the ViewModelFactory lazily on the first get and then returns
     * the cached one, using double-checked locking for concurrent first calls.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private ActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {
        // Without the DoubleCheck wrapper every get would reach AppModule and build a new
        // repository, HTTP client and cache for each screen.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(AppModuleFactory.create(builder.appModule));
    }

    @Override
    public void inject(DashboardActivity activity) {
        injectDashboard(activity);
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHome(fragment);
    }

    @Override
    public void inject(PlayerActivity activity) {
        injectPlayer(activity);
    }

    @Override
    public void inject(PrayerFragment fragment) {
        injectPrayer(fragment);
    }

    @Override
    public void inject(SingleViewActivity activity) {
        injectSingleView(activity);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public ActivityComponent build() {
            // Reached only when appModule was never called, because the setter already rejects
            // null.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException immediately for a null module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    private DashboardActivity injectDashboard(DashboardActivity instance) {
        // Each helper returns the instance it received; the public inject methods discard that
        // value.
        DashboardActivityBinder.setViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private HomeFragment injectHome(HomeFragment instance) {
        HomeFragmentInjector.inject(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private PlayerActivity injectPlayer(PlayerActivity instance) {
        PlayerActivityInjector.inject(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private PrayerFragment injectPrayer(PrayerFragment instance) {
        PrayerFragmentInjector.inject(instance, viewModelFactoryProvider.get());
        return instance;
    }

    private SingleViewActivity injectSingleView(SingleViewActivity instance) {
        SingleViewActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }
}
