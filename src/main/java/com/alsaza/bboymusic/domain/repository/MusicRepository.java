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
 * Pick a method by the response type it yields rather than by its name; for example, loadAlbums
 * and loadNews both yield SettingResponse wrapped in Observable.
 */
public interface MusicRepository {

    Observable<DashboardResponse> loadInfo();

    Observable<FaqResponse> loadHeaders();

    Observable<BaseResponse> loadChannel(FavouriteRequest itemsRequest);

    Observable<SettingResponse> loadAlbums();

    Observable<SettingResponse> loadNews();

    Observable<NewsResponse> loadSettings();

    Observable<ItemsResponse> loadSongs(String routeId);

    Observable<ItemsResponse> loadVideos(String action);

    Observable<VideoResponse> loadSearch();

    Observable<SearchResponse> loadPlaylist(String search);

}
