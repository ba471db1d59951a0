/*
 * Dagger factory that builds a new ReaderPresenter on every get() call from the DataManager and
 * Adapter its providers supply, then passes it through the members injector before returning it.
 */
package com.jalvevex.wegapapplication.ui.reader;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class ReaderPresenterFactory implements dagger.internal.Factory<ReaderPresenter> {
  private final dagger.MembersInjector<ReaderPresenter> activityMembersInjector;
  private final javax.inject.Provider<DataManager> dataProvider;
  private final javax.inject.Provider<Adapter> configProvider;

  public ReaderPresenterFactory(dagger.MembersInjector<ReaderPresenter> activityMembersInjector,
      javax.inject.Provider<DataManager> dataProvider,
      javax.inject.Provider<Adapter> configProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static dagger.internal.Factory<ReaderPresenter> create(
      dagger.MembersInjector<ReaderPresenter> activityMembersInjector,
      javax.inject.Provider<DataManager> dataProvider,
      javax.inject.Provider<Adapter> configProvider) {
    return new ReaderPresenterFactory(activityMembersInjector, dataProvider, configProvider);
  }

  public ReaderPresenter get() {
    // The providers are asked anew on each call, so each presenter gets whatever instances they
    // hand out at that time.
    return dagger.internal.MembersInjectors.injectMembers(
        activityMembersInjector, new ReaderPresenter(dataProvider.get(), configProvider.get()));
  }
}
