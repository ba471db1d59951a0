/*
 * Dagger members injector for WeatherFragment that sets its presenter field from a Provider. Each
 * injectMembers call takes a new get() from that provider.
 */
package com.jalvevex.wegapapplication.ui.weather;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<WeatherPresenter> presenterProvider;

  public WeatherFragmentMembersInjector(Provider<WeatherPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider is first noticed
    // at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<WeatherPresenter> presenterProvider) {    return new WeatherFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
