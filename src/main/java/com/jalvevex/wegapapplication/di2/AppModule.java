/*
 * Supplies the app-wide objects. A Room database is opened by name, and an HTTP stack is built in
 * steps: provideCache and provideLoggingInterceptor feed provideOkHttpClient, which with a Gson
 * feeds provideRetrofit, which in turn creates ApiService. The repository and store providers
 * return their argument unchanged, exposing a concrete class as the interface it implements. The
 * only state is the application, so each call builds new objects.
 */
package com.jalvevex.wegapapplication.di2;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.google.gson.Gson;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.DataRepository;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.local.db.AppDatabase;
import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.db.LocalRepository;
import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;
import com.jalvevex.wegapapplication.data.local.prefs.SharedPrefsHelper;
import com.jalvevex.wegapapplication.share.adapter.RxErrorHandlingCallAdapterFactory;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application-wide providers that the AppComponentImpl factories call.
 */
public class AppModule {
    private final WeGapApplication application;

    public AppModule(WeGapApplication application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    public Application provideApplication() {
        return application;
    }

    /**
     * Room opens the database by this name, so changing it opens a new, empty database in place of
     * the existing one.
     */
    public String provideDatabaseName() {
        return "wegap.db";
    }

    /**
     * Main-thread queries are allowed: several screens read the database from the UI thread.
     */
    public AppDatabase provideAppDatabase(String name) {
        // The application is used as the Context, so the database is not tied to any activity.
        return Room.databaseBuilder(application, AppDatabase.class, name).allowMainThreadQueries().build();
    }

    /**
     * Returns its argument typed as LocalDataSource, which LocalRepository implements.
     */
    public LocalDataSource provideDbStore(LocalRepository repository) {
        return repository;
    }

    public String providePreferencesName() {
        return "wegap_prefs";
    }

    public PreferenceStore providePrefsStore(SharedPrefsHelper helper) {
        return helper;
    }

    public Gson provideGson() {
        return new Gson();
    }

    public Cache provideCache(Context context) {
        // 10 * 1024 * 1024 is 10 MiB, kept in an "http" folder under the app cache directory,
        // which the system may clear.
        return new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        // BASIC logs each request and response line with size and timing, but no headers or
        // bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor logging) {
        // The logger is an application interceptor, so it sees each call once, including calls
        // answered from the cache.
        return new OkHttpClient.Builder().cache(cache).addInterceptor(logging).build();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // The base URL comes from the api_base_url string resource. Retrofit rejects a base URL
        // whose path doesn't end with "/".
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        // Retrofit builds the ApiService implementation from the interface's annotations, using
        // the converter and call adapter set above.
        return retrofit.create(ApiService.class);
    }

    /**
     * Returns its argument typed as DataManager, which DataRepository implements.
     */
    public DataManager provideRepository(DataRepository repository) {
        return repository;
    }
}
