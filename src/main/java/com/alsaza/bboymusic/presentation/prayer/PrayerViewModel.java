/*
 * Fetches the prayer list each time loadPrayers is called, through GetPrayerListUseCase on the io
 * scheduler with delivery on the main thread. The outcome is stored in one LiveData that
 * PrayerFragment observes, and the subscription is added to the disposables inherited from
 * BaseViewModel.
 */
package com.alsaza.bboymusic.presentation.prayer;

import android.arch.lifecycle.MutableLiveData;

import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.usecase.GetPrayerListUseCase;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the prayer list and posts it as a ChannelsResult.
 */
public class PrayerViewModel extends BaseViewModel {

    /**
     * Holds only the latest outcome and has no value until the first result, so observers receive
     * nothing before then.
     */
    private final MutableLiveData<ChannelsResult> prayers = new MutableLiveData<>();

    private GetPrayerListUseCase prayersUseCase;

    public PrayerViewModel(MusicRepository repository) {
        prayersUseCase = new GetPrayerListUseCase(repository);
    }

    MutableLiveData<ChannelsResult> getPrayers() {
        return prayers;
    }

    void loadPrayers() {
        // This use case takes no params, so null is passed.
        Disposable prayersDisposable = prayersUseCase.setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new PrayersSubscriber());
        // Each call adds another subscription and replaces none.
        disposables.add(prayersDisposable);
    }

    /**
     * An empty list becomes a failure carrying EmptyCollectionException, so observers never
     * receive an empty success.
     */
    private final class PrayersSubscriber extends DisposableObserver<List<Video>> {

        @Override
        public void onNext(List<Video> channels) {
            if (channels.size() > 0) {
                prayers.setValue(ChannelsResult.success(channels));
            } else {
                prayers.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors are posted as failures, and the fragment shows a Snackbar for them.
            prayers.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onComplete() {

        }
    }
}
