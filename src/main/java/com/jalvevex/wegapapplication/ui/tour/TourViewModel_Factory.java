/*
 * Builds a TourViewModel on every get call. It takes a DataManager and an Adapter from their
 * providers and passes them to the constructor, then runs the members injector on the new object
 * and returns it. No instance is cached, so each get gives a separate view model.
 */
package com.jalvevex.wegapapplication.ui.tour;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

import javax.inject.Provider;

public final class TourViewModel_Factory implements Factory<TourViewModel> {
    private final MembersInjector<TourViewModel> membersInjector;
    private final Provider<DataManager> repositoryProvider;
    private final Provider<Adapter> schedulerProvider;

    /**
     * Each assert guards against null only when assertions are enabled; without them a null is
     * stored and fails later in get.
     */
    public TourViewModel_Factory(MembersInjector<TourViewModel> membersInjector, Provider<DataManager> repositoryProvider, Provider<Adapter> schedulerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<TourViewModel> create(MembersInjector<TourViewModel> membersInjector, Provider<DataManager> repositoryProvider, Provider<Adapter> schedulerProvider) {
        return new TourViewModel_Factory(membersInjector, repositoryProvider, schedulerProvider);
    }

    @Override
    public TourViewModel get() {
        return MembersInjectors.injectMembers(this.membersInjector, new TourViewModel(this.repositoryProvider.get(), this.schedulerProvider.get()));
    }
}
