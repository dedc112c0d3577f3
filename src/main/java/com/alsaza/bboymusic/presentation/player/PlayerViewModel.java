/*
 * Holds the player screen's state: two result streams for PlayerActivity and four view values for
 * its layout. loadVideos and postFavourite each run a use case on the io scheduler and pass the
 * main thread as the second scheduler, which setValue needs. Each adds its subscription to the
 * disposables inherited from BaseViewModel. The two inner subscribers turn each stream into
 * ChannelsResult or ItemResult values, and when the stream ends they put the progress and button
 * state back.
 */
package com.alsaza.bboymusic.presentation.player;

import android.arch.lifecycle.MutableLiveData;
import android.view.View;

import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.bboymusicchannel.R;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.result.ItemResult;
import com.alsaza.bboymusic.domain.usecase.GetDetailUseCase;
import com.alsaza.bboymusic.domain.usecase.GetPrayerListUseCase;
import com.alsaza.bboymusic.model.BaseResponse;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the next videos and posts the favourite. The four view values are read by
 * PlayerBindingImpl: progress and list visibility follow the list load, the button is not
 * clickable while the favourite post runs.
 */
public class PlayerViewModel extends BaseViewModel {

    private final MutableLiveData<ChannelsResult> videos = new MutableLiveData<>();
    private final MutableLiveData<ItemResult> favourite = new MutableLiveData<>();
    /**
     * These two hold View visibility constants, VISIBLE or GONE, not booleans.
     */
    private final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> listVisibility = new MutableLiveData<>();
    /**
     * Set to true in the constructor and set to false only while a favourite post runs.
     */
    private final MutableLiveData<Boolean> buttonClickable = new MutableLiveData<>();
    private final MutableLiveData<String> progressText = new MutableLiveData<>();

    private GetPrayerListUseCase videosUseCase;
    private GetDetailUseCase favouriteUseCase;

    public PlayerViewModel(MusicRepository repository) {
        // The list comes from GetPrayerListUseCase, the same use case PrayerViewModel uses, and
        // the favourite post goes through GetDetailUseCase; both share the given repository.
        videosUseCase = new GetPrayerListUseCase(repository);
        favouriteUseCase = new GetDetailUseCase(repository);
        buttonClickable.setValue(true);
    }

    /**
     * The four public getters are for the layout binding; getVideos and getFavourite stay
     * package-private for PlayerActivity.
     */
    public MutableLiveData<Integer> getProgressVisibility() {
        return progressVisibility;
    }

    public MutableLiveData<Integer> getListVisibility() {
        return listVisibility;
    }

    public MutableLiveData<Boolean> getButtonClickable() {
        return buttonClickable;
    }

    public MutableLiveData<String> getProgressText() {
        return progressText;
    }

    MutableLiveData<ChannelsResult> getVideos() {
        return videos;
    }

    MutableLiveData<ItemResult> getFavourite() {
        return favourite;
    }

    void loadVideos() {
        // Progress is shown and the list hidden before the request; VideosSubscriber reverses this
        // when the stream completes or fails.
        progressVisibility.setValue(View.VISIBLE);
        listVisibility.setValue(View.GONE);
        progressText.setValue(App.getInstance().getStringRes(R.string.loading));

        // This use case takes no params, so null is passed.
        Disposable videosDisposable = videosUseCase.setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new VideosSubscriber());
        // Each call adds another subscription rather than replacing an earlier one.
        disposables.add(videosDisposable);
    }

    void postFavourite(FavouriteRequest request) {
        // Cleared before subscribing, so the button cannot start a second post until
        // FavouriteSubscriber sets it back.
        buttonClickable.setValue(false);

        Disposable favouriteDisposable = favouriteUseCase.setParams(GetDetailUseCase.Params.of(request))
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new FavouriteSubscriber());
        disposables.add(favouriteDisposable);
    }

    /**
     * An empty list becomes a failure carrying EmptyCollectionException. Either way the progress
     * views give way to the list.
     */
    private final class VideosSubscriber extends DisposableObserver<List<Video>> {

        @Override
        public void onNext(List<Video> channels) {
            // A list of zero items is posted as a failure carrying EmptyCollectionException, which
            // PlayerActivity only logs.
            if (channels.size() > 0) {
                videos.setValue(ChannelsResult.success(channels));
            } else {
                videos.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }

        @Override
        public void onError(Throwable e) {
            // The progress views are switched before the failure is posted.
            progressVisibility.setValue(View.GONE);
            listVisibility.setValue(View.VISIBLE);
            videos.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onComplete() {
            progressVisibility.setValue(View.GONE);
            listVisibility.setValue(View.VISIBLE);
        }
    }

    /**
     * Posts the response's error detail, or the failure, and makes the button clickable again.
     */
    private final class FavouriteSubscriber extends DisposableObserver<BaseResponse> {

        @Override
        public void onNext(BaseResponse response) {
            // The success item is the value of getErrorCode, and PlayerActivity shows that item's
            // message.
            favourite.setValue(ItemResult.success(response.getErrorCode()));
        }

        @Override
        public void onError(Throwable e) {
            // Re-enabled on failure as well, so a failed post leaves the button usable.
            buttonClickable.setValue(true);
            favourite.setValue(ItemResult.failure(e));
        }

        @Override
        public void onComplete() {
            buttonClickable.setValue(true);
        }
    }
}
