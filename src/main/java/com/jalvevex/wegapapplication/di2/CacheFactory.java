/*
 * Builds the OkHttp Cache from AppModule, passing it the Context that the context provider gives
 * at the moment of each request.
 */
package com.jalvevex.wegapapplication.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context provider is asked first, and provideCache then runs with that value. Each get
   * repeats both steps, and a null Cache throws NullPointerException.
   */
  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(AppModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }
}
