package com.alsaza.bboymusic.domain.repository;

import b.a.f_2;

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
 * and loadAppSettings both yield SettingResponse wrapped in f_2.
 */
public interface MusicRepository {

    f_2<DashboardResponse> loadInfo();

    f_2<FaqResponse> loadHeaders();

    f_2<BaseResponse> loadChannel(FavouriteRequest itemsRequest);

    f_2<SettingResponse> loadAlbums();

    f_2<SettingResponse> loadAppSettings();

    f_2<NewsResponse> loadSettings();

    f_2<ItemsResponse> loadSongs(String routeId);

    f_2<ItemsResponse> loadVideos(String action);

    f_2<VideoResponse> loadSearch();

    f_2<SearchResponse> loadPlaylist(String search);

}
