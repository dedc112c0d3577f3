/*
 * Loads the video feed and maps its data to a list of Video items, with no parameters.
 */
package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.model.VideoResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.util.ArrayList;
import java.util.List;

public class GetPrayerListUseCase extends RxUseCase<List<Video>, Void> {
    private MusicRepository repository;

    public GetPrayerListUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    /**
     * Every path returns a new ArrayList: null or empty data gives an empty one, otherwise the
     * videos are copied in response order.
     */
    private static List toVideoList(final VideoResponse response) {
        if (response.getData() != null) {
            List<Video> prayers = new ArrayList<>();
            if (response.getData().size() > 0) {
                prayers.addAll(response.getData());
            }
            return prayers;
        }
        return new ArrayList<>();
    }

    @Override
    Observable<List<Video>> buildObservable(Void unused) {
        return repository.loadVideos()
                .map(GetPrayerListUseCase::toVideoList);
    }
}
