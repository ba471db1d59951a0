/*
 * Declares the screen-level injection entry points: one inject overload for each of fourteen
 * activities and fragments, each filling that screen's injected members from the UI graph.
 */
package com.jalvevex.wegapapplication.di;

import com.jalvevex.wegapapplication.ui.bookmark.BookmarkFragment;
import com.jalvevex.wegapapplication.ui.setting.SettingFragment;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.RainfallForecastFragment;
import com.jalvevex.wegapapplication.ui.forecast.station.StationForecastFragment;
import com.jalvevex.wegapapplication.ui.forecast.map.ForecastDetailFragment;
import com.jalvevex.wegapapplication.ui.gap_module.GapModuleFragment;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.search.SearchFragment;
import com.jalvevex.wegapapplication.ui.splash.SplashActivity;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleFragment;
import com.jalvevex.wegapapplication.ui.tour.TourFragment;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailActivity;
import com.jalvevex.wegapapplication.ui.weather.WeatherFragment;

public interface UiComponent {

    /**
     * Overloads are picked at compile time by the argument's static type, so a screen passed under
     * a supertype not listed here does not compile. A new screen needs a new overload here and a
     * matching injector in the implementation.
     */
    void inject(BookmarkFragment fragment);
    void inject(SubModuleFragment fragment);
    void inject(GapModuleFragment fragment);
    void inject(HomeActivity activity);
    void inject(SettingFragment fragment);
    void inject(ReaderActivity activity);
    void inject(RainfallForecastFragment fragment);
    void inject(StationForecastFragment fragment);
    void inject(SearchFragment fragment);
    void inject(TourFragment fragment);
    void inject(SplashActivity activity);
    void inject(TourDetailActivity activity);
    void inject(WeatherFragment fragment);
    void inject(ForecastDetailFragment fragment);
}
