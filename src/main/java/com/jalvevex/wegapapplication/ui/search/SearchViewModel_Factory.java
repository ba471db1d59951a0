/*
 * Dependency-injection factory for SearchViewModel that draws the DataManager and Adapter
 * constructor arguments from providers.
 */
package com.jalvevex.wegapapplication.ui.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

/**
 * Each get() call builds a new SearchViewModel with fresh values from the providers. It then passes
 * that instance along with membersInjector to MembersInjectors.injectMembers and returns the result.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Runs after the constructor, so any fields it injects are set after isSearching has already
   * been initialised.
   */
  private final MembersInjector<SearchViewModel> membersInjector;
  private final Provider<DataManager> dataProvider;
  private final Provider<Adapter> configProvider;

  public SearchViewModel_Factory(
      MembersInjector<SearchViewModel> membersInjector,
      Provider<DataManager> dataProvider,
      Provider<Adapter> configProvider) {
    // These asserts check for null only when assertions are enabled. Otherwise a null argument is
    // stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public SearchViewModel get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SearchViewModel(dataProvider.get(), configProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<SearchViewModel> create(
      MembersInjector<SearchViewModel> membersInjector,
      Provider<DataManager> dataProvider,
      Provider<Adapter> configProvider) {
    return new SearchViewModel_Factory(membersInjector, dataProvider, configProvider);
  }
}
