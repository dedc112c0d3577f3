/*
 * Use case that passes the repository's dashboard response to subscribers without mapping. Its
 * Void parameter means setParams can only receive null, which buildObservable ignores.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.DashboardResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

/**
 * Takes no parameters; loadDashboard returns the dashboard endpoint response unchanged.
 */
public class GetHomeUseCase extends RxUseCase<DashboardResponse, Void> {
    private MusicRepository repository;

    public GetHomeUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    @Override
    Observable<DashboardResponse> buildObservable(Void unused) {
        return repository.loadDashboard();
    }
}
