package com.alsaza.bboymusic.domain.usecase;

import b.a.f_2;

import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

/**
 * Takes no parameters; loadInfo returns the dashboard endpoint response unchanged.
 */
public class GetHomeUseCase extends RxUseCase<DashboardResponse, Void> {
    private MusicRepository repository;

    public GetHomeUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    @Override
    f_2<DashboardResponse> buildObservable(Void unused) {
        return repository.loadInfo();
    }
}
