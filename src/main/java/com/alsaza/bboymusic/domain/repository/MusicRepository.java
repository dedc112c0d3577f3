/*
 * Declares the data operations the presentation layer calls, each returning an RxJava Observable
 * of a response model. ViewModelFactory hands a single implementation to every view model it
 * builds.
 */
package com.alsaza.bboymusic.domain.repository;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.BaseResponse;
import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.model.ItemsResponse;
import com.alsaza.bboymusic.model.NewsResponse;
import com.alsaza.bboymusic.model.SearchResponse;
import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.model.VideoResponse;

/**
 * loadStoredSettings and loadSettings both yield SettingResponse wrapped in Observable: the first
 * from the stored preferences, the second from the network.
 */
public interface MusicRepository {

    Observable<DashboardResponse> loadDashboard();

    Observable<FaqResponse> loadFaq();

    Observable<BaseResponse> postFavourite(FavouriteRequest request);

    Observable<SettingResponse> loadStoredSettings();

    Observable<SettingResponse> loadSettings();

    Observable<NewsResponse> loadNews();

    /**
     * Favourites are fetched by a device identifier, while loadItems takes a category identifier;
     * both return the same ItemsResponse type.
     */
    Observable<ItemsResponse> loadFavourites(String deviceId);

    Observable<ItemsResponse> loadItems(String categoryId);

    Observable<VideoResponse> loadVideos();

    Observable<SearchResponse> search(String keyword);

}
