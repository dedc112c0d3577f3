/*
 * Posts a favourite change and emits the server's BaseResponse.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.BaseResponse;
import com.alsaza.bboymusic.model.FavouriteRequest;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

/**
 * Posts the favourite request through postFavourite and passes back the base response unchanged; the
 * request is not checked here.
 */
public class GetDetailUseCase extends RxUseCase<BaseResponse, GetDetailUseCase.Params> {
    private MusicRepository repository;

    public GetDetailUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    @Override
    Observable<BaseResponse> buildObservable(final Params params) {
        // Each subscription to the built Observable sends a request, so executing the same use
        // case twice posts twice.
        return repository.postFavourite(params.request);
    }


    public static final class Params {
        private FavouriteRequest request;

        private Params(FavouriteRequest request) {
            this.request = request;
        }

        /**
         * Only way to build Params; the request is stored as given, null included.
         */
        public static Params of(FavouriteRequest request) {
            return new Params(request);
        }
    }
}
