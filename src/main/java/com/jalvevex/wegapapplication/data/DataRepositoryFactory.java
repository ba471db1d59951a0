package com.jalvevex.wegapapplication.data;

import android.content.Context;

import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;

/**
 * Provider-based factory. Dependencies are looked up when a repository is built, not when the
 * factory is created.
 */
public final class DataRepositoryFactory implements a.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<LocalDataSource> databaseProvider;
    private final javax.a.a_2<PreferenceStore> preferencesProvider;
    private final javax.a.a_2<ApiService> remoteProvider;

    public DataRepositoryFactory(
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<LocalDataSource> databaseProvider,
            javax.a.a_2<PreferenceStore> preferencesProvider,
            javax.a.a_2<ApiService> remoteProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // accepted here.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
    }

    public static a.a.b_2<DataRepository> create(
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<LocalDataSource> databaseProvider,
            javax.a.a_2<PreferenceStore> preferencesProvider,
            javax.a.a_2<ApiService> remoteProvider) {
        return new DataRepositoryFactory(contextProvider, databaseProvider, preferencesProvider, remoteProvider);
    }

    /**
     * Builds a new DataRepository on each call, taking a fresh value from each provider at that
     * moment.
     */
    public DataRepository getRepository() {
        return new DataRepository(
                contextProvider.b(), databaseProvider.b(), preferencesProvider.b(), remoteProvider.b());
    }

    @Override
    public Object b() {
        return getRepository();
    }
}
