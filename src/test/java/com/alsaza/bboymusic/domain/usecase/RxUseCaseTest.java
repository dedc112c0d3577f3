/*
 * Plain JUnit tests, without Robolectric, that drive each use case against an in-memory
 * MusicRepository whose answers are parsed from JSON with Gson. The run helper sets params,
 * executes with a collecting observer and expects exactly one value, so a use case that errors or
 * emits nothing fails that assertion. Each test sets the fake's fields before a run; JUnit makes a
 * new instance per test, so they never carry over.
 */
package com.alsaza.bboymusic.domain.usecase;

import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.model.BaseResponse;
import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.model.ItemsResponse;
import com.alsaza.bboymusic.model.NewsResponse;
import com.alsaza.bboymusic.model.SearchResponse;
import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.model.VideoResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class RxUseCaseTest {

    private final Repository repository = new Repository();

    @Test
    public void executeBeforeSetParamsFails() {
        // No setParams call precedes execute, so the call must throw NullPointerException at once,
        // not through onError, which Collector would swallow.
        assertThrows(NullPointerException.class, () -> new GetHomeUseCase(repository).execute(new Collector<>()));
    }

    @Test
    public void subscribeOnBeforeSetParamsFails() {
        // subscribeOn checks for params itself, and the test expects it to report their absence as
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> new GetHomeUseCase(repository).subscribeOn(Schedulers.trampoline(), Schedulers.trampoline()));
    }

    @Test
    public void searchWithNullDataGivesAnEmptyList() {
        // A null data object yields an empty list, not null and not an error.
        repository.search = json("{\"data\":null}", SearchResponse.class);
        assertTrue(run(new GetSearchUseCase(repository), GetSearchUseCase.Params.of("mix")).isEmpty());
    }

    @Test
    public void searchPutsMainResultsBeforeExtraOnes() {
        repository.search = json("{\"data\":{\"news\":[{\"title\":\"n\"}],\"video\":[{\"title\":\"v\"}]}}", SearchResponse.class);
        // The JSON lists news before video, yet the video comes first, so order follows the result
        // type, not the input order.
        assertEquals("[v, n]", titles(run(new GetSearchUseCase(repository), GetSearchUseCase.Params.of("mix"))));
    }

    @Test
    public void mergedListRunsOldestFirst() {
        repository.news = json("{\"data\":[{\"title\":\"n\",\"uploadDateTime\":\"2018-03-01 08:00:00\"}]}", NewsResponse.class);
        repository.videos = json("{\"data\":[{\"title\":\"v2\",\"uploadDateTime\":\"2018-05-01 08:00:00\"},"
                + "{\"title\":\"v1\",\"uploadDateTime\":\"2018-01-01 08:00:00\"}]}", VideoResponse.class);
        // Both sources are merged and sorted by upload time, oldest first: v1 (January), n
        // (March), v2 (May), whichever list each came from.
        assertEquals("[v1, n, v2]", titles(run(new GetMergedListUseCase(repository), null)));
    }

    // An undated item counts as earlier than any dated one, on either side of the comparison
    @Test
    public void mergedListPutsItemsWithoutAParseableDateFirst() {
        repository.news = json("{\"data\":[{\"title\":\"d1\",\"uploadDateTime\":\"2018-01-01 08:00:00\"}]}", NewsResponse.class);
        repository.videos = json("{\"data\":[{\"title\":\"d2\",\"uploadDateTime\":\"2018-05-01 08:00:00\"},"
                + "{\"title\":\"u\",\"uploadDateTime\":\"yesterday\"}]}", VideoResponse.class);
        // "yesterday" does not parse, so u sorts ahead of d1 (January) and d2 (May) even though it
        // is last in its list.
        assertEquals("[u, d1, d2]", titles(run(new GetMergedListUseCase(repository), null)));
    }

    @Test
    public void personalInfoTypeZeroLoadsTheNetworkOthersTheStoredSetting() {
        // assertSame shows the response object passes through unchanged; type 0 gets the network
        // one and type 1 the stored one.
        assertSame(repository.networkSetting, run(new GetPersonalInfoUseCase(repository), GetPersonalInfoUseCase.Params.of(0)));
        assertSame(repository.storedSetting, run(new GetPersonalInfoUseCase(repository), GetPersonalInfoUseCase.Params.of(1)));
    }

    private static <T, P> T run(RxUseCase<T, P> useCase, P params) {
        Collector<T> collector = new Collector<>();
        useCase.setParams(params).execute(collector);
        // Values are read as soon as execute returns, so the use case must deliver on the calling
        // thread here; the fake's Observable.just emits synchronously.
        assertEquals(1, collector.values.size());
        return collector.values.get(0);
    }

    private static <T> T json(String json, Class<T> type) {
        // Gson fills only the fields present in the string and leaves the rest null.
        return new Gson().fromJson(json, type);
    }

    private static String titles(List<Video> videos) {
        List<String> titles = new ArrayList<>();
        for (Video video : videos) {
            titles.add(video.getTitle());
        }
        return titles.toString();
    }

    private static final class Collector<T> extends DisposableObserver<T> {
        final List<T> values = new ArrayList<>();

        @Override
        public void onNext(T value) {
            values.add(value);
        }

        /**
         * Errors are dropped, so a failing use case shows up in run as zero collected values.
         */
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    // Answers each call with the response the test set
    private static final class Repository implements MusicRepository {
        /**
         * Two distinct instances, so assertSame can tell which repository method a use case
         * called.
         */
        final SettingResponse networkSetting = new SettingResponse();
        final SettingResponse storedSetting = new SettingResponse();
        SearchResponse search;
        NewsResponse news;
        VideoResponse videos;

        /**
         * Calls the tests do not exercise return null; a use case reaching one would fail with
         * NullPointerException.
         */
        public Observable<DashboardResponse> loadDashboard() {
            return null;
        }

        public Observable<FaqResponse> loadFaq() {
            return null;
        }

        public Observable<BaseResponse> postFavourite(FavouriteRequest request) {
            return null;
        }

        public Observable<SettingResponse> loadStoredSettings() {
            return Observable.just(storedSetting);
        }

        public Observable<SettingResponse> loadSettings() {
            return Observable.just(networkSetting);
        }

        public Observable<NewsResponse> loadNews() {
            return Observable.just(news);
        }

        public Observable<ItemsResponse> loadFavourites(String id) {
            return null;
        }

        public Observable<ItemsResponse> loadItems(String id) {
            return null;
        }

        public Observable<VideoResponse> loadVideos() {
            return Observable.just(videos);
        }

        public Observable<SearchResponse> search(String query) {
            return Observable.just(search);
        }
    }
}
