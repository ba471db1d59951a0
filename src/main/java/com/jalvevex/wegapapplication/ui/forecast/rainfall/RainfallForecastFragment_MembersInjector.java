package com.jalvevex.wegapapplication.ui.forecast.rainfall;

public final class RainfallForecastFragment_MembersInjector
    implements a.a_2<RainfallForecastFragment> {
  private final javax.a.a_2<ForecastPresenter> presenterProvider;

  public RainfallForecastFragment_MembersInjector(
      javax.a.a_2<ForecastPresenter> presenterProvider) {
    // This assert only runs when assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<RainfallForecastFragment> create(
      javax.a.a_2<ForecastPresenter> presenterProvider) {
    return new RainfallForecastFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(RainfallForecastFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a presenter from presenterProvider on each injection.
    instance.presenter = presenterProvider.b();
  }
}
