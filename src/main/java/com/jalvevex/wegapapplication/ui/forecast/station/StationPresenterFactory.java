/*
 * Dagger factory that builds a new StationPresenter on every get call. It reads a DataManager and
 * an Adapter from the two providers, constructs the presenter with them, then runs the members
 * injector on that instance and returns it. create is a static shortcut to the constructor. The
 * asserts reject null arguments only when Java assertions are enabled, so otherwise a null
 * provider fails later, inside get.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class StationPresenterFactory implements Factory<StationPresenter> {
  private final MembersInjector<StationPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Adapter> adapterProvider;

  public StationPresenterFactory(
      MembersInjector<StationPresenter> membersInjector,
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
  public StationPresenter get() {
    // injectMembers returns the same instance it was given after injecting it, so callers get the
    // presenter with its members already set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StationPresenter(dataManagerProvider.get(), adapterProvider.get()));
  }

  public static Factory<StationPresenter> create(
      MembersInjector<StationPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> adapterProvider) {
    return new StationPresenterFactory(membersInjector, dataManagerProvider, adapterProvider);
  }
}
