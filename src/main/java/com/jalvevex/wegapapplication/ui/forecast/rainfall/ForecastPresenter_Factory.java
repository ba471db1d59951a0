/*
 * Builds a ForecastPresenter from a DataManager and an Adapter taken from two providers, then runs
 * the presenter member injector on it before handing it out.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class ForecastPresenter_Factory implements dagger.internal.Factory<ForecastPresenter> {
  private final dagger.MembersInjector<ForecastPresenter> presenterInjector;
  /**
   * Supplies the DataManager passed as the presenter's first constructor argument.
   */
  private final javax.inject.Provider<DataManager> repositoryProvider;
  /**
   * Supplies the Adapter passed as the presenter's second constructor argument.
   */
  private final javax.inject.Provider<Adapter> apiProvider;

  public ForecastPresenter_Factory(
      dagger.MembersInjector<ForecastPresenter> presenterInjector,
      javax.inject.Provider<DataManager> repositoryProvider,
      javax.inject.Provider<Adapter> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static dagger.internal.Factory<ForecastPresenter> create(
      dagger.MembersInjector<ForecastPresenter> presenterInjector,
      javax.inject.Provider<DataManager> repositoryProvider,
      javax.inject.Provider<Adapter> apiProvider) {
    return new ForecastPresenter_Factory(presenterInjector, repositoryProvider, apiProvider);
  }

  @Override
  public ForecastPresenter get() {
    // Builds a new ForecastPresenter on every call from the providers' current values, then
    // returns it through MembersInjectors.injectMembers together with presenterInjector.
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector,
        new ForecastPresenter(repositoryProvider.get(), apiProvider.get()));
  }
}
