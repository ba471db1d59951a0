/*
 * Supplies the preferences name String from AppModule and rejects null.
 */
package com.jalvevex.wegapapplication.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesNameFactory implements Factory<String> {
  private final AppModule module;

  public PreferencesNameFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each get calls providePreferencesName again, and a null name throws NullPointerException with
   * the message shown.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providePreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new PreferencesNameFactory(module);
  }
}
