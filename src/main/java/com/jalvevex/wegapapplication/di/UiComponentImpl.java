/*
 * Builds a per-screen injection graph on top of an AppComponent. Every presenter or view-model
 * factory here receives the same two inputs: the parent's DataManager, reached through
 * RepositoryProvider, and an Adapter from the ActivityModule. Each factory provider then feeds a
 * members injector, and each inject overload runs the injector for its screen type. initialize
 * must set dataManagerProvider and adapterProvider before the factories that take them.
 * HomeActivity has no presenter provider of its own and is injected from the weather chain.
 */
package com.jalvevex.wegapapplication.di;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.di2.ActivityModule;
import com.jalvevex.wegapapplication.di2.GapModuleFactory;
import com.jalvevex.wegapapplication.di2.InteractorFactory;
import com.jalvevex.wegapapplication.di2.SplashPresenterFactory;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkFragment;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkFragment_MembersInjector;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkPresenter;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkPresenter_Factory;
import com.jalvevex.wegapapplication.ui.setting.SettingFragment;
import com.jalvevex.wegapapplication.ui.setting.SettingFragmentMembersInjector;
import com.jalvevex.wegapapplication.ui.setting.SettingPresenter;
import com.jalvevex.wegapapplication.ui.setting.SettingPresenterFactory;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.ForecastPresenter;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.ForecastPresenter_Factory;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.RainfallForecastFragment;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.RainfallForecastFragment_MembersInjector;
import com.jalvevex.wegapapplication.ui.forecast.station.StationForecastFragment;
import com.jalvevex.wegapapplication.ui.forecast.station.StationForecastFragmentMembersInjector;
import com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter;
import com.jalvevex.wegapapplication.ui.forecast.station.StationPresenterFactory;
import com.jalvevex.wegapapplication.ui.forecast.map.ForecastDetailFragment;
import com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenterFactory;
import com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenterMembersInjector;
import com.jalvevex.wegapapplication.ui.gap_module.GapModuleFragment;
import com.jalvevex.wegapapplication.ui.gap_module.GapModuleFragment_MembersInjector;
import com.jalvevex.wegapapplication.ui.gap_module.GapModulePresenter;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.home.HomeActivityMembersInjector;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivityMembersInjector;
import com.jalvevex.wegapapplication.ui.reader.ReaderPresenter;
import com.jalvevex.wegapapplication.ui.reader.ReaderPresenterFactory;
import com.jalvevex.wegapapplication.ui.search.SearchFragment;
import com.jalvevex.wegapapplication.ui.search.SearchFragmentMembersInjector;
import com.jalvevex.wegapapplication.ui.search.SearchViewModel;
import com.jalvevex.wegapapplication.ui.search.SearchViewModel_Factory;
import com.jalvevex.wegapapplication.ui.splash.SplashActivity;
import com.jalvevex.wegapapplication.ui.splash.SplashActivityMembersInjector;
import com.jalvevex.wegapapplication.ui.splash.SplashPresenter;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleFragment;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleFragmentMembersInjector;
import com.jalvevex.wegapapplication.ui.submodule.SubModulePresenter;
import com.jalvevex.wegapapplication.ui.submodule.SubModulePresenter_Factory;
import com.jalvevex.wegapapplication.ui.tour.TourFragment;
import com.jalvevex.wegapapplication.ui.tour.TourFragment_MembersInjector;
import com.jalvevex.wegapapplication.ui.tour.TourViewModel;
import com.jalvevex.wegapapplication.ui.tour.TourViewModel_Factory;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailActivity;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailActivity_MembersInjector;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailViewModel;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailViewModel_Factory;
import com.jalvevex.wegapapplication.ui.weather.WeatherFragment;
import com.jalvevex.wegapapplication.ui.weather.WeatherFragmentMembersInjector;
import com.jalvevex.wegapapplication.ui.weather.WeatherPresenter;
import com.jalvevex.wegapapplication.ui.weather.WeatherPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider and one members injector per screen in UiComponent, all built once in
 * initialize from the parent AppComponent and the ActivityModule given to the Builder.
 */
@SuppressWarnings("unused")
public final class UiComponentImpl implements UiComponent {
  /**
   * Named as a presenter provider but typed for TourDetailViewModel; it backs tourDetailInjector
   * only.
   */
  private Provider<TourDetailViewModel> tourDetailPresenterProvider;

