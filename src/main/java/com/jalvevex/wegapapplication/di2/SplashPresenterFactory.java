/*
 * Builds the SplashPresenter from ActivityModule out of a DataManager and an Adapter from its two
 * providers, the same inputs that GapModuleFactory takes for its presenter. Each request pulls the
 * DataManager, then the Adapter, and calls provideSplashPresenter; a null presenter is refused.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Adapter> adapterProvider;

  public SplashPresenterFactory(ActivityModule module, Provider<DataManager> dataManagerProvider, Provider<Adapter> adapterProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Nothing is kept between calls: every get asks both providers and the module again.
   */
  @Override
  public SplashPresenter get() {
    return Preconditions.checkNotNull(module.provideSplashPresenter(dataManagerProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(ActivityModule module, Provider<DataManager> dataManagerProvider, Provider<Adapter> adapterProvider) {
    return new SplashPresenterFactory(module, dataManagerProvider, adapterProvider);
  }
}
