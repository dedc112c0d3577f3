package com.alsaza.bboymusic.presentation.singleview;

import android.arch.lifecycle.MutableLiveData;

import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.exception.EmptyCollectionException;
import com.alsaza.bboymusic.domain.repository.MusicRepository;
import com.alsaza.bboymusic.domain.result.ChannelsResult;
import com.alsaza.bboymusic.domain.usecase.GetBaiTrachUseCase;
import com.alsaza.bboymusic.domain.usecase.GetListFromLibraryUseCase;
import com.alsaza.bboymusic.domain.usecase.GetPrayerListUseCase;
import com.alsaza.bboymusic.domain.usecase.GetTrachPhapUseCase;
import com.alsaza.bboymusic.presentation.base.BaseViewModel;

import java.util.List;

/**
 * Keeps one LiveData per list kind. Each load subscribes its use case, posts a ChannelsResult to
 * that kind's LiveData, and adds the subscription to the inherited disposables.
 */
public class SingleViewViewModel extends BaseViewModel {

    private final MutableLiveData<ChannelsResult> videos = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> category = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> news = new MutableLiveData<>();
    private final MutableLiveData<ChannelsResult> keyed = new MutableLiveData<>();

    private GetPrayerListUseCase videosUseCase;
    private GetListFromLibraryUseCase newsUseCase;
    private GetTrachPhapUseCase categoryUseCase;
    private GetBaiTrachUseCase keyedUseCase;

    /**
     * All four use cases share the same repository.
     */
    public SingleViewViewModel(MusicRepository repo) {
        videosUseCase = new GetPrayerListUseCase(repo);
        newsUseCase = new GetListFromLibraryUseCase(repo);
        categoryUseCase = new GetTrachPhapUseCase(repo);
        keyedUseCase = new GetBaiTrachUseCase(repo);
    }

    /**
     * Load Single Category
     *
     * @param categoryId category id
     */
    void loadCategory(int categoryId) {
        // The use case params take a string, so the int id is converted. For example, 12 becomes
        // "12".
        b.a.b.b_2 categoryDisposable = categoryUseCase.execute(GetTrachPhapUseCase.Params.of(String.valueOf(categoryId)))
                .a(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .a(new CategorySubscriber());
        disposables.a(categoryDisposable);
    }

    /**
     * Load search key
     *
     * @param key keyword
     */
    void loadKeyed(String key) {
        b.a.b.b_2 keyedSubscriber = keyedUseCase.execute(GetBaiTrachUseCase.Params.of(key))
                .a(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .a(new KeyedSubscriber());
        disposables.a(keyedSubscriber);
    }

    /**
     * Get list Video as a LiveData observable
     *
     * @return list video
     */
    MutableLiveData<ChannelsResult> getVideos() {
        return videos;
    }

    /**
     * Get Category as a LiveData observable
     *
     * @return category list
     */
    MutableLiveData<ChannelsResult> getCategory() {
        return category;
    }

    /**
     * Get list News as a LiveData observable
     *
     * @return list News
     */
    MutableLiveData<ChannelsResult> getNews() {
        return news;
    }

    MutableLiveData<ChannelsResult> getKeyed() {
        return keyed;
    }


    /**
     * Load list video
     */
    void loadVideos() {
        // This use case takes no params, so null is passed.
        b.a.b.b_2 videosSubscriber = videosUseCase.execute(null)
                .a(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .a(new VideosSubscriber());
        disposables.a(videosSubscriber);
    }

    /**
     * Load list news
     */
    void loadNews() {
        b.a.b.b_2 newsSubscriber = newsUseCase.execute(null)
                .a(b.a.h.a_2.a(), b.a.a.b.a_2.a())
                .a(new NewsSubscriber());
        disposables.a(newsSubscriber);
    }

    /**
     * Posts category results. An empty list becomes a failure carrying EmptyCollectionException,
     * so observers never receive an empty success.
     */
    private final class CategorySubscriber extends b.a.f.a_2<List<Video>> {

        @Override
        public void a(Throwable e) {
            category.a(ChannelsResult.failure(e));
        }

        /**
         * Completion posts nothing; only the list and error callbacks update the LiveData.
         */
        @Override
        public void s_() {

        }

        @Override
        public void a_(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            // channels must not be null, because size() is called on it directly.
            if (channels.size() > 0) {
                category.a(ChannelsResult.success(channels));
            } else {
                category.a(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }


    /**
     * Follows the same empty-list rule as CategorySubscriber and posts to keyed.
     */
    private final class KeyedSubscriber extends b.a.f.a_2<List<Video>> {

        @Override
        public void a(Throwable e) {
            keyed.a(ChannelsResult.failure(e));
        }

        @Override
        public void s_() {

        }

        @Override
        public void a_(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            if (channels.size() > 0) {
                keyed.a(ChannelsResult.success(channels));
            } else {
                keyed.a(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }

    /**
     * Follows the same empty-list rule as CategorySubscriber and posts to videos.
     */
    private final class VideosSubscriber extends b.a.f.a_2<List<Video>> {

        @Override
        public void a(Throwable e) {
            videos.a(ChannelsResult.failure(e));
        }

        @Override
        public void s_() {

        }

        @Override
        public void a_(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            if (channels.size() > 0) {
                videos.a(ChannelsResult.success(channels));
            } else {
                videos.a(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }

    /**
     * Follows the same empty-list rule as CategorySubscriber and posts to news.
     */
    private final class NewsSubscriber extends b.a.f.a_2<List<Video>> {
        @Override
        public void a(Throwable e) {
            news.a(ChannelsResult.failure(e));
        }

        @Override
        public void s_() {

        }

        @Override
        public void a_(List<Video> channels) {
            onListLoaded(channels);
        }

        void onListLoaded(List<Video> channels) {
            if (channels.size() > 0) {
                news.a(ChannelsResult.success(channels));
            } else {
                news.a(ChannelsResult.failure(new EmptyCollectionException()));
            }
        }
    }
}
