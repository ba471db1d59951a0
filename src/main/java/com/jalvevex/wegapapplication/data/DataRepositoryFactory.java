/*
 * Builds DataRepository instances from four javax.inject providers in the shape of a Dagger
 * factory. create wraps the providers in a new factory. get, through getRepository, pulls one
 * value from each provider and constructs a repository from them.
 */
package com.jalvevex.wegapapplication.data;

import android.content.Context;

import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;

public final class DataRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<LocalDataSource> databaseProvider;
    private final javax.inject.Provider<PreferenceStore> preferencesProvider;
    private final javax.inject.Provider<ApiService> remoteProvider;

    public DataRepositoryFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<LocalDataSource> databaseProvider,
            javax.inject.Provider<PreferenceStore> preferencesProvider,
            javax.inject.Provider<ApiService> remoteProvider) {
        // Java assert statements run only when assertions are enabled in the VM. Otherwise a null
        // provider is stored anyway and fails with a NullPointerException on the first get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert remoteProvider != null;
        this.remoteProvider = remoteProvider;
    }

    /**
     * Returns the raw-typed factory as Factory<DataRepository>, an unchecked conversion that holds
     * because get only ever returns a DataRepository.
     */
    public static dagger.internal.Factory<DataRepository> create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<LocalDataSource> databaseProvider,
            javax.inject.Provider<PreferenceStore> preferencesProvider,
            javax.inject.Provider<ApiService> remoteProvider) {
        return new DataRepositoryFactory(contextProvider, databaseProvider, preferencesProvider, remoteProvider);
    }

    /**
     * Each call queries every provider again and creates a new DataRepository, so sharing a single
     * instance depends on the providers or on scoping outside this class.
     */
    public DataRepository getRepository() {
        return new DataRepository(
                contextProvider.get(), databaseProvider.get(), preferencesProvider.get(), remoteProvider.get());
    }

    @Override
    public Object get() {
        return getRepository();
    }
}
