/*
 * Builds the Retrofit instance from AppModule out of a Gson and an OkHttpClient from its
 * providers. On each request the Gson provider is asked first, then the client provider, and both
 * go to provideRetrofit; a null result throws NullPointerException.
 */
package com.jalvevex.wegapapplication.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Nothing is cached here, so each get obtains its inputs through the providers again.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(AppModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, gsonProvider, clientProvider);
  }
}
