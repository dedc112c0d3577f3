/*
 * Implements MusicRepository by pairing the Retrofit ApiService with a SharedPreferences store.
 * The network methods pass the service's Observables straight through, so scheduling, errors and
 * HTTP caching come from the service and from whoever subscribes. loadStoredSettings instead wraps
 * backupData in Observable.create. Nothing is read until someone subscribes, the read runs on the
 * subscribing thread, and each subscriber gets one freshly rebuilt SettingResponse followed by
 * completion.
 */
package com.alsaza.bboymusic.data.repository;

import android.content.SharedPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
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
 * Only loadStoredSettings reads local storage; every other method returns the ApiService call unchanged.
 */
public class AppDataRepository implements MusicRepository {

    /**
     * Source of every network call; set once in the constructor.
     */
    private ApiService apiService;
    /**
     * Holds the JSON strings and plain strings that backupData turns back into a Setting.
     */
    private SharedPreferences preferences;

    public AppDataRepository(ApiService apiService, SharedPreferences preferences) {
        this.apiService = apiService;
        this.preferences = preferences;
    }

    // Rebuilds the settings response from the values stored in shared preferences
    private void backupData(ObservableEmitter<SettingResponse> emitter) {
        // Any exception from parsing or building the response reaches the subscriber through
        // onError rather than escaping create.
        try {
            SettingResponse response = new SettingResponse();
            Gson gson = new Gson();
            // TypeTokens keep the generic element type that erasure would lose, so Gson builds
            // Category, Object or KeyValue lists instead of untyped ones.
            Type categoryListType = new TypeToken<ArrayList<Category>>() {
            }.getType();
            Type objectListType = new TypeToken<ArrayList<Object>>() {
            }.getType();
            Type keyValueListType = new TypeToken<ArrayList<KeyValue>>() {
            }.getType();
            // A missing key yields the default empty string, for which Gson returns null, so
            // absent lists arrive as null rather than empty.
            List<Category> baiTrach = gson.fromJson(preferences.getString("bai_trach", ""), categoryListType);
            List<Category> category = gson.fromJson(preferences.getString("category", ""), categoryListType);
            List<Category> trachPhap = gson.fromJson(preferences.getString("trach_phap", ""), categoryListType);
            // The same stored trach_phap JSON is parsed a second time as plain objects and handed
            // to setMp3Url; JSON objects become Gson's generic maps here.
            List<Object> trachPhapObjects = gson.fromJson(preferences.getString("trach_phap", ""), objectListType);
            List<KeyValue> keyValues = gson.fromJson(preferences.getString("personal_info", ""), keyValueListType);
            Setting setting = new Setting();
            // Missing plain-string keys come back as empty strings, not null.
            setting.setAppInfo(preferences.getString("app_info", ""));
            setting.setBaitrach(baiTrach);
            setting.setCategory(category);
            setting.setEmailFeedBackReceiver(preferences.getString("email_feedback_receiver", ""));
            setting.setMp3Url(trachPhapObjects);
            setting.setPersonalImage(preferences.getString("personal_image", ""));
            setting.setPersonalInfo(keyValues);
            setting.setTrachphap(trachPhap);
            response.setData(setting);
            // Exactly one value is emitted, then the stream completes.
            emitter.onNext(response);
            emitter.onComplete();
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    @Override
    public Observable<FaqResponse> loadFaq() {
        return apiService.getFaq();
    }

    @Override
    public Observable<SearchResponse> search(String term) {
        return apiService.search(term);
    }

    @Override
    public Observable<BaseResponse> postFavourite(FavouriteRequest request) {
        return apiService.postFavourite(request);
    }

    @Override
    public Observable<SettingResponse> loadSettings() {
        return apiService.getSetting();
    }

    @Override
    public Observable<ItemsResponse> loadItems(String id) {
        return apiService.getItems(id);
    }

    @Override
    public Observable<SettingResponse> loadStoredSettings() {
        // The method reference fits ObservableOnSubscribe; because create defers its work, each
        // subscription re-reads the preferences.
        return Observable.create(this::backupData);
    }

    @Override
    public Observable<ItemsResponse> loadFavourites(String id) {
        return apiService.getFavourites(id);
    }

    @Override
    public Observable<DashboardResponse> loadDashboard() {
        return apiService.getDashboard();
    }

    @Override
    public Observable<VideoResponse> loadVideos() {
        return apiService.getVideos();
    }

    @Override
    public Observable<NewsResponse> loadNews() {
        return apiService.getNews();
    }
}
