package com.jalvevex.wegapapplication.ui.home;

import com.jalvevex.wegapapplication.ui.weather.WeatherPresenter;

/**
 * Sets the presenter field on a HomeActivity from the provider given at construction.
 */
public final class HomeActivityMembersInjector implements a.a_2<HomeActivity> {
  private final javax.a.a_2<WeatherPresenter> presenterProvider;

  public HomeActivityMembersInjector(javax.a.a_2<WeatherPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<HomeActivity> create(javax.a.a_2<WeatherPresenter> presenterProvider) {
    return new HomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(HomeActivity instance) {
    // A null activity is rejected with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
