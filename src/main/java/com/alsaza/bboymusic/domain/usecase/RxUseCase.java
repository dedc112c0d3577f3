package com.alsaza.bboymusic.domain.usecase;

import a.a.d_2;
import b.a.b.b_2;
import b.a.f.a_2;
import b.a.f_2;
import b.a.k;

public abstract class RxUseCase<T, Params> {

    private Executor executor = new Executor();

    RxUseCase() {
    }

    abstract f_2<T> buildObservable(Params params);


    // Applies the subscribe and observe schedulers to the built source
    public RxUseCase<T, Params> subscribeOn(k subscribeScheduler, k observeScheduler) {
        executor.checkCreated();
        if (executor.source != null) {
            executor.source = executor.source
                    .b(subscribeScheduler)
                    .a(observeScheduler);
        }

        return this;
    }

    public RxUseCase<T, Params> setParams(Params params) {
        executor.source = buildObservable(params);
        return this;
    }

    /**
     * Subscribes to whatever source setParams stored last, so set parameters before executing.
     */
    public b_2 execute(a_2<T> observer) {
        d_2.a(observer);
        return executor.source.c(observer);
    }


    class Executor {
        f_2<T> source;

        void checkCreated() {
            final boolean isNotNull = source != null;
            if (!isNotNull) {
                throw new IllegalStateException("none of RxExecutor has been created");
            }
        }
    }
}
