/*
 * Sets the presenter field of a StationForecastFragment from a Dagger provider, using whatever the
 * provider returns at each injectMembers call. The static create method builds the injector around
 * that provider.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

public final class StationForecastFragmentMembersInjector implements dagger.MembersInjector<StationForecastFragment> {
    private final javax.inject.Provider<StationPresenter> presenterProvider;

    public StationForecastFragmentMembersInjector(javax.inject.Provider<StationPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<StationForecastFragment> create(javax.inject.Provider<StationPresenter> presenterProvider) {
        return new StationForecastFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StationForecastFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-private field directly, which works because this class is in the
        // fragment's package.
        instance.presenter = presenterProvider.get();
    }
}
