package com.jalvevex.wegapapplication.ui.weather;

import a.a.b_2;
import a.a.c_2;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

/**
 * Each get() builds a new WeatherPresenter from the two providers and hands it with
 * membersInjector to c_2.a.
 */
public final class WeatherPresenterFactory implements b_2 {
  private final a.a_2<WeatherPresenter> membersInjector;

  private final javax.a.a_2<DataManager> dataManagerProvider;

  private final javax.a.a_2<Adapter> schedulerProviderProvider;

  public WeatherPresenterFactory(
      a.a_2<WeatherPresenter> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<Adapter> schedulerProviderProvider) {
    // These checks run only when the VM has assertions enabled. Otherwise null arguments pass
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public WeatherPresenter get() {
    return c_2.a(
        membersInjector,
        new WeatherPresenter(dataManagerProvider.b(), schedulerProviderProvider.b()));
  }

  public static b_2<WeatherPresenter> create(
      a.a_2<WeatherPresenter> membersInjector,
      javax.a.a_2<DataManager> dataManagerProvider,
      javax.a.a_2<Adapter> schedulerProviderProvider) {
    return new WeatherPresenterFactory(
        membersInjector, dataManagerProvider, schedulerProviderProvider);
  }

  /**
   * Same result as get(), typed as Object.
   */
  @Override
  public Object b() {
    return get();
  }
}
