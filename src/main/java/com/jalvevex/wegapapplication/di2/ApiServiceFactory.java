/*
 * Dagger factory for ApiService. Each get asks retrofitProvider for a Retrofit, passes it to
 * AppModule.provideApiService and returns the result. checkNotNull throws NullPointerException
 * with the fixed message if that result is null. Nothing is cached here, so every get calls the
 * module again.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.api.ApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
