/*
 * Fetches the favourites for a given id and maps the ItemsResponse to a plain list of Video items.
 * Callers build Params with of, pass them to setParams and then call execute.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.ItemsResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

public class GetBaiTrachUseCase extends RxUseCase<List<Video>, GetBaiTrachUseCase.Params> {
    private MusicRepository repository;

    public GetBaiTrachUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns a fresh ArrayList on every path. Null data or an empty list gives an empty list;
     * otherwise all items are copied in response order, so the result is a list separate from the
     * response's own.
     */
    private static List toVideoList(final ItemsResponse response) {
        if (response.getData() != null) {
            List<Video> baiTrachs = new ArrayList<>();
            if (response.getData().size() > 0) {
                baiTrachs.addAll(response.getData());
            }
            return baiTrachs;
        }
        return new ArrayList<>();
    }

    @Override
    Observable<List<Video>> buildObservable(final Params params) {
        // The id goes to loadFavourites, which fetches the favourites for that id.
        return repository.loadFavourites(params.value)
                .map(GetBaiTrachUseCase::toVideoList);
    }


    public static final class Params {
        /**
         * Set only through of, since the constructor is private.
         */
        private String value;

        private Params(String value) {
            this.value = value;
        }

        public static Params of(String value) {
            return new Params(value);
        }
    }
}
