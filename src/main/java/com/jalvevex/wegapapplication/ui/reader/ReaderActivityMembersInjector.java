package com.jalvevex.wegapapplication.ui.reader;

/**
 * Sets the presenter field on a ReaderActivity. ReaderActivity.onCreate uses presenter right after
 * super.onCreate, so this must run first.
 */
public final class ReaderActivityMembersInjector implements a.a_2<ReaderActivity> {
  private final javax.a.a_2<ReaderPresenter> presenterProvider;

  public ReaderActivityMembersInjector(javax.a.a_2<ReaderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<ReaderActivity> create(javax.a.a_2<ReaderPresenter> presenterProvider) {
    return new ReaderActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ReaderActivity instance) {
    // Null instances fail fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
