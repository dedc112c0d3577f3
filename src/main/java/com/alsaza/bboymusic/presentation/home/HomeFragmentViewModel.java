/*
 * Loads the home dashboard and splits it into four LiveData streams for HomeFragment to observe:
 * banners, plus video, album and news sections. loadData shows the loading state, runs
 * GetHomeUseCase and hands each emitted DashboardResponse to the inner HomeSubscriber.
 * HomeSubscriber fills the streams with success results, or with failures carrying
 * EmptyCollectionException. The data-bound layout reads the loading, error and loading-text
 * values. Sections are picked by type number: 1 for videos, 2 for albums and 3 for news, the same
 * numbers HomeFragment uses for its adapters and item clicks.
 */
package com.alsaza.bboymusic.presentation.home;

import android.arch.lifecycle.MutableLiveData;
import android.view.View;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.model.DashboardSection;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.result.ItemsResult;
import com.alsaza.bboymusic.domain.usecase.GetHomeUseCase;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentViewModel extends BaseViewModel {

    /**
     * Created once in the constructor and never reassigned, so the observers the fragment attaches
     * stay valid across repeated loadData calls.
     */
    private final MutableLiveData<ItemsResult> banners;
    private final MutableLiveData<ChannelsResult> videos;
    private final MutableLiveData<ChannelsResult> albums;
    private final MutableLiveData<ChannelsResult> news;

    private GetHomeUseCase homeUseCase;
    private MutableLiveData<Integer> loadingVisibility;
    private MutableLiveData<Integer> errorVisibility;
    private MutableLiveData<String> loadingText;

    public HomeFragmentViewModel(MusicRepository repository) {
        banners = new MutableLiveData<>();
        videos = new MutableLiveData<>();
        albums = new MutableLiveData<>();
        news = new MutableLiveData<>();
        homeUseCase = new GetHomeUseCase(repository);
        loadingVisibility = new MutableLiveData<>();
        errorVisibility = new MutableLiveData<>();
        loadingText = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public MutableLiveData<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    public MutableLiveData<String> getLoadingText() {
        return loadingText;
    }

    /**
     * Called from HomeFragment.onViewCreated; it uses setValue, so it must run on the main thread.
     */
    void showLoading() {
        loadingText.setValue(App.getInstance().getStringRes(R.string.loading));
    }

    MutableLiveData<ItemsResult> getBanners() {
        return banners;
    }

    MutableLiveData<ChannelsResult> getVideos() {
        return videos;
    }

    MutableLiveData<ChannelsResult> getAlbums() {
        return albums;
    }

    MutableLiveData<ChannelsResult> getNews() {
        return news;
    }

    /**
     * Resets the screen before subscribing by showing loading and hiding the error view. Each call
     * starts a new subscription and adds it to the inherited disposables; it does not cancel an
     * earlier one.
     */
    void loadData() {
        loadingVisibility.setValue(View.VISIBLE);
        errorVisibility.setValue(View.GONE);

        // The use case gets no parameters plus the io and Android main-thread schedulers; the
        // subscriber's setValue calls require delivery on the main thread.
        Disposable subscription = homeUseCase
                .setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new HomeSubscriber());

        disposables.add(subscription);
    }

    /**
     * Raw-typed DisposableObserver, so onNext receives an Object and casts it to
     * DashboardResponse.
     */
    private final class HomeSubscriber extends DisposableObserver {

        /**
         * An empty banner list becomes a failure with EmptyCollectionException, which the fragment
         * only logs and does not show as a Snackbar.
         */
        private void handleBanners(DashboardResponse response) {
            if (response.getBanners().size() > 0) {
                banners.setValue(ItemsResult.success(response.getBanners()));
            } else {
                banners.setValue(ItemsResult.failure(new EmptyCollectionException()));
            }
        }

        /**
         * Every section of type 1 sets videos, so with duplicates the last one's value stays. If
         * no section has type 1, videos is not set at all. The album and news handlers follow the
         * same rule for types 2 and 3.
         */
        private void handleVideos(DashboardResponse response) {
            for (DashboardSection section : response.getDashboard()) {
                if (section.getType() == 1) {
                    if (section.getItems().size() > 0) {
                        videos.setValue(ChannelsResult.success(section.getItems()));
                    } else {
                        videos.setValue(ChannelsResult.failure(new EmptyCollectionException()));
                    }
                }
            }
        }

        private void handleAlbums(DashboardResponse response) {
            for (DashboardSection section : response.getDashboard()) {
                if (section.getType() == 2) {
                    if (section.getItems().size() > 0) {
                        albums.setValue(ChannelsResult.success(section.getItems()));
                    } else {
                        albums.setValue(ChannelsResult.failure(new EmptyCollectionException()));
                    }
                }
            }
        }

        private void handleNews(DashboardResponse response) {
            for (DashboardSection section : response.getDashboard()) {
                if (section.getType() == 3) {
                    if (section.getItems().size() > 0) {
                        news.setValue(ChannelsResult.success(section.getItems()));
                    } else {
                        news.setValue(ChannelsResult.failure(new EmptyCollectionException()));
                    }
                }
            }
        }

        @Override
        public void onNext(Object o) {
            handleResponse((DashboardResponse) o);
        }

        /**
         * Banners are handled first, whatever the dashboard holds. An empty dashboard marks all
         * three sections as empty failures. A non-empty one with types 1 and 3 only fills videos
         * and news and leaves albums untouched.
         */
        public void handleResponse(DashboardResponse response) {
            handleBanners(response);
            if (response.getDashboard().size() > 0) {
                handleVideos(response);
                handleAlbums(response);
                handleNews(response);
            } else {
                videos.setValue(ChannelsResult.failure(new EmptyCollectionException()));
                albums.setValue(ChannelsResult.failure(new EmptyCollectionException()));
                news.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }

        @Override
        public void onComplete() {
            loadingVisibility.setValue(View.GONE);
            errorVisibility.setValue(View.VISIBLE);

        }

        /**
         * The error reaches only the banners stream, so the fragment shows a Snackbar through
         * renderBanners, while videos, albums and news keep their earlier values.
         */
        @Override
        public void onError(Throwable e) {
            loadingVisibility.setValue(View.GONE);
            errorVisibility.setValue(View.VISIBLE);
            banners.setValue(ItemsResult.failure(e));
        }
    }

}
