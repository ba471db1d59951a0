/*
 * Holds what the view models here share: the DataManager, a scheduler Adapter, the view they
 * report to through getData, and an RxJava CompositeDisposable for subscriptions.
 */
package com.jalvevex.wegapapplication.ui.search2;

import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;

import io.reactivex.disposables.CompositeDisposable;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public abstract class BaseViewModel<N> extends ViewModel {
    public final String tag = getClass().getSimpleName();
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final DataManager repository;
    private final Adapter scheduler;
    private N data;
    private CompositeDisposable disposables;

    public BaseViewModel(DataManager repository, Adapter scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    public void initDisposables() {
        // A new container on each call, so the view model can be used again after
        // clearDisposables.
        disposables = new CompositeDisposable();
    }

    public void setData(N data) {
        this.data = data;
    }

    public void clearDisposables() {
        // Requires initDisposables first, since disposables starts out null; after dispose,
        // anything added to the container is disposed at once.
        disposables.dispose();
    }

    public DataManager getDataManager() {
        return repository;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public N getData() {
        return data;
    }

}
