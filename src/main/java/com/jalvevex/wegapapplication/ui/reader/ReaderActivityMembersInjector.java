/*
 * Dagger members injector that assigns ReaderActivity's presenter field from the ReaderPresenter
 * provider on each injectMembers call, throwing NullPointerException for a null activity.
 */
package com.jalvevex.wegapapplication.ui.reader;

public final class ReaderActivityMembersInjector implements dagger.MembersInjector<ReaderActivity> {
  private final javax.inject.Provider<ReaderPresenter> presenterProvider;

  public ReaderActivityMembersInjector(javax.inject.Provider<ReaderPresenter> presenterProvider) {
    // The assert only checks when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ReaderActivity> create(javax.inject.Provider<ReaderPresenter> presenterProvider) {
    return new ReaderActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
