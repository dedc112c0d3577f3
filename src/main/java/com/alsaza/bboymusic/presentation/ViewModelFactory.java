/*
 * Builds view models for ViewModelProvider and passes each one the MusicRepository given to the
 * constructor, so every view model from one factory shares that repository. create tests the
 * requested class against five known view model types in a fixed order and returns a new instance
 * of the first match.
 */
package com.alsaza.bboymusic.presentation;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.presentation.dashboard.DashboardViewModel;
import com.alsaza.bboymusic.presentation.home.HomeFragmentViewModel;
import com.alsaza.bboymusic.presentation.player.PlayerViewModel;
import com.alsaza.bboymusic.presentation.prayer.PrayerViewModel;
import com.alsaza.bboymusic.presentation.singleview.SingleViewViewModel;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final MusicRepository repository;

    public ViewModelFactory(MusicRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the named class or one of its supertypes. A
        // request for ViewModel itself therefore matches DashboardViewModel first, and the cast to
        // T is unchecked.
        if (modelClass.isAssignableFrom(DashboardViewModel.class)) {
            return (T) new DashboardViewModel(repository);
        } else if (modelClass.isAssignableFrom(HomeFragmentViewModel.class)) {
            return (T) new HomeFragmentViewModel(repository);
        } else if (modelClass.isAssignableFrom(PrayerViewModel.class)) {
            return (T) new PrayerViewModel(repository);
        } else if (modelClass.isAssignableFrom(SingleViewViewModel.class)) {
            return (T) new SingleViewViewModel(repository);
        } else if (modelClass.isAssignableFrom(PlayerViewModel.class)) {
            return (T) new PlayerViewModel(repository);
        }
        // Any class that is neither one of the five nor a supertype of one ends here, including a
        // subclass of one of them.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
