package com.jalvevex.wegapapplication.data.api;

import b.b.h_2;

import com.jalvevex.wegapapplication.data.remote.response.ForecastEntry;
import com.jalvevex.wegapapplication.data.remote.response.ForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationsResponse;
import com.jalvevex.wegapapplication.data.remote.response.ValueResponse;

import e.b.f;
import e.b.s;
import e.b.t;
import e.b.x;

/**
 * Path placeholders in braces are filled from the argument whose annotation carries the same name,
 * so {lang} and the "lang" tag must stay identical.
 */
public interface ApiService {
    @f(a = "/api/stations")
    h_2<StationsResponse> getStations();

    /**
     * page_no and per_page are sent under exactly these names, so the Java parameter names can
     * change freely.
     */
    @f(a = "api/{lang}/pages")
    h_2<PagesResponse> getPages(@s(a = "lang") String lang, @t(a = "page_no") int page,
                                @t(a = "per_page") int perPage);

    /**
     * Same arguments and response type as getForecastByStation; only the path differs.
     */
    @f(a = "api/rain_probability")
    h_2<StationForecastResponse> getRainProbability(@t(a = "station_id") int stationId,
                                                    @t(a = "date") String date);

    @f(a = "/api/{lang}/guideline/info")
    h_2<ModulesResponse> getGuidelineInfo(@s(a = "lang") String lang);

    @f(a = "api/forecast")
    h_2<StationForecastResponse> getForecastByStation(@t(a = "station_id") int stationId, @t(a = "date") String date);

    @f(a = "api/{lang}/forecast")
    h_2<StationForecastResponse> getForecastByLocation(@s(a = "lang") String lang, @t(a = "lat") double latitude
            , @t(a = "lng") double longitude, @t(a = "date") String date);

    @f(a = "api/forecast_images")
    h_2<ForecastResponse> getForecastImages(@t(a = "date") String date);

    /**
     * These two declare no path of their own; the caller passes the address in url.
     */
    @f
    h_2<ValueResponse> fetchDynamicDocument(@x String url);

    @f
    h_2<ForecastEntry> fetchDynamicPage(@x String url);
}
