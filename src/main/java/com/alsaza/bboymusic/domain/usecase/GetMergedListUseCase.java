package com.alsaza.bboymusic.domain.usecase;

import io.reactivex.Observable;

import com.alsaza.bboymusic.model.NewsResponse;
import com.alsaza.bboymusic.model.Video;
import com.alsaza.bboymusic.model.VideoResponse;
import com.alsaza.bboymusic.domain.repository.MusicRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GetMergedListUseCase extends RxUseCase<List<Video>, Void> {
    private MusicRepository repository;

    public GetMergedListUseCase(MusicRepository repository) {
        this.repository = repository;
    }

    private int compareByUploadDate(Video lhs, Video rhs) {
        return compareDates(lhs.getUploadDateTime(), rhs.getUploadDateTime());
    }


    private int compareDates(String d1, String d2) {
        try {
            // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
            // Dates must match "yyyy-MM-dd HH:mm:ss".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);
            return date1.compareTo(date2);
        } catch (Exception e) {
            // An item with a null or unparseable date compares as earlier than a dated one, and
            // equal to another undated one.
            return Boolean.compare(isDate(d1), isDate(d2));
        }
    }

    private boolean isDate(String d) {
        try {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(d);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private List mergeLists(NewsResponse news, VideoResponse videos) {
        List<Video> list = new ArrayList<>();
        // Video items are added before news items. The stable sort keeps that order for equal
        // dates, and the result runs oldest first.
        list.addAll(videos.getData());
        list.addAll(news.getData());
        Collections.sort(list, this::compareByUploadDate);
        return list;
    }

    @Override
    Observable<List<Video>> buildObservable(Void unused) {
        return Observable.zip(repository.loadNews(), repository.loadVideos(), this::mergeLists);
    }
}
