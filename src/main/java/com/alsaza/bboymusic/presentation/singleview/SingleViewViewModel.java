/*
 * Loads four kinds of video lists from one MusicRepository and publishes each as a ChannelsResult
 * on its own LiveData. Each load method gives a use case its parameters and schedulers, executes
 * it with a dedicated DisposableObserver and adds the returned Disposable to the inherited
 * disposables. Every subscriber turns a non-empty list into a success, an empty list into a
 * failure holding EmptyCollectionException, and a stream error into a failure holding that error,
 * so observers handle one result type for all three cases.
 */
package com.alsaza.bboymusic.presentation.singleview;

import android.arch.lifecycle.MutableLiveData;

import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.usecase.GetBaiTrachUseCase;
import com.alsaza.bboymusic.domain.usecase.GetListFromLibraryUseCase;
import com.alsaza.bboymusic.domain.usecase.GetPrayerListUseCase;
import com.alsaza.bboymusic.domain.usecase.GetTrachPhapUseCase;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SingleViewViewModel extends BaseViewModel {

    /**
     * One stream per list kind, written only by its matching subscriber; the getters hand them to
     * the activity for observing.
     */
    private final MutableLiveData<ChannelsResult> videos = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> category = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> news = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> favourites = new MutableLiveData<>();

    private GetPrayerListUseCase videosUseCase;
    private GetListFromLibraryUseCase newsUseCase;
    private GetTrachPhapUseCase categoryUseCase;
    private GetBaiTrachUseCase favouritesUseCase;

    /**
     * All four use cases share the same repository instance.
     */
    public SingleViewViewModel(MusicRepository repo) {
        videosUseCase = new GetPrayerListUseCase(repo);
        newsUseCase = new GetListFromLibraryUseCase(repo);
        categoryUseCase = new GetTrachPhapUseCase(repo);
        favouritesUseCase = new GetBaiTrachUseCase(repo);
    }

    /**
     * Load Single Category
     *
     * @param categoryId category id
     */
    void loadCategory(int categoryId) {
        // The int id is sent as text, e.g. 7 becomes "7".
        Disposable categoryDisposable = categoryUseCase.setParams(GetTrachPhapUseCase.Params.of(String.valueOf(categoryId)))
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new CategorySubscriber());
        // Each call adds a new Disposable; calling a load twice runs two subscriptions that post
        // to the same LiveData.
        disposables.add(categoryDisposable);
    }

    /**
     * Load the favourites that a device posted
     *
     * @param deviceId device id
     */
    void loadFavourites(String deviceId) {
        // Same flow as loadCategory, with the device id as the parameter.
        Disposable favouritesDisposable = favouritesUseCase.setParams(GetBaiTrachUseCase.Params.of(deviceId))
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new FavouritesSubscriber());
        disposables.add(favouritesDisposable);
    }

    /**
     * Get list Video as a LiveData observable
     *
     * @return list video
     */
    MutableLiveData<ChannelsResult> getVideos() {
        return videos;
    }

    /**
     * Get Category as a LiveData observable
     *
     * @return category list
     */
    MutableLiveData<ChannelsResult> getCategory() {
        return category;
    }

    /**
     * Get list News as a LiveData observable
     *
     * @return list News
     */
    MutableLiveData<ChannelsResult> getNews() {
        return news;
    }

    MutableLiveData<ChannelsResult> getFavourites() {
        return favourites;
    }


    /**
     * Load list video
     */
    void loadVideos() {
        // Videos and news take no parameters, so null is passed.
        Disposable videosDisposable = videosUseCase.setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new VideosSubscriber());
        disposables.add(videosDisposable);
    }

    /**
     * Load list news
     */
    void loadNews() {
        Disposable newsDisposable = newsUseCase.setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new NewsSubscriber());
        disposables.add(newsDisposable);
    }

    private final class CategorySubscriber extends DisposableObserver<List<Video>> {

        @Override
        public void onError(Throwable e) {
            // Any error from the request becomes a failure holding it; the activity shows a
            // Snackbar for these.
            category.setValue(ChannelsResult.failure(e));
        }

        /**
         * Completion posts nothing, so a stream that completes without onNext leaves the LiveData
         * unchanged.
         */
        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            // Example: three videos post a success with those three; zero videos post a failure
            // with EmptyCollectionException, which the activity only logs.
            if (channels.size() > 0) {
                category.setValue(ChannelsResult.success(channels));
            } else {
                category.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }


    /**
     * Follows the same empty-list rule as CategorySubscriber and posts to favourites.
     */
    private final class FavouritesSubscriber extends DisposableObserver<List<Video>> {

        @Override
        public void onError(Throwable e) {
            favourites.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            if (channels.size() > 0) {
                favourites.setValue(ChannelsResult.success(channels));
            } else {
                favourites.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }

    /**
     * Same rules as CategorySubscriber, posting to videos.
     */
    private final class VideosSubscriber extends DisposableObserver<List<Video>> {

        @Override
        public void onError(Throwable e) {
            videos.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            if (channels.size() > 0) {
                videos.setValue(ChannelsResult.success(channels));
            } else {
                videos.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }

    /**
     * Same rules as CategorySubscriber, posting to news.
     */
    private final class NewsSubscriber extends DisposableObserver<List<Video>> {
        @Override
        public void onError(Throwable e) {
            news.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            if (channels.size() > 0) {
                news.setValue(ChannelsResult.success(channels));
            } else {
                news.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }
}
