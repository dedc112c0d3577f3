/*
 * Use case that hands subscribers the repository's FAQ response with no mapping, so a repository
 * error reaches the observer's onError as it is.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.FaqResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

/**
 * Takes no parameters; loadFaq returns the FAQ endpoint response unchanged.
 */
public class GetCategoryUseCase extends RxUseCase<FaqResponse, Void> {
    private MusicRepository repository;

    public GetCategoryUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    @Override
    Observable<FaqResponse> buildObservable(Void unused) {
        return repository.loadFaq();
    }
}
