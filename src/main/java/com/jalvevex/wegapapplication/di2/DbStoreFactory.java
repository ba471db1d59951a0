/*
 * Turns the LocalRepository from its provider into a LocalDataSource through
 * AppModule.provideDbStore. Each request takes the repository first and then hands it to the
 * module; a null result is refused.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.db.LocalRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbStoreFactory implements Factory<LocalDataSource> {
  private final AppModule module;

  /**
   * This provider is asked once per get, so whether the same repository comes back each time
   * depends on the provider that was passed in.
   */
  private final Provider<LocalRepository> repositoryProvider;

  public DbStoreFactory(AppModule module, Provider<LocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalDataSource get() {
    return Preconditions.checkNotNull(module.provideDbStore(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDataSource> create(AppModule module, Provider<LocalRepository> repositoryProvider) {
    return new DbStoreFactory(module, repositoryProvider);
  }
}
