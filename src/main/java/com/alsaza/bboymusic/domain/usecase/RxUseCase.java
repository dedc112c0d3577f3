/*
 * Base for use cases that build an Observable from Params and run it. The required order is
 * setParams, which stores the built source, then optionally subscribeOn, then execute. Calling
 * setParams after subscribeOn replaces the source and drops the schedulers.
 */
package com.alsaza.bboymusic.domain.usecase;

import dagger.internal.Preconditions;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public abstract class RxUseCase<T, Params> {

    private Executor executor = new Executor();

    RxUseCase() {
    }

    abstract Observable<T> buildObservable(Params params);


    // Applies the subscribe and observe schedulers to the built source
    public RxUseCase<T, Params> subscribeOn(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        // Throws IllegalStateException when setParams has not been called.
        executor.checkCreated();
        if (executor.source != null) {
            executor.source = executor.source
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler);
        }

        return this;
    }

    public RxUseCase<T, Params> setParams(Params params) {
        executor.source = buildObservable(params);
        return this;
    }

    public Disposable execute(DisposableObserver<T> observer) {
        Preconditions.checkNotNull(observer);
        // Without a prior setParams, source is null and this line throws NullPointerException; the
        // returned Disposable is the observer itself.
        return executor.source.subscribeWith(observer);
    }


    class Executor {
        Observable<T> source;

        void checkCreated() {
            if (source == null) {
                throw new IllegalStateException("none of RxExecutor has been created");
            }
        }
    }
}
