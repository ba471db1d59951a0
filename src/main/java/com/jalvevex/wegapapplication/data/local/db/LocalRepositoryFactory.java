package com.jalvevex.wegapapplication.data.local.db;

import a.a.b_2;

import javax.a.a_2;

@SuppressWarnings("all")
public final class LocalRepositoryFactory implements b_2 {
    private final a_2<AppDatabase> databaseProvider;

    /**
     * The assert runs only with assertions enabled. Otherwise a null provider fails at the first
     * get().
     */
    public LocalRepositoryFactory(a_2<AppDatabase> databaseProvider) {
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Builds a new repository on every call around whatever database the provider returns.
     */
    public LocalRepository get() {
        return new LocalRepository(databaseProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

    public static b_2<LocalRepository> create(a_2<AppDatabase> databaseProvider) {
        return new LocalRepositoryFactory(databaseProvider);
    }
}
