/*
 * Builds the app-wide object graph from one AppModule. initialize wires each provider from the
 * ones made before it, so the local database, preferences and network pieces feed a
 * DataRepository, which is wrapped into the DataManager that getRepository hands out. Most
 * providers are wrapped with DoubleCheck.provider, which creates the value once per component and
 * returns that same value afterwards. A component is obtained only through builder(),
 * appModule(...) and build(); after that, inject and getRepository read providers fixed at
 * construction.
 */
package com.jalvevex.wegapapplication.di;

import android.app.Application;
import android.content.Context;

import okhttp3.OkHttpClient;

import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.WeGapApplicationMembersInjector;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.DataRepository;
import com.jalvevex.wegapapplication.data.DataRepositoryFactory;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.local.db.AppDatabase;
import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.db.LocalRepository;
import com.jalvevex.wegapapplication.data.local.db.LocalRepositoryFactory;
import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;
import com.jalvevex.wegapapplication.data.local.prefs.SharedPrefsHelper;
import com.jalvevex.wegapapplication.data.local.prefs.SharedPrefsHelperFactory;
import com.jalvevex.wegapapplication.di2.ApiServiceFactory;
import com.jalvevex.wegapapplication.di2.AppDatabaseFactory;
import com.jalvevex.wegapapplication.di2.AppModule;
import com.jalvevex.wegapapplication.di2.ApplicationFactory;
import com.jalvevex.wegapapplication.di2.CacheFactory;
import com.jalvevex.wegapapplication.di2.ContextFactory;
import com.jalvevex.wegapapplication.di2.DatabaseNameFactory;
import com.jalvevex.wegapapplication.di2.DbStoreFactory;
import com.jalvevex.wegapapplication.di2.GsonFactory;
import com.jalvevex.wegapapplication.di2.LoggingInterceptorFactory;
import com.jalvevex.wegapapplication.di2.OkHttpClientFactory;
import com.jalvevex.wegapapplication.di2.PreferencesNameFactory;
import com.jalvevex.wegapapplication.di2.PrefsStoreFactory;
import com.jalvevex.wegapapplication.di2.RepositoryFactory;
import com.jalvevex.wegapapplication.di2.RetrofitFactory;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AppComponentImpl implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<String> databaseNameProvider;

  private Provider<AppDatabase> databaseProvider;

  private Provider<LocalRepository> localRepositoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<String> preferencesNameProvider;

  private Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<okhttp3.Cache> cacheProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider;

  private Provider<OkHttpClient> okHttpProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiProvider;

  private Provider<DataRepository> repositoryProvider;

  private Provider<DataManager> appRepositoryProvider;

  private MembersInjector<WeGapApplication> applicationInjector;

  private Provider<Application> applicationProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Assignment order is a rule here: each factory receives the field values as they are at that
   * call, so a provider passed as an argument must already be assigned. Moving the
   * databaseProvider line below the localRepositoryProvider line would hand LocalRepositoryFactory
   * a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The context, database-name, preferences-name, sharedPrefsHelper and application providers
    // are not wrapped with DoubleCheck, so this component adds no caching to what their factories
    // return; every other provider here is wrapped.
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.databaseNameProvider = DatabaseNameFactory.create(builder.appModule);
    // Every get on databaseProvider returns the same AppDatabase, so the factories built on it
    // below all ask one cached source.
    this.databaseProvider = dagger.internal.DoubleCheck.provider(AppDatabaseFactory.create(builder.appModule, databaseNameProvider));
    this.localRepositoryProvider = dagger.internal.DoubleCheck.provider(LocalRepositoryFactory.create(databaseProvider));
    this.localDataSourceProvider = dagger.internal.DoubleCheck.provider(DbStoreFactory.create(builder.appModule, localRepositoryProvider));
    this.preferencesNameProvider = PreferencesNameFactory.create(builder.appModule);
    // Built from the shared context and preferences name; preferenceStoreProvider caches the store
    // made from it, so the store is created once even though this helper provider is not cached.
    this.sharedPrefsHelperProvider = SharedPrefsHelperFactory.create(contextProvider, preferencesNameProvider);
    this.preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PrefsStoreFactory.create(builder.appModule, sharedPrefsHelperProvider));
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.appModule));
    this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(builder.appModule, contextProvider));
    this.loggingProvider = dagger.internal.DoubleCheck.provider(LoggingInterceptorFactory.create(builder.appModule));
    // The HTTP stack is a chain: cache and logging interceptor go into OkHttpClient, which goes
    // with Gson into Retrofit, which yields ApiService. Each link is cached, so get on any of them
    // returns one instance for the component's lifetime.
    this.okHttpProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, cacheProvider, loggingProvider));
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.appModule, gsonProvider, okHttpProvider));
    this.apiProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, retrofitProvider));
    // DataRepository joins every data source built above: the context, the cached local data
    // source, the cached preference store and the cached API service.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(DataRepositoryFactory.create(contextProvider, localDataSourceProvider, preferenceStoreProvider, apiProvider));
    this.appRepositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.appModule, repositoryProvider));
    // WeGapApplication receives values from the cached DataManager and Retrofit providers, the
    // same appRepositoryProvider that getRepository reads.
    this.applicationInjector = WeGapApplicationMembersInjector.create(appRepositoryProvider, retrofitProvider);
    this.applicationProvider = ApplicationFactory.create(builder.appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the cached DataManager, so repeated calls on one component return the same object.
   */
  @Override
  public DataManager getRepository() {
    return appRepositoryProvider.get();
  }

  @Override
  public void inject(WeGapApplication application) {
    applicationInjector.injectMembers(application);
  }

  /**
   * Collects the single required AppModule; build checks it before any provider is wired.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming AppModule when appModule was never called. Each build
     * makes a new component with its own DoubleCheck caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null right here, so the check in
     * build only catches a module that was never set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
