package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class ForecastPresenter_Factory implements a.a.b_2<ForecastPresenter> {
  private final a.a_2<ForecastPresenter> presenterInjector;
  private final javax.a.a_2<DataManager> repositoryProvider;
  private final javax.a.a_2<Adapter> apiProvider;

  public ForecastPresenter_Factory(
      a.a_2<ForecastPresenter> presenterInjector,
      javax.a.a_2<DataManager> repositoryProvider,
      javax.a.a_2<Adapter> apiProvider) {
    // These asserts only run when assertions are enabled, so null providers may otherwise get
    // through.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static a.a.b_2<ForecastPresenter> create(
      a.a_2<ForecastPresenter> presenterInjector,
      javax.a.a_2<DataManager> repositoryProvider,
      javax.a.a_2<Adapter> apiProvider) {
    return new ForecastPresenter_Factory(presenterInjector, repositoryProvider, apiProvider);
  }

  @Override
  public ForecastPresenter b() {
    // Builds a new ForecastPresenter on every call from the providers' current values, then
    // returns it through a.a.c_2.a together with presenterInjector.
    return a.a.c_2.a(
        presenterInjector,
        new ForecastPresenter(repositoryProvider.b(), apiProvider.b()));
  }
}
