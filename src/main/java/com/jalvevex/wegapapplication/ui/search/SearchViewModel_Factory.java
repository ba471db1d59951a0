package com.jalvevex.wegapapplication.ui.search;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

/**
 * Each b() call builds a new SearchViewModel with fresh values from the providers. It then passes
 * that instance along with membersInjector to a.a.c_2.a and returns the result.
 */
public final class SearchViewModel_Factory implements a.a.b_2<SearchViewModel> {
  private final a.a_2<SearchViewModel> membersInjector;
  private final javax.a.a_2<DataManager> dataProvider;
  private final javax.a.a_2<Adapter> configProvider;

  public SearchViewModel_Factory(
      a.a_2<SearchViewModel> membersInjector,
      javax.a.a_2<DataManager> dataProvider,
      javax.a.a_2<Adapter> configProvider) {
    // These asserts only run with -ea. Without it, null providers are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public SearchViewModel b() {
    return a.a.c_2.a(
        membersInjector, new SearchViewModel(dataProvider.b(), configProvider.b()));
  }

  public static a.a.b_2<SearchViewModel> create(
      a.a_2<SearchViewModel> membersInjector,
      javax.a.a_2<DataManager> dataProvider,
      javax.a.a_2<Adapter> configProvider) {
    // Static form of the constructor, with the same argument order.
    return new SearchViewModel_Factory(membersInjector, dataProvider, configProvider);
  }
}
