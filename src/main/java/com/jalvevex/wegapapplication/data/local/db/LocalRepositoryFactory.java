/*
 * Dagger factory that builds a new LocalRepository on every get() call, using the database its
 * provider returns.
 */
package com.jalvevex.wegapapplication.data.local.db;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LocalRepositoryFactory implements Factory {
    private final Provider<AppDatabase> databaseProvider;

    public LocalRepositoryFactory(Provider<AppDatabase> databaseProvider) {
        // A Java assert checks only when assertions are enabled; otherwise a null provider fails
        // later, in get().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public LocalRepository get() {
        return new LocalRepository(databaseProvider.get());
    }

    public static Factory<LocalRepository> create(Provider<AppDatabase> databaseProvider) {
        return new LocalRepositoryFactory(databaseProvider);
    }
}
