/*
 * Builds a GapModulePresenter from ActivityModule out of a DataManager and an Adapter that its two
 * providers supply. Each request pulls both inputs and calls provideGapModulePresenter; a null
 * presenter throws NullPointerException.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.gap_module.GapModulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GapModuleFactory implements Factory<GapModulePresenter> {
  private final ActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Adapter> adapterProvider;

  public GapModuleFactory(ActivityModule module, Provider<DataManager> dataManagerProvider, Provider<Adapter> adapterProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Java evaluates arguments left to right, so on every get the DataManager provider runs before
   * the Adapter provider. Nothing is kept between calls.
   */
  @Override
  public GapModulePresenter get() {
    return Preconditions.checkNotNull(module.provideGapModulePresenter(dataManagerProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GapModulePresenter> create(ActivityModule module, Provider<DataManager> dataManagerProvider, Provider<Adapter> adapterProvider) {
    return new GapModuleFactory(module, dataManagerProvider, adapterProvider);
  }
}
