/*
 * Loads the app settings either from the network or from the copy rebuilt out of shared
 * preferences, chosen by an integer in Params.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.SettingResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

public class GetPersonalInfoUseCase extends RxUseCase<SettingResponse, GetPersonalInfoUseCase.Params> {
    private MusicRepository repository;

    public GetPersonalInfoUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    // Type 0 loads from the network, any other type from the stored preferences
    @Override
    Observable<SettingResponse> buildObservable(final Params params) {
        if (params.type == 0) {
            return repository.loadSettings();
        }
        return repository.loadStoredSettings();
    }


    public static final class Params {
        /**
         * 0 selects the network; every other value, negative ones included, selects the stored
         * settings.
         */
        private int type;

        private Params(int type) {
            this.type = type;
        }

        /**
         * Only way to create Params, since the constructor is private.
         */
        public static Params of(int type) {
            return new Params(type);
        }
    }
}
