/*
 * Holds the dashboard's data state for the activity: four MutableLiveData streams, each fed by its
 * own use case over one shared MusicRepository. Each load or search sets its params, subscribes
 * with the io and Android main-thread schedulers and executes with a private observer. The
 * resulting Disposable goes into the inherited disposables collection. The observers wrap results
 * into result objects. An empty list or FAQ set becomes a failure carrying
 * EmptyCollectionException, so the activity can log it instead of alerting. Loaded settings are
 * also written to app preferences, and initSettings reads one of those preferences to choose its
 * next load type.
 */
package com.alsaza.bboymusic.presentation.dashboard;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alsaza.bboymusic.App;
import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.model.Setting;
import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.result.InfoResult;
import com.alsaza.bboymusic.domain.result.SingleResult;
import com.alsaza.bboymusic.domain.usecase.GetCategoryUseCase;
import com.alsaza.bboymusic.domain.usecase.GetSearchUseCase;
import com.alsaza.bboymusic.domain.usecase.GetPersonalInfoUseCase;
import com.alsaza.bboymusic.domain.usecase.GetMergedListUseCase;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DashboardViewModel extends BaseViewModel {

    private final String tag = DashboardViewModel.class.getSimpleName();
    /**
     * One stream per consumer: category list, FAQ groups, search results and settings. The
     * activity observes each through the getters below.
     */
    private final MutableLiveData<ChannelsResult> listLiveData = new MutableLiveData<>();
    private final MutableLiveData<InfoResult> questionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> searchLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleResult> settingLiveData = new MutableLiveData<>();

    private GetPersonalInfoUseCase settingUseCase;
    private GetCategoryUseCase questionsUseCase;
    private GetMergedListUseCase itemsUseCase;
    private GetSearchUseCase searchUseCase;

    /**
     * All four use cases are built once around the same repository, so they share its data source.
     */
    public DashboardViewModel(MusicRepository repository) {
        settingUseCase = new GetPersonalInfoUseCase(repository);
        questionsUseCase = new GetCategoryUseCase(repository);
        itemsUseCase = new GetMergedListUseCase(repository);
        searchUseCase = new GetSearchUseCase(repository);
    }

    void search(String q) {
        // Each call starts a new subscription; an earlier search still running is not cancelled
        // here.
        Disposable disposable = searchUseCase
                .setParams(GetSearchUseCase.Params.of(q))
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new SearchSubscriber());
        // Stored in the inherited disposables so the subscription can be disposed with the view
        // model.
        disposables.add(disposable);
    }

    /**
     * onNext expects the use case to emit a List of Video; the raw cast is unchecked, so any other
     * type would throw there.
     */
    private final class SearchSubscriber extends DisposableObserver {
        @Override
        public void onError(Throwable e) {
            searchLiveData.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onNext(Object o) {
            handleSearchList((List) o);
        }

        @Override
        public void onComplete() {

        }

        /**
         * A list of size 0 is posted as a failure with EmptyCollectionException rather than as an
         * empty success.
         */
        public void handleSearchList(List<Video> list) {
            if (list.size() > 0) {
                searchLiveData.setValue(ChannelsResult.success(list));
            } else {
                searchLiveData.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }

    /**
     * The type value comes from initSettings: 0 while no app_info preference is stored, 1 after
     * one is.
     */
    private void loadSettings(int type) {
        Disposable disposable = settingUseCase
                .setParams(GetPersonalInfoUseCase.Params.of(type))
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new SettingSubscriber());
        disposables.add(disposable);
    }

    void loadQuestions() {
        Disposable disposable = questionsUseCase
                .setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new QuestionsSubscriber());
        disposables.add(disposable);
    }

    MutableLiveData<InfoResult> getQuestionsLiveData() {
        return questionsLiveData;
    }

    MutableLiveData<ChannelsResult> getSearchLiveData() {
        return searchLiveData;
    }

    MutableLiveData<ChannelsResult> getListLiveData() {
        return listLiveData;
    }

    MutableLiveData<SingleResult> getSettingLiveData() {
        return settingLiveData;
    }

    // Loads settings with 0 while no app info is stored yet, otherwise with 1
    void initSettings() {
        // A successful load writes app_info through saveSettings, so later calls switch from type
        // 0 to type 1.
        loadSettings(TextUtils.isEmpty(App.getInstance().getPref("app_info"))
                ? 0
                : 1);
    }

    void loadItems() {
        Disposable disposable = itemsUseCase
                .setParams(null)
                .subscribeOn(Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(new ListSubscriber());
        disposables.add(disposable);
    }

    private final class ListSubscriber extends DisposableObserver {

        @Override
        public void onError(Throwable e) {
            listLiveData.setValue(ChannelsResult.failure(e));
        }

        @Override
        public void onNext(Object o) {
            handleList((List) o);
        }

        @Override
        public void onComplete() {

        }

        public void handleList(List<Video> list) {
            if (list.size() > 0) {
                listLiveData.setValue(ChannelsResult.success(list));
            } else {
                listLiveData.setValue(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }

    private final class QuestionsSubscriber extends DisposableObserver {
        @Override
        public void onError(Throwable e) {
            questionsLiveData.setValue(InfoResult.failure(e));
        }

        @Override
        public void onNext(Object o) {
            // The emitted item must be a FaqResponse; its getData list decides between success and
            // an empty-collection failure.
            handleQuestions((FaqResponse) o);
        }

        @Override
        public void onComplete() {

        }

        public void handleQuestions(FaqResponse o) {
            if (o.getData().size() > 0) {
                questionsLiveData.setValue(InfoResult.success(o.getData()));
            } else {
                questionsLiveData.setValue(InfoResult.failure(new EmptyCollectionException()));
            }
        }
    }

    private final class SettingSubscriber extends DisposableObserver {

        @Override
        public void onError(Throwable e) {
            // A settings error is only logged; settingLiveData gets no value, so the info page is
            // not updated.
            Log.e(tag, "Get Setting Error");
        }

        @Override
        public void onNext(Object settingResponse) {
            handleSetting((SettingResponse) settingResponse);
        }

        @Override
        public void onComplete() {

        }

        public void handleSetting(SettingResponse response) {
            // A response with null data saves nothing and posts nothing.
            if (response.getData() != null) {
                // Preferences are written before the value is posted, so anything reading them
                // from the observer sees the new settings.
                saveSettings(response.getData());
                settingLiveData.setValue(SingleResult.success(response.getData()));
            }
        }
    }

    private void saveSettings(Setting data) {
        // Nested objects are stored as JSON strings, while app info, the personal image and the
        // feedback email are stored as they come.
        Gson gson = new Gson();
        String personalInfo = gson.toJson(data.getPersonalInfo());
        String mp3Url = gson.toJson(data.getMp3Url());
        String category = gson.toJson(data.getCategory());
        String baiTrach = gson.toJson(data.getBaitrach());
        String trachPhap = gson.toJson(data.getTrachphap());
        // This is the key initSettings checks to pick the settings load type.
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
