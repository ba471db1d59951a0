/*
 * Dagger members injector for SettingFragment that sets its presenter field from a Provider. Each
 * injectMembers call takes a new get() from that provider.
 */
package com.jalvevex.wegapapplication.ui.setting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> presenterProvider;

  public SettingFragmentMembersInjector(Provider<SettingPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider is first noticed
    // at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<SettingPresenter> presenterProvider) {    return new SettingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
