/*
 * ViewModel parent with a protected CompositeDisposable for subclasses; onCleared clears it,
 * disposing every subscription it holds when the ViewModel is cleared.
 */
package com.alsaza.bboymusic.presentation.base;

import android.arch.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
