/*
 * Fills SplashActivity's presenter field with a value from the given Provider each time
 * injectMembers runs; a null activity throws NullPointerException.
 */
package com.jalvevex.wegapapplication.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
    // Java asserts only run when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
