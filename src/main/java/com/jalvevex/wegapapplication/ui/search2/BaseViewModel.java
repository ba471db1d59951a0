package com.jalvevex.wegapapplication.ui.search2;

import android.arch.lifecycle.j;
import android.databinding.ObservableBoolean;

import b.b.b.b_2;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

/**
 * Holds the data manager and a value of type N set through setData.
 */
public abstract class BaseViewModel<N> extends j {
    public final String tag = getClass().getSimpleName();
    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final DataManager repository;
    private final Adapter scheduler;
    private N data;
    private b_2 disposables;

    public BaseViewModel(DataManager repository, Adapter scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    public void initDisposables() {
        // Each call replaces the previous container.
        disposables = new b_2();
    }

    public void setData(N data) {
        this.data = data;
    }

    public void clearDisposables() {
        // Requires initDisposables to have run; disposables is null until then.
        disposables.a();
    }

    public DataManager getDataManager() {
        return repository;
    }

    public b_2 getDisposables() {
        return disposables;
    }

    public N getData() {
        return data;
    }

}
