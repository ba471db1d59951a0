/*
 * Sets SearchFragment's viewModel2 field from a SearchViewModel provider, calling get() once for
 * each injectMembers call.
 */
package com.jalvevex.wegapapplication.ui.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchViewModel> viewModelProvider;

  public SearchFragmentMembersInjector(Provider<SearchViewModel> viewModelProvider) {
    // This assert only runs when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchViewModel> viewModelProvider) {
    return new SearchFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel2 = viewModelProvider.get();
  }
}
