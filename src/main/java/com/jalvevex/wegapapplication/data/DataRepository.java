/*
 * Implements DataManager as a facade that forwards each call to one of three injected sources: the
 * remote ApiService, the PreferenceStore or the LocalDataSource. Most methods pass arguments and
 * results through unchanged. hasBookmarks is the exception: it combines the database's bookmark
 * check with the page index kept in preferences. The only state held is the four references set in
 * the constructor, and instances are built by DataRepositoryFactory.
 */
package com.jalvevex.wegapapplication.data;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.jalvevex.wegapapplication.data.remote.response.ForecastEntry;
import com.jalvevex.wegapapplication.data.remote.response.ForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.data.remote.response.PagesResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationsResponse;
import com.jalvevex.wegapapplication.data.remote.response.ValueResponse;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;

import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public class DataRepository implements DataManager {

    private final Context context;
    /**
     * Backs pages, modules, submodules, search and bookmarks. The database methods below forward
     * here without changing arguments or results.
     */
    private final LocalDataSource database;
    /**
     * Holds the page index, the handbook and font sizes, and the server version; none of these
     * live in the database.
     */
    private final PreferenceStore preferences;
    private final ApiService remoteService;

    /**
     * Stores the sources without checking them, so a null source fails only when a method that
     * uses it is first called.
     */
    public DataRepository(Context context, LocalDataSource database, PreferenceStore preferences, ApiService remoteService) {
        this.context = context;
        this.database = database;
        this.preferences = preferences;
        this.remoteService = remoteService;
    }

    /**
     * The page index is read from preferences, and hasBookmarks also relies on it.
     */
    @Override
    public int getPageIndex() {
        return preferences.getPageIndex();
    }

    @Override
    public Flowable<List<Item>> searchPages(String query, String lang) {
        return database.searchPages(query, lang);
    }

    /**
     * Remote calls return the service's Observable as is. Subscription and error mapping are left to the
     * caller.
     */
    @Override
    public Observable<StationForecastResponse> getForecastByStation(@Query(value = "station_id") int stationId, @Query(value = "date") String date) {
        return remoteService.getForecastByStation(stationId, date);
    }

    @Override
    public Observable<StationForecastResponse> getForecastByLocation(@Path(value = "lang") String lang, @Query(value = "lat") double latitude, @Query(value = "lng") double longitude, @Query(value = "date") String date) {
        return remoteService.getForecastByLocation(lang, latitude, longitude, date);
    }

    @Override
    public Observable<PagesResponse> getPages(@Path(value = "lang") String lang, @Query(value = "page_no") int pageNo, @Query(value = "per_page") int perPage) {
        return remoteService.getPages(lang, pageNo, perPage);
    }

    /**
     * Plain List and Page returns, unlike the Flowable and Observable ones, are produced during
     * the call itself on whichever thread invokes them.
     */
    @Override
    public List<Page> getPagesInRange(int from, int to) {
        return database.getPagesInRange(from, to);
    }

    @Override
    public void setPageIndex(int pageIndex) {
        preferences.setPageIndex(pageIndex);
    }

    @Override
    public void updatePage(Page page) {
        database.updatePage(page);
    }

    @Override
    public void setServerVersion(String version) {
        preferences.setServerVersion(version);
    }

    @Override
    public boolean saveModules(List<Module> modules) {
        return database.saveModules(modules);
    }

    @Override
    public Flowable<List<Item>> searchPagesLive(String query, String lang) {
        return database.searchPagesLive(query, lang);
    }

    @Override
    public Observable<StationForecastResponse> getRainProbability(int id, String date) {
        return remoteService.getRainProbability(id,date);
    }

    @Override
    public Page getPage(int id) {
        return database.getPage(id);
    }

    @Override
    public String getHandbookFontSize() {
        return preferences.getHandbookFontSize();
    }

    @Override
    public boolean hasPagesInRange(int from, int to) {
        return database.hasPagesInRange(from, to);
    }

    @Override
    public boolean isServerVersionChanged(String version) {
        return preferences.isServerVersionChanged(version);
    }

    @Override
    public boolean savePages(List<Page> pages) {
        return database.savePages(pages);
    }

    @Override
    public int getFontSizeIndex() {
        return preferences.getFontSizeIndex();
    }

    @Override
    public SubModule getSubModuleRecord(int id) {
        return database.getSubModuleRecord(id);
    }

    @Override
    public void setHandbookFontSize(String size) {
        preferences.setHandbookFontSize(size);
    }

    @Override
    public Observable<List<Module>> getAllModules() {
        return database.getAllModules();
    }

    @Override
    public Observable<ModulesResponse> getGuidelineInfo(String lang) {
        return remoteService.getGuidelineInfo(lang);
    }

    @Override
    public SubModule getSubModuleByPage(int id) {
        return database.getSubModuleByPage(id);
    }

    @Override
    public Observable<ForecastResponse> getForecastImages(@Query(value = "date") String date) {
        return remoteService.getForecastImages(date);
    }

    @Override
    public Module getModuleById(int id) {
        return database.getModuleById(id);
    }

    @Override
    public boolean isDatabaseEmpty() {
        return database.isDatabaseEmpty();
    }

    @Override
    public Observable<ForecastEntry> fetchDynamicPage(String url) {
        return null;
    }

    @Override
    public List<Page> getBookmarkedPages() {
        return database.getBookmarkedPages();
    }

    @Override
    public Observable<ValueResponse> fetchDynamicDocument(String documentUrl) {
        return null;
    }

    /**
     * Returns true when the database holds a bookmark, and otherwise whenever the stored page
     * index is non-zero. For example, no bookmarks with index 3 gives true, and no bookmarks with
     * index 0 gives false. The index is read before the database check, so the preference lookup
     * runs even when the database answers true.
     */
    @Override
    public boolean hasBookmarks() {
        final int index = preferences.getPageIndex();
        if (database.hasBookmarks()) {
            return true;
        } else
            return index != 0;
    }

    /**
     * Clears only the database. Preferences such as the page index and server version stay, so
     * hasBookmarks can still return true afterwards when the index is non-zero.
     */
    @Override
    public void clearAll() {
        database.clearAll();
    }

    @Override
    public Observable<StationsResponse> getStations() {
        return remoteService.getStations();
    }
}
