/*
 * Sets a TourFragment's viewModel3 from a TourViewModel provider, taking a new provider value on
 * every injectMembers call and rejecting a null fragment with NullPointerException.
 */
package com.jalvevex.wegapapplication.ui.tour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourFragment_MembersInjector implements MembersInjector<TourFragment> {
    private final Provider<TourViewModel> viewModelProvider;

    public TourFragment_MembersInjector(Provider<TourViewModel> viewModelProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider is stored
        // and fails at injection time.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<TourFragment> create(Provider<TourViewModel> viewModelProvider) {
        return new TourFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(TourFragment instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        instance.viewModel3 = this.viewModelProvider.get();
    }
}
