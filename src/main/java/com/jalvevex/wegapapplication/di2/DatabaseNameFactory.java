/*
 * Supplies the database name String from AppModule and rejects null.
 */
package com.jalvevex.wegapapplication.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory<String> {
  private final AppModule module;

  public DatabaseNameFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each get calls provideDatabaseName again. A null name throws NullPointerException instead of
   * reaching a consumer of the name.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new DatabaseNameFactory(module);
  }
}
