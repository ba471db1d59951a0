/*
 * Builds a TourDetailViewModel on every get call. It takes a DataManager and an Adapter from their
 * providers and passes them to the constructor, then applies the members injector to the new
 * object and returns it. Nothing is cached, so each call yields a new view model.
 */
package com.jalvevex.wegapapplication.ui.tour.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

import javax.inject.Provider;

public final class TourDetailViewModel_Factory implements Factory<TourDetailViewModel> {
    /**
     * Holds a MembersInjector, which get applies to each newly built view model after the
     * constructor runs.
     */
    private final MembersInjector<TourDetailViewModel> viewModelProvider;
    private final Provider<DataManager> repositoryProvider;
    private final Provider<Adapter> schedulerProvider;

    /**
     * The asserts guard against null only when assertions are enabled.
     */
    public TourDetailViewModel_Factory(MembersInjector<TourDetailViewModel> viewModelProvider, Provider<DataManager> repositoryProvider, Provider<Adapter> schedulerProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<TourDetailViewModel> create(MembersInjector<TourDetailViewModel> viewModelProvider, Provider<DataManager> repositoryProvider, Provider<Adapter> schedulerProvider) {
        return new TourDetailViewModel_Factory(viewModelProvider, repositoryProvider, schedulerProvider);
    }

    @Override
    public TourDetailViewModel get() {
        return MembersInjectors.injectMembers(this.viewModelProvider, new TourDetailViewModel(this.repositoryProvider.get(), this.schedulerProvider.get()));
    }
}
