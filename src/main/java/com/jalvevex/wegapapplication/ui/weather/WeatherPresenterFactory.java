/*
 * Lets Dagger obtain WeatherPresenter instances without caching any. Every request yields a
 * separate presenter built from whatever the two providers return at that moment. create is the
 * static way to build the factory itself from the member injector and both providers.
 */
package com.jalvevex.wegapapplication.ui.weather;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

/**
 * Each get() builds a new WeatherPresenter from the two providers and hands it with
 * membersInjector to MembersInjectors.injectMembers.
 */
public final class WeatherPresenterFactory implements Factory<WeatherPresenter> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<WeatherPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Adapter> schedulerProviderProvider;

  public WeatherPresenterFactory(
      MembersInjector<WeatherPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> schedulerProviderProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null is stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public WeatherPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeatherPresenter(dataManagerProvider.get(), schedulerProviderProvider.get()));
  }

  /**
   * Static form of the constructor; it adds no checks of its own.
   */
  public static Factory<WeatherPresenter> create(
      MembersInjector<WeatherPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> schedulerProviderProvider) {
    return new WeatherPresenterFactory(
        membersInjector, dataManagerProvider, schedulerProviderProvider);
  }
}
