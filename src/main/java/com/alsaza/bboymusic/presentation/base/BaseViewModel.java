package com.alsaza.bboymusic.presentation.base;

import android.arch.lifecycle.ViewModel;

import b.a.b.a_2;

public class BaseViewModel extends ViewModel {
    protected final a_2 disposables = new a_2();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears disposables when the owner is done with this ViewModel. Subclasses rely on this
        // shared field.
        disposables.c();
    }
}
