/*
 * Sets the presenter field of a ForecastDetailFragment, taking a fresh value from the presenter
 * provider on each injection. A null fragment throws NullPointerException before the provider is
 * called. create is a static shortcut to the constructor.
 */
package com.jalvevex.wegapapplication.ui.forecast.map;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForecastPresenterMembersInjector implements MembersInjector<ForecastDetailFragment> {
  private final Provider<ForecastPresenter> presenterProvider;

  public ForecastPresenterMembersInjector(Provider<ForecastPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForecastDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ForecastDetailFragment> create(Provider<ForecastPresenter> presenterProvider) {
    return new ForecastPresenterMembersInjector(presenterProvider);
  }
}
