/*
 * Fetches the items stored under a given id and maps the ItemsResponse to a list of Video items.
 * Callers build Params with of before calling setParams.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.ItemsResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

public class GetTrachPhapUseCase extends RxUseCase<List<Video>, GetTrachPhapUseCase.Params> {
    private MusicRepository repository;

    public GetTrachPhapUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    /**
     * Null or empty data gives a new empty list; otherwise the items are copied into a new list in
     * response order, so the result is separate from the response's own list.
     */
    private static List toVideoList(final ItemsResponse response) {
        if (response.getData() != null) {
            List<Video> trachPhaps = new ArrayList<>();
            if (response.getData().size() > 0) {
                trachPhaps.addAll(response.getData());
            }
            return trachPhaps;
        }
        return new ArrayList<>();
    }

    @Override
    Observable<List<Video>> buildObservable(final Params params) {
        // The id goes to loadItems, which fetches the items for that id.
        return repository.loadItems(params.value)
                .map(GetTrachPhapUseCase::toVideoList);
    }


    public static final class Params {
        /**
         * Id handed unchanged to loadItems; set only through of.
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
