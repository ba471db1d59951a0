/*
 * Supplies the OkHttp HttpLoggingInterceptor from AppModule; it takes no inputs and refuses null.
 */
package com.jalvevex.wegapapplication.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public LoggingInterceptorFactory(AppModule module) {
    this.module = module;
  }

  /**
   * provideLoggingInterceptor runs again on each get. Nothing is stored here, so the module alone
   * decides what interceptor comes back.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(AppModule module) {
    return new LoggingInterceptorFactory(module);
  }
}
