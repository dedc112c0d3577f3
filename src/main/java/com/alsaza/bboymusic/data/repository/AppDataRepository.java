package com.alsaza.bboymusic.data.repository;

import android.content.SharedPreferences;

import b.a.f_2;
import b.a.g_2;

import com.google.a.c.a_2;
import com.google.a.e_2;
import com.alsaza.bboymusic.api.ApiService;
import com.alsaza.bboymusic.model.BaseResponse;
import com.alsaza.bboymusic.model.Category;
import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.model.ItemsResponse;
import com.alsaza.bboymusic.model.KeyValue;
import com.alsaza.bboymusic.model.NewsResponse;
import com.alsaza.bboymusic.model.SearchResponse;
import com.alsaza.bboymusic.model.Setting;
import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.model.VideoResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Only loadAlbums reads local storage; every other method returns the ApiService call unchanged.
 * Method names do not match the endpoints they call (loadHeaders fetches the FAQ, loadNews the
 * settings), so read the delegate, not the name.
 */
public class AppDataRepository implements MusicRepository {

    private ApiService apiService;
    private SharedPreferences preferences;

    public AppDataRepository(ApiService apiService, SharedPreferences preferences) {
        this.apiService = apiService;
        this.preferences = preferences;
    }

    // Rebuilds the settings response from the values stored in shared preferences
    private void backupData(g_2<SettingResponse> emitter) {
        // A value is emitted, then completion. Any exception from parsing or from the setters goes
        // to the error path instead.
        try {
            SettingResponse response = new SettingResponse();
            e_2 gson = new e_2();
            // Anonymous subclasses keep the generic element type at runtime, which a plain class
            // literal would erase.
            Type type = new a_2<ArrayList<Category>>() {
            }.b();
            Type type1 = new a_2<ArrayList<Object>>() {
            }.b();
            Type type2 = new a_2<ArrayList<KeyValue>>() {
            }.b();
            List<Category> baiTrach = gson.a(preferences.getString("bai_trach", ""), type);
            List<Category> category = gson.a(preferences.getString("category", ""), type);
            List<Category> trachPhap = gson.a(preferences.getString("trach_phap", ""), type);
            // The "trach_phap" entry is parsed twice: as categories for setTrachphap, and as
            // untyped objects for setMp3Url.
            List<Object> trachPhapa = gson.a(preferences.getString("trach_phap", ""), type1);
            List<KeyValue> keyValues = gson.a(preferences.getString("personal_info", ""), type2);
            Setting setting = new Setting();
            setting.setAppInfo(preferences.getString("app_info", ""));
            setting.setBaitrach(baiTrach);
            setting.setCategory(category);
            setting.setEmailFeedBackReceiver(preferences.getString("email_feedback_receiver", ""));
            setting.setMp3Url(trachPhapa);
            setting.setPersonalImage(preferences.getString("personal_image", ""));
            setting.setPersonalInfo(keyValues);
            setting.setTrachphap(trachPhap);
            response.setData(setting);
            emitter.a(response);
            emitter.b();
        } catch (Exception ex) {
            emitter.a(ex);
        }
    }

    @Override
    public f_2<FaqResponse> loadHeaders() {
        return apiService.getFaq();
    }

    @Override
    public f_2<SearchResponse> loadPlaylist(String term) {
        return apiService.search(term);
    }

    @Override
    public f_2<BaseResponse> loadChannel(FavouriteRequest request) {
        return apiService.postFavourite(request);
    }

    @Override
    public f_2<SettingResponse> loadNews() {
        return apiService.getSetting();
    }

    @Override
    public f_2<ItemsResponse> loadVideos(String id) {
        return apiService.getItems(id);
    }

    @Override
    public f_2<SettingResponse> loadAlbums() {
        // Settings here come from preferences through backupData, not from the network.
        return f_2.a(this::backupData);
    }

    @Override
    public f_2<ItemsResponse> loadSongs(String id) {
        return apiService.getFavourites(id);
    }

    @Override
    public f_2<DashboardResponse> loadInfo() {
        return apiService.getDashboard();
    }

    @Override
    public f_2<VideoResponse> loadSearch() {
        return apiService.getVideos();
    }

    @Override
    public f_2<NewsResponse> loadSettings() {
        return apiService.getNews();
    }
}
