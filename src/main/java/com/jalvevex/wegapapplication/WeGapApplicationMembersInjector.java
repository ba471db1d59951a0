package com.jalvevex.wegapapplication;

import com.jalvevex.wegapapplication.data.DataManager;

import e.m;

/**
 * Fills the package-private dataManager and serviceLocator fields of a WeGapApplication from the
 * two providers given at construction.
 */
public final class WeGapApplicationMembersInjector implements a.a_2<WeGapApplication> {

    private final javax.a.a_2<DataManager> dataManagerProvider;
    private final javax.a.a_2<m> serviceLocatorProvider;

    public WeGapApplicationMembersInjector(javax.a.a_2<DataManager> dataManagerProvider, javax.a.a_2<m> serviceLocatorProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // and fails when injection runs.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert serviceLocatorProvider != null;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    public static a.a_2<WeGapApplication> create(javax.a.a_2<DataManager> dataManagerProvider, javax.a.a_2<m> serviceLocatorProvider) {
        return new WeGapApplicationMembersInjector(dataManagerProvider, serviceLocatorProvider);
    }

    @Override
    public void a(WeGapApplication instance) {
        // A null instance is rejected with an explicit message before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.b();
        instance.serviceLocator = serviceLocatorProvider.b();
    }
}