  private MembersInjector<TourDetailActivity> tourDetailInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> settingInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Adapter> adapterProvider;

  /**
   * Wrapped with DoubleCheck, so each get returns the same SplashPresenter for this component's
   * lifetime.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private Provider<GapModulePresenter> gapModulePresenterProvider;

  private MembersInjector<GapModuleFragment> gapModuleInjector;

  /**
   * Read by two injectors, weatherInjector and homeInjector. It is not cached here, so whether
   * they share a presenter depends on what WeatherPresenterFactory returns per get.
   */
  private Provider<WeatherPresenter> weatherPresenterProvider;

  private MembersInjector<WeatherFragment> weatherInjector;

  private Provider<BookmarkPresenter> bookmarkPresenterProvider;

  private MembersInjector<BookmarkFragment> bookmarkInjector;

  private Provider<SubModulePresenter> submodulePresenterProvider;

  private MembersInjector<SubModuleFragment> submoduleInjector;

  private Provider<ReaderPresenter> readerPresenterProvider;

  private MembersInjector<ReaderActivity> readerInjector;

  private Provider<SearchViewModel> searchPresenterProvider;

  private MembersInjector<SearchFragment> searchInjector;

  /**
   * Serves StationForecastFragment; the RainfallForecastFragment chain uses
   * forecastPresenterProvider instead.
   */
  private Provider<StationPresenter> forecastListPresenterProvider;

  private MembersInjector<StationForecastFragment> forecastListInjector;

  private Provider<ForecastPresenter> forecastPresenterProvider;

  private MembersInjector<RainfallForecastFragment> forecastInjector;

  /**
   * Has no presenter provider of its own; initialize builds it from weatherPresenterProvider.
   */
  private MembersInjector<HomeActivity> homeInjector;

  /**
   * The map package's ForecastPresenter, written fully qualified because the rainfall
   * ForecastPresenter is imported by its short name; it serves ForecastDetailFragment.
   */
  private Provider<com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter> forecastDetailPresenterProvider;

  private MembersInjector<ForecastDetailFragment> forecastDetailInjector;

  private Provider<TourViewModel> tourPresenterProvider;

  private MembersInjector<TourFragment> tourInjector;

