/*
 * Dagger factory that builds a SettingPresenter from a DataManager provider and an Adapter
 * provider. It then runs the members injector on the new instance before returning it. Each get()
 * call constructs a new presenter, because nothing is cached here. The field
 * preferencesHelperProvider is the one that supplies the Adapter argument.
 */
package com.jalvevex.wegapapplication.ui.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Adapter> preferencesHelperProvider;

  public SettingPresenterFactory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> preferencesHelperProvider) {
    // These asserts run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor runs first, so it already reads the font size from DataManager before
    // members injection happens.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(dataManagerProvider.get(), preferencesHelperProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<Adapter> preferencesHelperProvider) {
    return new SettingPresenterFactory(
        membersInjector, dataManagerProvider, preferencesHelperProvider);
  }
}
