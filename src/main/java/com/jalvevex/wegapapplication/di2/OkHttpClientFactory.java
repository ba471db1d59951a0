/*
 * Builds the OkHttpClient from AppModule out of a Cache and an HttpLoggingInterceptor that its
 * providers supply. Each request pulls the cache first, then the interceptor, and passes both to
 * provideOkHttpClient; a null client is refused.
 */
package com.jalvevex.wegapapplication.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public OkHttpClientFactory(AppModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
  }

  /**
   * Nothing is kept between calls: every get asks both providers and provideOkHttpClient again,
   * and a null client throws NullPointerException.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(cacheProvider.get(), loggingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingProvider) {
    return new OkHttpClientFactory(module, cacheProvider, loggingProvider);
  }
}
