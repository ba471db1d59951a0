package com.jalvevex.wegapapplication.data.local.prefs;

import android.content.Context;

import a.a.b_2;

import javax.a.a_2;

@SuppressWarnings("all")
public final class SharedPrefsHelperFactory implements b_2 {
  private final a_2<Context> contextProvider;

  private final a_2<String> nameProvider;

  /**
   * These asserts run only with assertions enabled. Otherwise a null provider is accepted here and
   * fails at the first get().
   */
  public SharedPrefsHelperFactory(a_2<Context> contextProvider, a_2<String> nameProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  /**
   * Both providers are read on every call, so each call builds a new helper.
   */
  public SharedPrefsHelper get() {
    return new SharedPrefsHelper(contextProvider.b(), nameProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<SharedPrefsHelper> create(a_2<Context> contextProvider, a_2<String> nameProvider) {
    return new SharedPrefsHelperFactory(contextProvider, nameProvider);
  }
}
