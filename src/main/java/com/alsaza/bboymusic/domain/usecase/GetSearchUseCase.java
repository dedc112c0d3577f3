package com.alsaza.bboymusic.domain.usecase;

import b.a.f_2;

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
     * Main results come before extra results. When data is present, both lists must be non-null,
     * or size() throws NullPointerException. Null data gives an empty list.
     */
    private static List toVideoList(final SearchResponse response) {
        if (response.getData() != null) {
            List<Video> news = new ArrayList<>();
            if (response.getData().getMainResults().size() > 0) {
                news.addAll(response.getData().getMainResults());
            }

            if (response.getData().getExtraResults().size() > 0) {
                news.addAll(response.getData().getExtraResults());
            }

            return news;
        }
        return new ArrayList<>();
    }

    @Override
    f_2<List<Video>> buildObservable(final Params params) {
        // The query is passed on unchanged; loadPlaylist calls the search endpoint.
        return repository.loadPlaylist(params.query)
                .a(GetSearchUseCase::toVideoList);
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
