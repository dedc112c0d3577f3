package com.alsaza.bboymusic.presentation.dashboard;

import android.arch.lifecycle.m;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.model.Setting;
import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.BboyRepository;
import com.alsaza.bboymusic.domain.result.ChannelResult;
import com.alsaza.bboymusic.domain.result.FaqResult;
import com.alsaza.bboymusic.domain.usecase.GetQuestionsUseCase;
import com.alsaza.bboymusic.domain.usecase.GetSearchUseCase;
import com.alsaza.bboymusic.domain.usecase.GetSettingUseCase;
import com.alsaza.bboymusic.domain.usecase.GetVideosUseCase;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import java.util.List;

/**
 * Starts the setting, question, list and search loads and posts each outcome to its live data for
 * DashboardActivity.
 */
public class DashboardViewModel extends BaseViewModel {

    private final String tag = DashboardViewModel.class.getSimpleName();
    private final m<ChannelResult> listLiveData = new m<>();
    private final m<FaqResult> questionsLiveData = new m<>();
    private final m<ChannelResult> searchLiveData = new m<>();

    private GetSettingUseCase settingUseCase;
    private GetQuestionsUseCase questionsUseCase;
    private GetVideosUseCase itemsUseCase;
    private GetSearchUseCase searchUseCase;

    public DashboardViewModel(BboyRepository repository) {
        settingUseCase = new GetSettingUseCase(repository);
        questionsUseCase = new GetQuestionsUseCase(repository);
        itemsUseCase = new GetVideosUseCase(repository);
        searchUseCase = new GetSearchUseCase(repository);
    }

    /**
     * Each call starts a new subscription and adds it to disposables.
     */
    void search(String q) {
        b.a.b.b_2 disposable = searchUseCase
                .setParams(GetSearchUseCase.Params.create(q))
                .subscribeOn(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .execute(new SearchSubscriber());
        disposables.a(disposable);
    }

    private final class SearchSubscriber extends b.a.f.a_2 {
        @Override
        public void a(Throwable e) {
            searchLiveData.a(ChannelResult.failure(e));
        }

        @Override
        public void a_(Object o) {
            // The item is cast to a raw List and treated as a list of Video.
            handleSearchList((List) o);
        }

        @Override
        public void s_() {

        }

        /**
         * An empty list is posted as an EmptyCollectionException failure, which the activity logs
         * instead of showing a snackbar.
         */
        public void handleSearchList(List<Video> list) {
            if (list.size() > 0) {
                searchLiveData.a(ChannelResult.success(list));
            } else {
                searchLiveData.a(ChannelResult.failure(new EmptyCollectionException()));
            }
        }
    }

    private void loadSettings(int setting) {
        b.a.b.b_2 disposable = settingUseCase
                .setParams(GetSettingUseCase.Params.create(setting))
                .subscribeOn(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .execute(new SettingSubscriber());
        disposables.a(disposable);
    }

    void loadQuestions() {
        b.a.b.b_2 disposable = questionsUseCase
                .setParams(null)
                .subscribeOn(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .execute(new QuestionsSubscriber());
        disposables.a(disposable);
    }

    m<FaqResult> getQuestionsLiveData() {
        return questionsLiveData;
    }

    m<ChannelResult> getSearchLiveData() {
        return searchLiveData;
    }

    m<ChannelResult> getListLiveData() {
        return listLiveData;
    }

    // Loads settings with 0 while no app info is stored yet, otherwise with 1
    void initSettings() {
        // TextUtils.isEmpty treats a null stored value the same as an empty one.
        loadSettings(TextUtils.isEmpty(App.getInstance().getPref("app_info"))
                ? 0
                : 1);
    }

    void loadItems() {
        b.a.b.b_2 disposable = itemsUseCase
                .setParams(null)
                .subscribeOn(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .execute(new ListSubscriber());
        disposables.a(disposable);
    }

    private final class ListSubscriber extends b.a.f.a_2 {

        @Override
        public void a(Throwable e) {
            listLiveData.a(ChannelResult.failure(e));
        }

        @Override
        public void a_(Object o) {
            handleList((List) o);
        }

        @Override
        public void s_() {

        }

        /**
         * Same empty-list rule as handleSearchList, posted to listLiveData.
         */
        public void handleList(List<Video> list) {
            if (list.size() > 0) {
                listLiveData.a(ChannelResult.success(list));
            } else {
                listLiveData.a(ChannelResult.failure(new EmptyCollectionException()));
            }
        }
    }

    private final class QuestionsSubscriber extends b.a.f.a_2 {
        @Override
        public void a(Throwable e) {
            questionsLiveData.a(FaqResult.failure(e));
        }

        @Override
        public void a_(Object o) {
            handleQuestions((FaqResponse) o);
        }

        @Override
        public void s_() {

        }

        public void handleQuestions(FaqResponse o) {
            // An empty data list becomes an EmptyCollectionException failure, the same as for
            // lists.
            if (o.getData().size() > 0) {
                questionsLiveData.a(FaqResult.success(o.getData()));
            } else {
                questionsLiveData.a(FaqResult.failure(new EmptyCollectionException()));
            }
        }
    }

    private final class SettingSubscriber extends b.a.f.a_2 {

        @Override
        public void a(Throwable e) {
            // A settings error is only logged. Nothing is posted and stored preferences stay as
            // they were.
            Log.e(tag, "Get Setting Error");
        }

        @Override
        public void a_(Object settingResponse) {
            handleSetting((SettingResponse) settingResponse);
        }

        @Override
        public void s_() {

        }

        public void handleSetting(SettingResponse response) {
            // A response with null data changes no stored preference.
            if (response.getData() != null) {
                saveSettings(response.getData());
            }
        }
    }

    private void saveSettings(Setting data) {
        Gson gson = new Gson();
        // Nested objects are stored as JSON strings. Plain string fields are stored as they are.
        String personalInfo = gson.toJson(data.getPersonalInfo());
        String mp3Url = gson.toJson(data.getMp3Url());
        String category = gson.toJson(data.getCategory());
        String baiTrach = gson.toJson(data.getBaitrach());
        String trachPhap = gson.toJson(data.getTrachphap());
        // This is the value initSettings checks, so once it is saved as a non-empty value, later
        // launches load settings with 1.
        App.getInstance().setPref("app_info", data.getAppInfo());
        App.getInstance().setPref("personal_info", personalInfo);
        App.getInstance().setPref("personal_image", data.getPersonalImage());
        App.getInstance().setPref("mp3_url", mp3Url);
        App.getInstance().setPref("category", category);
        App.getInstance().setPref("bai_trach", baiTrach);
        App.getInstance().setPref("trach_phap", trachPhap);
        App.getInstance().setPref("email_feedback_receiver", data.getEmailFeedBackReceiver());
    }
}
