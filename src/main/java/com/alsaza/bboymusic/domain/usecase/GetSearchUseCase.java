package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.SearchResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

public class GetSearchUseCase extends RxUseCase<List<Video>, GetSearchUseCase.Params> {
    private MusicRepository repository;

    public GetSearchUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    /**
     * Main results (videos) come before extra results (news). Dashboard gives an empty list for a
     * missing one, and null data gives an empty list.
     */
    private static List toVideoList(final SearchResponse response) {
        if (response.getData() != null) {
            List<Video> news = new ArrayList<>();
            if (response.getData().getVideo().size() > 0) {
                news.addAll(response.getData().getVideo());
            }

            if (response.getData().getNews().size() > 0) {
                news.addAll(response.getData().getNews());
            }

            return news;
        }
        return new ArrayList<>();
    }

    @Override
    Observable<List<Video>> buildObservable(final Params params) {
        // The query is passed on unchanged; search calls the search endpoint.
        return repository.search(params.query)
                .map(GetSearchUseCase::toVideoList);
    }


    public static final class Params {
        private String query;

        private Params(String query) {
            this.query = query;
        }

        public static Params of(String query) {
            return new Params(query);
        }
    }
}
