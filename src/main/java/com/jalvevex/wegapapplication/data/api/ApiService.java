/*
 * Declares the Retrofit HTTP endpoints the app reads: weather stations, paged guideline content
 * per language, guideline module info, rain probability and forecasts by station or by
 * coordinates, forecast images for a date, and two fetches by a caller-supplied URL. Each method
 * maps its parameters onto path segments or query strings and returns an RxJava Observable of the
 * parsed response type.
 */
package com.jalvevex.wegapapplication.data.api;

import io.reactivex.Observable;

import com.jalvevex.wegapapplication.data.remote.response.ForecastEntry;
import com.jalvevex.wegapapplication.data.remote.response.ForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationsResponse;
import com.jalvevex.wegapapplication.data.remote.response.ValueResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL. Paths without one are resolved relative to the base URL.
     */
    @GET(value = "/api/stations")
    Observable<StationsResponse> getStations();

    @GET(value = "api/{lang}/pages")
    Observable<PagesResponse> getPages(@Path(value = "lang") String lang, @Query(value = "page_no") int page,
                                @Query(value = "per_page") int perPage);

    @GET(value = "api/rain_probability")
    Observable<StationForecastResponse> getRainProbability(@Query(value = "station_id") int stationId,
                                                    @Query(value = "date") String date);

    @GET(value = "/api/{lang}/guideline/info")
    Observable<ModulesResponse> getGuidelineInfo(@Path(value = "lang") String lang);

    @GET(value = "api/forecast")
    Observable<StationForecastResponse> getForecastByStation(@Query(value = "station_id") int stationId, @Query(value = "date") String date);

    @GET(value = "api/{lang}/forecast")
    Observable<StationForecastResponse> getForecastByLocation(@Path(value = "lang") String lang, @Query(value = "lat") double latitude
            , @Query(value = "lng") double longitude, @Query(value = "date") String date);

    @GET(value = "api/forecast_images")
    Observable<ForecastResponse> getForecastImages(@Query(value = "date") String date);

    @GET
    Observable<ValueResponse> fetchDynamicDocument(@Url String url);

    @GET
    Observable<ForecastEntry> fetchDynamicPage(@Url String url);
}
