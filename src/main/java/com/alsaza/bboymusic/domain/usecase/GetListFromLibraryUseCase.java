/*
 * Loads the news feed and turns its data into a list of Video items; it takes no parameters.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.NewsResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

public class GetListFromLibraryUseCase extends RxUseCase<List<Video>, Void> {
    private MusicRepository repository;

    public GetListFromLibraryUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    /**
     * Null data, like an empty list, yields a new empty list; otherwise every news item is copied
     * into a new list in response order.
     */
    private static List toVideoList(final NewsResponse response) {
        if (response.getData() != null) {
            List<Video> news = new ArrayList<>();
            if (response.getData().size() > 0) {
                news.addAll(response.getData());
            }
            return news;
        }
        return new ArrayList<>();
    }

    @Override
    Observable<List<Video>> buildObservable(Void unused) {
        return repository.loadNews()
                .map(GetListFromLibraryUseCase::toVideoList);
    }
}
