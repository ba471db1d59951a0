/*
 * Dagger factory for AppDatabase. get reads a name from nameProvider and passes it to
 * AppModule.provideAppDatabase, which builds a new Room database object on every call. A null
 * result is rejected with NullPointerException by checkNotNull. create wraps a module and provider
 * into a new factory.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.local.db.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<String> nameProvider;

  public AppDatabaseFactory(AppModule module, Provider<String> nameProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(module.provideAppDatabase(nameProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(AppModule module, Provider<String> nameProvider) {
    return new AppDatabaseFactory(module, nameProvider);
  }
}
