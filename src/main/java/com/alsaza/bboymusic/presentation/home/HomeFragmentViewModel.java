package com.alsaza.bboymusic.presentation.home;

import android.arch.lifecycle.m;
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

/**
 * Holds one result per home section plus loading and error view state; a single dashboard request
 * fills every section.
 */
public class HomeFragmentViewModel extends BaseViewModel {

    private final m<ItemsResult> banners;
    private final m<ChannelsResult> videos;
    private final m<ChannelsResult> albums;
    private final m<ChannelsResult> news;
    private final String videoIdPattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

    private GetHomeUseCase repository;
    private m<Integer> loadingVisibility;
    private m<Integer> errorVisibility;
    private m<String> loadingText;

    public HomeFragmentViewModel(MusicRepository apiService) {
        banners = new m<>();
        videos = new m<>();
        albums = new m<>();
        news = new m<>();
        repository = new GetHomeUseCase(apiService);
        loadingVisibility = new m<>();
        errorVisibility = new m<>();
        loadingText = new m<>();
    }

    public m<Integer> getLoadingVisibility() {
        return loadingVisibility;
    }

    public m<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    public m<String> getLoadingText() {
        return loadingText;
    }

    void showLoading() {
        loadingText.a(App.getInstance().getStringRes(R.string.loading));
    }

    m<ItemsResult> getBanners() {
        return banners;
    }

    m<ChannelsResult> getVideos() {
        return videos;
    }

    m<ChannelsResult> getAlbums() {
        return albums;
    }

    m<ChannelsResult> getNews() {
        return news;
    }

    /**
     * Resets the view state on every call, so calling again after an error hides the error view
     * and shows loading.
     */
    void loadData() {
        loadingVisibility.a(View.VISIBLE);
        errorVisibility.a(View.GONE);

        b.a.b.b_2 subscription = repository
                .setParams(null)
                .withSchedulers(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .a(new HomeSubscriber());

        disposables.a(subscription);
    }

    private final class HomeSubscriber extends b.a.f.a_2 {

        private void handleBanners(DashboardResponse response) {
            // An empty banner list becomes an EmptyCollectionException failure, which the fragment
            // only logs.
            if (response.getBanners().size() > 0) {
                banners.a(ItemsResult.success(response.getBanners()));
            } else {
                banners.a(ItemsResult.failure(new EmptyCollectionException()));
            }
        }

        private void handleVideos(DashboardResponse response) {
            // Every section of type 1 is handled, so with several such sections the last one is
            // the final result. With none, videos is left untouched.
            for (DashboardSection section : response.getDashboard()) {
                if (section.getType() == 1) {
                    if (section.getItems().size() > 0) {
                        videos.a(ChannelsResult.success(section.getItems()));
                    } else {
                        videos.a(ChannelsResult.failure(new EmptyCollectionException()));
                    }
                }
            }
        }

        private void handleAlbums(DashboardResponse response) {
            // Same rule as handleVideos, for sections of type 2.
            for (DashboardSection section : response.getDashboard()) {
                if (section.getType() == 2) {
                    if (section.getItems().size() > 0) {
                        albums.a(ChannelsResult.success(section.getItems()));
                    } else {
                        albums.a(ChannelsResult.failure(new EmptyCollectionException()));
                    }
                }
            }
        }

        private void handleNews(DashboardResponse response) {
            // Same rule as handleVideos, for sections of type 3.
            for (DashboardSection section : response.getDashboard()) {
                if (section.getType() == 3) {
                    if (section.getItems().size() > 0) {
                        news.a(ChannelsResult.success(section.getItems()));
                    } else {
                        news.a(ChannelsResult.failure(new EmptyCollectionException()));
                    }
                }
            }
        }

        @Override
        public void a_(Object o) {
            // Any payload that is not a DashboardResponse throws ClassCastException here.
            handleResponse((DashboardResponse) o);
        }

        public void handleResponse(DashboardResponse response) {
            // Banners are handled even when the dashboard list is empty.
            handleBanners(response);
            // An empty dashboard fails all three sections explicitly, because the per-type
            // handlers would leave them unset.
            if (response.getDashboard().size() > 0) {
                handleVideos(response);
                handleAlbums(response);
                handleNews(response);
            } else {
                videos.a(ChannelsResult.failure(new EmptyCollectionException()));
                albums.a(ChannelsResult.failure(new EmptyCollectionException()));
                news.a(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }

        @Override
        public void s_() {
            loadingVisibility.a(View.GONE);
            errorVisibility.a(View.VISIBLE);

        }

        @Override
        public void a(Throwable e) {
            // The error is passed only to banners, so the fragment shows a single Snackbar for it.
            // Videos, albums and news keep their previous values.
            loadingVisibility.a(View.GONE);
            errorVisibility.a(View.VISIBLE);
            banners.a(ItemsResult.failure(e));
        }
    }

}
