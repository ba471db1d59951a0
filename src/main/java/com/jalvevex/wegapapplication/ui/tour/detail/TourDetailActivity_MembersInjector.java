/*
 * Sets a TourDetailActivity's viewModel4 from a TourDetailViewModel provider, taking a new
 * provider value on each injectMembers call and rejecting a null activity with
 * NullPointerException.
 */
package com.jalvevex.wegapapplication.ui.tour.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourDetailActivity_MembersInjector implements MembersInjector<TourDetailActivity> {
    private final Provider<TourDetailViewModel> viewModelProvider;

    public TourDetailActivity_MembersInjector(Provider<TourDetailViewModel> viewModelProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider is stored
        // and fails at injection time.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<TourDetailActivity> create(Provider<TourDetailViewModel> viewModelProvider) {
        return new TourDetailActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(TourDetailActivity instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.viewModel4 = this.viewModelProvider.get();
    }
}
