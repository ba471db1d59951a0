/*
 * Calls DataManager and ApiService methods straight from the app's component against the stub
 * server, blocking on each Observable. The server runs for the whole class, and each new test
 * instance takes the application and its repository in its field initialisers. The tests cover
 * module and page storage, preference values, the server's answers for each request parameter, and
 * how failures turn into ApiException.
 */
package com.jalvevex.wegapapplication.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.remote.model.DailyForecast;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.RainProbability;
import com.jalvevex.wegapapplication.data.remote.response.ApiException;
import com.jalvevex.wegapapplication.data.remote.response.ForecastResponse;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.data.remote.response.StationForecastResponse;
import com.jalvevex.wegapapplication.share.adapter.ServiceSubscriber;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The data jobs through the graph that WeGapApplication builds, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    /**
     * The forecast date that is sent in requests and expected back in answers.
     */
    private static final String DAY = "2024-05-01";

    private final WeGapApplication app = (WeGapApplication) RuntimeEnvironment.getApplication();
    /**
     * Read once per test instance. The preferences test asks the component again to check that a
     * value reaches a repository taken from the same component.
     */
    private final DataManager repository = app.getComponent().getRepository();

    @BeforeClass
    public static void startServer() throws IOException {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void modulesAreSavedAndReadBackWithTheirSubModules() {
        // The database starts empty, so the counts below come only from what this test saves.
        assertTrue(repository.isDatabaseEmpty());
        // Saves the modules from the English guideline answer; true means the save went through.
        assertTrue(repository.saveModules(repository.getGuidelineInfo("en").blockingFirst().getData()));

        List<Module> modules = repository.getAllModules().blockingFirst();
        // Three top-level modules; module 2 is Water, with two sub-modules that carry its color.
        assertEquals(3, modules.size());
        Module water = repository.getModuleById(2);
        assertEquals("Water", water.getName());
        assertEquals(2, water.getSubModules().size());
        assertEquals(water.getColor(), water.getSubModules().get(0).getColor());
        // Sub-module 22 sits at position 2. Page 4 belongs to Drainage, while page 40 has no
        // sub-module and gives null.
        assertEquals(2, repository.getSubModuleRecord(22).getPosition());
        assertEquals("Drainage", repository.getSubModuleByPage(4).getName());
        assertNull(repository.getSubModuleByPage(40));

        // clearAll empties the database again, which the next check confirms.
        repository.clearAll();
        assertTrue(repository.isDatabaseEmpty());
    }

    @Test
    public void pagesAreStoredReadByRangeBookmarkedAndSearched() {
        // getPages(lang, first, count): the arguments 1, 6 fetch pages 1 to 6.
        List<Page> pages = repository.getPages("en", 1, 6).blockingFirst().getData();
        for (Page page : pages) {
            // Sub-module and title are set before saving, so the reads below can be told apart
            // from server data.
            page.setSubModuleId(10);
            page.setTitle("Handbook");
        }
        assertFalse(repository.hasBookmarks());
        assertTrue(repository.savePages(pages));

        // Pages 1 to 6 are stored, so the range 2–4 is reported present, while 5–8, which reaches
        // 7 and 8, is not.
        assertTrue(repository.hasPagesInRange(2, 4));
        assertFalse(repository.hasPagesInRange(5, 8));
        List<Integer> numbers = new ArrayList<>();
        // getPagesInRange takes the first and last page, both included: 2, 3 yields pages 2 and 3,
        // each with its items.
        for (Page page : repository.getPagesInRange(2, 3)) {
            numbers.add(page.getPage());
            assertFalse(page.getItems().isEmpty());
        }
        assertTrue(numbers.contains(2) && numbers.contains(3) && numbers.size() == 2);

        Page third = repository.getPage(3);
        assertEquals("Handbook", third.getTitle());
        assertEquals(true, third.getItems().get(0).getDisplayMeta().getModuleColor());
        assertTrue(repository.getBookmarkedPages().isEmpty());
        // Flagging a page and writing it back with updatePage makes it a bookmark; the bookmark
        // comes back with all 3 of its items.
        third.setFlagged(true);
        repository.updatePage(third);
        List<Page> bookmarks = repository.getBookmarkedPages();
        assertEquals(1, bookmarks.size());
        assertEquals(3, (int) bookmarks.get(0).getPage());
        assertEquals(3, bookmarks.get(0).getItems().size());
        assertTrue(repository.hasBookmarks());

        // Searches by item type and text; both matches contain "water" in some letter case.
        // searchPagesLive is the other entry point, and it finds the one image item, at position
        // 3.
        List<Item> texts = repository.searchPages("Text", "water").blockingFirst();
        assertEquals(2, texts.size());
        for (Item item : texts) {
            assertTrue(item.getContent().toLowerCase().contains("water"));
        }
        List<Item> images = repository.searchPagesLive("Image", "irrigation").blockingFirst();
        assertEquals(1, images.size());
        assertEquals(3, images.get(0).getPosition());
        // An empty query emits no item at all rather than an empty list, so toList yields an empty
        // list.
        assertTrue(repository.searchPages("Text", "").toList().blockingGet().isEmpty());
    }

    @Test
    public void preferencesKeepFontSizeServerVersionAndPage() {
        // The default font size index is 1; large gives 2 and small gives 0, with the size texts
        // taken from resources.
        assertEquals(1, repository.getFontSizeIndex());
        repository.setHandbookFontSize(app.getString(R.string.handbook_font_size_large));
        assertEquals(2, repository.getFontSizeIndex());
        repository.setHandbookFontSize(app.getString(R.string.handbook_font_size_small));
        assertEquals(0, repository.getFontSizeIndex());

        // A version counts as changed until it is stored: "3" is new, then equal after
        // setServerVersion("3"), while "4" still differs.
        assertTrue(repository.isServerVersionChanged("3"));
        repository.setServerVersion("3");
        assertFalse(repository.isServerVersionChanged("3"));
        assertTrue(repository.isServerVersionChanged("4"));

        repository.setPageIndex(5);
        // Read through the component again, which has to see the same page index.
        assertEquals(5, app.getComponent().getRepository().getPageIndex());
        assertTrue(repository.hasBookmarks());
    }

    @Test
    public void apiPathsAnswerFromTheRequest() {
        assertEquals(3, repository.getStations().blockingFirst().getData().size());
        // getPages("en", 2, 3) gives pages 2, 3 and 4, so the third entry is page 4.
        List<Page> pages = repository.getPages("en", 2, 3).blockingFirst().getData();
        assertEquals(3, pages.size());
        assertEquals(4, (int) pages.get(2).getPage());
        // The same page in Vietnamese carries different content.
        Item vietnamese = repository.getPages("vi", 2, 1).blockingFirst().getData().get(0).getItems().get(0);
        assertNotEquals(pages.get(0).getItems().get(0).getContent(), vietnamese.getContent());
        // The Vietnamese guideline has version "3", and its second module carries its Vietnamese
        // name.
        ModulesResponse info = repository.getGuidelineInfo("vi").blockingFirst();
        assertEquals("3", info.getVersion());
        assertEquals("Nước", info.getData().get(1).getName());

        // Station 2's forecast is for the requested day, and its second block starts at hour 06.
        StationForecastResponse.StationDetails byStation = repository.getForecastByStation(2, DAY).blockingFirst().getData().get(0);
        assertEquals(2, (int) byStation.getStation().getId());
        assertEquals(DAY, byStation.getDetails().get(0).getDate());
        assertTrue(byStation.getDetails().get(0).getForecasts().get(1).getBlock().startsWith(DAY + "T06"));
        DailyForecast rain = repository.getRainProbability(1, "2024-05-02").blockingFirst().getData().get(0).getDetails().get(0);
        assertEquals("2024-05-02", rain.getDate());
        RainProbability shares = rain.getRainProbability();
        // The five rain-chance shares add up to 100, within 0.01.
        assertEquals(100, shares.getNoRainChance() + shares.getChance0To10() + shares.getChance10To20() + shares.getChance20To50() + shares.getChanceOver50(), 0.01);
        // A point at 11.9, 108.4 resolves to the Da Lat station, whose first recommendation refers
        // to a page between 1 and 6.
        StationForecastResponse.StationDetails near = repository.getForecastByLocation("vi", 11.9, 108.4, DAY).blockingFirst().getData().get(0);
        assertEquals("Da Lat", near.getStation().getName());
        int ref = near.getDetails().get(0).getRecommendations().get(0).getDetails().get(0).getRef().getPage();
        assertTrue(ref >= 1 && ref <= 6);

        // Images come in groups by type, with temperature second. Image URLs start with the rain
        // prefix followed by the day.
        List<ForecastResponse.ForecastGroup> groups = repository.getForecastImages(DAY).blockingFirst().getData();
        assertEquals("temperature", groups.get(1).getType());
        assertTrue(groups.get(0).getImages().get(0).getImg().startsWith("http://localhost:18089/images/rain_" + DAY));

        ApiService weather = app.getApiService();
        // Calls the weather paths through ApiService by full URL. The same place in metric and
        // standard units differs by 273.15, the Celsius-to-Kelvin offset.
        String at = app.getString(R.string.weather_base_url) + "/data/2.5/%s?lat=12.6&lon=108.1&units=%s&appid=key";
        double celsius = weather.fetchDynamicPage(String.format(at, "weather", "metric")).blockingFirst().getMain().getTemp();
        double kelvin = weather.fetchDynamicPage(String.format(at, "weather", "standard")).blockingFirst().getMain().getTemp();
        assertEquals(celsius + 273.15, kelvin, 0.01);
        // The forecast path returns 8 entries.
        assertEquals(8, weather.fetchDynamicDocument(String.format(at, "forecast", "metric")).blockingFirst().getList().size());
    }

    @Test
    public void failuresBecomeApiExceptions() throws IOException {
        // The server's error message comes through as the ApiException message.
        ApiException server = error(repository.getForecastByStation(99, DAY));
        assertEquals("Unknown station: 99", server.getMessage());
        // This request leaves out units and appid; the resulting error carries neither a message
        // nor a cause.
        ApiException http = error(app.getApiService().fetchDynamicPage(app.getString(R.string.weather_base_url) + "/data/2.5/weather?lat=1&lon=2"));
        assertNull(http.getMessage());
        assertNull(http.getCause());

        final List<Object> results = new ArrayList<>();
        // ServiceSubscriber routes each outcome to onSuccess or onError. "en" adds version 3 and
        // "fr" the server's message, in that order, because blockingSubscribe runs each call to
        // the end before the next starts.
        for (String lang : new String[]{"en", "fr"}) {
            repository.getGuidelineInfo(lang).blockingSubscribe(new ServiceSubscriber<ModulesResponse>() {
                @Override
                public void onSuccess(ModulesResponse result) {
                    results.add(result.getVersion());
                }

                @Override
                public void onError(Throwable e) {
                    results.add(e.getMessage());
                }
            });
        }
        assertEquals("[3, Unsupported language: fr]", results.toString());

        // With the server down, the connection failure is wrapped with its IOException as the
        // cause. finally restarts the server so that stopServer and later tests still find it
        // running.
        StubServer.stop();
        try {
            assertTrue(error(repository.getStations()).getCause() instanceof IOException);
        } finally {
            StubServer.start();
        }
    }

    /**
     * Returns the ApiException that blockingFirst throws. Any other exception propagates, and a
     * success fails the test, so the return null after fail is never reached.
     */
    private static ApiException error(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (ApiException e) {
            return e;
        }
        fail("no error");
        return null;
    }
}
