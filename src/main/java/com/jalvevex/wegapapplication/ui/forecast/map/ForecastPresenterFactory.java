/*
 * Dagger factory that builds a new ForecastPresenter on every get call. It reads a DataManager and
 * an Adapter from the two providers, constructs the presenter with them, then runs the members
 * injector on that instance and returns it. create is a static shortcut to the constructor. The
 * asserts reject null arguments only when Java assertions are enabled, so otherwise a null
 * provider fails later, inside get.
 */
package com.jalvevex.wegapapplication.ui.forecast.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class ForecastPresenterFactory implements Factory<ForecastPresenter> {
  private final MembersInjector<ForecastPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Adapter> adapterProvider;

  public ForecastPresenterFactory(
      MembersInjector<ForecastPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> adapterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ForecastPresenter get() {
    // injectMembers returns the same instance it was given after injecting it, so the caller
    // receives the fully built presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ForecastPresenter(dataManagerProvider.get(), adapterProvider.get()));
  }

  public static Factory<ForecastPresenter> create(
      MembersInjector<ForecastPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> adapterProvider) {
    return new ForecastPresenterFactory(membersInjector, dataManagerProvider, adapterProvider);
  }
}
