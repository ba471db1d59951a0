/*
 * Dagger factory that creates a new SharedPrefsHelper on each get() call, using the context and
 * preference file name from its two providers.
 */
package com.jalvevex.wegapapplication.data.local.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SharedPrefsHelperFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SharedPrefsHelperFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  public SharedPrefsHelper get() {
    return new SharedPrefsHelper(contextProvider.get(), nameProvider.get());
  }

  public static Factory<SharedPrefsHelper> create(Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPrefsHelperFactory(contextProvider, nameProvider);
  }
}
