/*
 * Dagger members injector that sets HomeActivity's package-private presenter field to a
 * WeatherPresenter from the provider, taking a new value from it on each injectMembers call.
 */
package com.jalvevex.wegapapplication.ui.home;

import com.jalvevex.wegapapplication.ui.weather.WeatherPresenter;

public final class HomeActivityMembersInjector implements dagger.MembersInjector<HomeActivity> {
  private final javax.inject.Provider<WeatherPresenter> presenterProvider;

  public HomeActivityMembersInjector(javax.inject.Provider<WeatherPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HomeActivity> create(javax.inject.Provider<WeatherPresenter> presenterProvider) {
    return new HomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      // A null target fails with NullPointerException before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
