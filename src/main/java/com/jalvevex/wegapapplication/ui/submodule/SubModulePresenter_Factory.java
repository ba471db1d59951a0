/*
 * Builds a new SubModulePresenter on every get call: it takes a DataManager and an Adapter from
 * their providers, constructs the presenter, then runs the members injector on it before returning
 * it. create is the static entry point.
 */
package com.jalvevex.wegapapplication.ui.submodule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;

public final class SubModulePresenter_Factory implements Factory<SubModulePresenter> {
  private final MembersInjector<SubModulePresenter> presenterMembersInjector;
  private final Provider<DataManager> componentRepositoryProvider;
  private final Provider<Adapter> appDataRepositoryProvider;

  public SubModulePresenter_Factory(MembersInjector<SubModulePresenter> presenterMembersInjector,
      Provider<DataManager> componentRepositoryProvider,
      Provider<Adapter> appDataRepositoryProvider) {
    // These asserts only run when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert componentRepositoryProvider != null;
    this.componentRepositoryProvider = componentRepositoryProvider;
    assert appDataRepositoryProvider != null;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
  }

  @Override
  public SubModulePresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so callers get
    // the fully set up presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SubModulePresenter(
            componentRepositoryProvider.get(), appDataRepositoryProvider.get()));
  }

  public static Factory<SubModulePresenter> create(MembersInjector<SubModulePresenter> presenterMembersInjector,
      Provider<DataManager> componentRepositoryProvider,
      Provider<Adapter> appDataRepositoryProvider) {
    return new SubModulePresenter_Factory(
        presenterMembersInjector, componentRepositoryProvider, appDataRepositoryProvider);
  }
}
