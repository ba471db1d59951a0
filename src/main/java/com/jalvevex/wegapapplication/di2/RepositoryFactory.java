/*
 * Exposes a DataRepository as the DataManager type through AppModule.provideRepository, taking the
 * repository from its provider on each request.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.DataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<DataRepository> repositoryProvider;

  public RepositoryFactory(AppModule module, Provider<DataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is asked before the module runs. A null DataManager throws NullPointerException
   * with the message shown, and nothing is kept between calls.
   */
  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(module.provideRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(AppModule module, Provider<DataRepository> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }
}
