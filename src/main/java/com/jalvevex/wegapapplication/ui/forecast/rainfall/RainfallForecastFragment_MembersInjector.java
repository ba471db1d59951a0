/*
 * Sets the fragment's presenter field with a presenter taken from the provider on each
 * injectMembers call.
 */
package com.jalvevex.wegapapplication.ui.forecast.rainfall;

public final class RainfallForecastFragment_MembersInjector
    implements dagger.MembersInjector<RainfallForecastFragment> {
  private final javax.inject.Provider<ForecastPresenter> presenterProvider;

  public RainfallForecastFragment_MembersInjector(
      javax.inject.Provider<ForecastPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RainfallForecastFragment> create(
      javax.inject.Provider<ForecastPresenter> presenterProvider) {
    return new RainfallForecastFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RainfallForecastFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
