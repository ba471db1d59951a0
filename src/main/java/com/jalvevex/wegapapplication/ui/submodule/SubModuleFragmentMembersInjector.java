/*
 * Sets SubModuleFragment's presenter field from the given Provider when injectMembers runs,
 * throwing NullPointerException for a null fragment; the field is package-private so this class in
 * the same package can assign it.
 */
package com.jalvevex.wegapapplication.ui.submodule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubModuleFragmentMembersInjector implements MembersInjector<SubModuleFragment> {
  private final Provider<SubModulePresenter> presenterProvider;

  public SubModuleFragmentMembersInjector(Provider<SubModulePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubModuleFragment> create(Provider<SubModulePresenter> presenterProvider) {
    return new SubModuleFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubModuleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
