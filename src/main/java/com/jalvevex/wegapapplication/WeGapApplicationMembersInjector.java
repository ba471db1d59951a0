/*
 * Dagger members injector for WeGapApplication. The constructor or create() stores one provider
 * per field, and each injectMembers() call takes a value from each provider and writes it straight
 * into the instance's package-private fields.
 */
package com.jalvevex.wegapapplication;

import com.jalvevex.wegapapplication.data.DataManager;

import retrofit2.Retrofit;

/**
 * Fills the package-private dataManager and retrofit fields of a WeGapApplication from the
 * two providers given at construction.
 */
public final class WeGapApplicationMembersInjector implements dagger.MembersInjector<WeGapApplication> {

    private final javax.inject.Provider<DataManager> dataManagerProvider;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public WeGapApplicationMembersInjector(javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<Retrofit> retrofitProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails at get() during injection.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static dagger.MembersInjector<WeGapApplication> create(javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new WeGapApplicationMembersInjector(dataManagerProvider, retrofitProvider);
    }

    @Override
    public void injectMembers(WeGapApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // dataManager is filled before retrofit, so a provider that throws here leaves retrofit
        // unassigned.
        instance.dataManager = dataManagerProvider.get();
        instance.retrofit = retrofitProvider.get();
    }
}
