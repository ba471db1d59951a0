package com.jalvevex.wegapapplication.ui.forecast.station;

/**
 * Sets a fragment's presenter field from the provider.
 */
public final class StationForecastFragmentMembersInjector implements a.a_2<StationForecastFragment> {
    private final javax.a.a_2<StationPresenter> presenterProvider;

    public StationForecastFragmentMembersInjector(javax.a.a_2<StationPresenter> presenterProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails later, at
        // injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<StationForecastFragment> create(javax.a.a_2<StationPresenter> presenterProvider) {
        return new StationForecastFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(StationForecastFragment instance) {
        // A null fragment is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes whatever the provider returns at each injection.
        instance.presenter = presenterProvider.b();
    }
}