  /**
   * Private, so a component is only obtained through builder().build(), which has already checked
   * both inputs.
   */
  private UiComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component from the constructor. Later lines read earlier fields at the moment
   * they run, so moving a factory above the provider it takes would pass it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The parent repository is fetched on each get through RepositoryProvider, not read here, so
    // building this component does not yet call appComponent.getRepository.
    this.dataManagerProvider = new RepositoryProvider(builder.appComponent);
    // Not wrapped with DoubleCheck. The same provider object goes to every factory, so whether
    // screens share an Adapter depends on InteractorFactory.
    this.adapterProvider = InteractorFactory.create(builder.activityModule);
    // The splash and gap-module providers are the only ones here built from builder.activityModule and
    // passed through DoubleCheck.provider; every other presenter factory takes MembersInjectors.noOp() as its first
    // argument. Moving a screen between these two groups changes how its presenter provider is
    // built.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(builder.activityModule, dataManagerProvider, adapterProvider));
    // The splash injector reads the cached provider above, unlike the injectors built from
    // uncached providers below.
    this.splashActivityInjector = SplashActivityMembersInjector.create(splashPresenterProvider);
    this.gapModulePresenterProvider = DoubleCheck.provider(GapModuleFactory.create(builder.activityModule, dataManagerProvider, adapterProvider));
    this.gapModuleInjector = GapModuleFragment_MembersInjector.create(gapModulePresenterProvider);
    // MembersInjectors.noOp() gives the factory an injector that injects nothing, so no member
    // injection is done on the created presenter; its inputs are only the DataManager and Adapter
    // providers given here.
    this.weatherPresenterProvider = WeatherPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.weatherInjector = WeatherFragmentMembersInjector.create(weatherPresenterProvider);
    this.bookmarkPresenterProvider = BookmarkPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.bookmarkInjector = BookmarkFragment_MembersInjector.create(bookmarkPresenterProvider);
    this.submodulePresenterProvider = SubModulePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.submoduleInjector = SubModuleFragmentMembersInjector.create(submodulePresenterProvider);
    this.readerPresenterProvider = ReaderPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.readerInjector = ReaderActivityMembersInjector.create(readerPresenterProvider);
    this.searchPresenterProvider = SearchViewModel_Factory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.searchInjector = SearchFragmentMembersInjector.create(searchPresenterProvider);
    this.forecastListPresenterProvider = StationPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.forecastListInjector = StationForecastFragmentMembersInjector.create(forecastListPresenterProvider);
    this.forecastPresenterProvider = ForecastPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.forecastInjector = RainfallForecastFragment_MembersInjector.create(forecastPresenterProvider);
    // HomeActivity reuses weatherPresenterProvider, so changing how weather presenters are built
    // also changes what HomeActivity receives.
    this.homeInjector = HomeActivityMembersInjector.create(weatherPresenterProvider);
    this.forecastDetailPresenterProvider = ForecastPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    // ForecastDetailFragment's injector comes from ForecastPresenterMembersInjector and is fed by
    // the map ForecastPresenter provider, not the rainfall forecastPresenterProvider.
    this.forecastDetailInjector = ForecastPresenterMembersInjector.create(forecastDetailPresenterProvider);
    this.tourPresenterProvider = TourViewModel_Factory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.tourInjector = TourFragment_MembersInjector.create(tourPresenterProvider);
    // Tour and tour-detail view models use separate factories and providers, so TourFragment and
    // TourDetailActivity are fed by different chains.
    this.tourDetailPresenterProvider = TourDetailViewModel_Factory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.tourDetailInjector = TourDetailActivity_MembersInjector.create(tourDetailPresenterProvider);
    this.settingPresenterProvider = SettingPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider, adapterProvider);
    this.settingInjector = SettingFragmentMembersInjector.create(settingPresenterProvider);
  }

  /**
   * Each inject overload only forwards to the injector built for that type in initialize; there is
   * no null check here, so a null argument goes straight to the injector.
   */
  @Override
  public void inject(BookmarkFragment bookmarkFragment) {
    bookmarkInjector.injectMembers(bookmarkFragment);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    settingInjector.injectMembers(settingFragment);
  }

  @Override
  public void inject(WeatherFragment weatherFragment) {
    weatherInjector.injectMembers(weatherFragment);
  }

  @Override
  public void inject(RainfallForecastFragment forecastFragment) {
    forecastInjector.injectMembers(forecastFragment);
  }

  @Override
  public void inject(StationForecastFragment forecastListFragment) {
    forecastListInjector.injectMembers(forecastListFragment);
  }

  /**
   * Uses the map-package presenter chain, not the one behind RainfallForecastFragment.
   */
  @Override
  public void inject(ForecastDetailFragment forecastDetailFragment) {
    forecastDetailInjector.injectMembers(forecastDetailFragment);
  }

  @Override
  public void inject(GapModuleFragment gapModuleFragment) {
    gapModuleInjector.injectMembers(gapModuleFragment);
  }

  /**
   * Injected from the weather presenter chain through homeInjector.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(ReaderActivity readerActivity) {
    readerInjector.injectMembers(readerActivity);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchInjector.injectMembers(searchFragment);
  }

  /**
   * This and the gap-module overload are the only ones fed by a presenter provider cached per
   * component.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(SubModuleFragment submoduleFragment) {
    submoduleInjector.injectMembers(submoduleFragment);
  }

  @Override
  public void inject(TourFragment tourFragment) {
    tourInjector.injectMembers(tourFragment);
  }

  @Override
  public void inject(TourDetailActivity tourDetailActivity) {
    tourDetailInjector.injectMembers(tourDetailActivity);
  }

  /**
   * Both inputs are required and can be set in any order; each setter rejects null immediately.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the first missing input, checking activityModule before
     * appComponent. The Builder can be reused, and each build creates a new component from the
     * current values.
     */
    public UiComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UiComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so the checks in build only
     * catch setters that were never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Follows the same null rule as appComponent. The module is read only in initialize, for the
     * Adapter, splash and gap-module providers.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  // Hands the parent component's repository to the bindings of this component.
  private static class RepositoryProvider implements Provider {
    /**
     * Holds the parent itself rather than its repository, so each get asks the parent again.
     */
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException with the quoted message when the parent returns null, so this
     * provider never hands a null repository to a presenter factory.
     */
    public DataManager getRepository() {
      return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The raw Provider type makes get return Object; assigning this to Provider<DataManager> in
     * initialize is the unchecked conversion that method suppresses.
     */
    @Override
    public Object get() {
      return getRepository();
    }
  }
}
