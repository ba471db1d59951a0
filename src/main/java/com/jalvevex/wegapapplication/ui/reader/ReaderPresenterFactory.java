package com.jalvevex.wegapapplication.ui.reader;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

/**
 * Each get() builds a new ReaderPresenter from the data and config providers; no instance is
 * cached here.
 */
public final class ReaderPresenterFactory implements a.a.b_2 {
  private final a.a_2<ReaderPresenter> activityMembersInjector;
  private final javax.a.a_2<DataManager> dataProvider;
  private final javax.a.a_2<Adapter> configProvider;

  public ReaderPresenterFactory(a.a_2<ReaderPresenter> activityMembersInjector,
      javax.a.a_2<DataManager> dataProvider,
      javax.a.a_2<Adapter> configProvider) {
    // Every dependency must be non-null. These asserts only check that when assertions are
    // enabled.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static a.a.b_2<ReaderPresenter> create(
      a.a_2<ReaderPresenter> activityMembersInjector,
      javax.a.a_2<DataManager> dataProvider,
      javax.a.a_2<Adapter> configProvider) {
    return new ReaderPresenterFactory(activityMembersInjector, dataProvider, configProvider);
  }

  public ReaderPresenter get() {
    return a.a.c_2.a(
        activityMembersInjector, new ReaderPresenter(dataProvider.b(), configProvider.b()));
  }

  /**
   * Returns the same as get().
   */
  @Override
  public Object b() {
    return get();
  }
}
