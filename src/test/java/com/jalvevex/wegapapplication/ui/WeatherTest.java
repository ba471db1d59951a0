/*
 * Runs the home activity's weather tab under Robolectric against a local stub server and checks
 * what it shows. setUp grants the location permissions, stores null under the weather key of the
 * DataCache singleton, starts the server, launches the app and switches both location providers
 * on. Each test then feeds a fix through place, which also sets the address that DeviceGeocoder
 * returns. It compares the screen text from AppRunner.describe with JSON that serverJson reads
 * from the same server, so the expected values follow whatever the server answers. Dialogs are
 * counted from ShadowDialog's list of shown dialogs, keeping only those still showing.
 */
package com.jalvevex.wegapapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvevex.wegapapplication.AppRunner;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.ui.forecast.ForecastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** The weather tab through HomeActivity, with the position and its address from the device's shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp", shadows = WeatherTest.DeviceGeocoder.class)
public class WeatherTest {
    /**
     * Part of the weather-service query strings given to serverJson in the out-of-area test, so
     * the expected values come from the answers to exactly those URLs.
     */
    private static final String APP_ID = "YOUR_OPENWEATHERMAP_APP_ID";
    private final WeGapApplication app = (WeGapApplication) RuntimeEnvironment.getApplication();
    private FragmentActivity home;
    private LocationManager locations;

    /**
     * The device's geocoder: every Geocoder that the app makes finds the address of the place
     * (ShadowGeocoder is final and keeps its addresses per instance, out of the test's reach).
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so the value that place stores reaches every Geocoder instance the app creates.
         * It starts as an empty list and becomes null when place gets no district.
         */
        static List<Address> address = Collections.emptyList();

        /**
         * Latitude, longitude and maxResults are ignored: every lookup returns whatever place
         * stored last, which may be null.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Granted before launch, so permission checks made while the activity starts already pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // DataCache is a singleton and can outlive one test, so the weather entry is cleared
        // before the app starts.
        DataCache.getInstance().put("key_data_weather", null);
        // Started before launch so that requests made during startup get answers. tearDown stops
        // it after every test.
        StubServer.start();
        home = (FragmentActivity) AppRunner.follow(AppRunner.launch());
        locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Both providers start enabled. locationOff turns them off again before it opens the tab.
        providers(true);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void inAreaAFixShowsTodaysStationForecastAndRecommendations() throws Exception {
        openWeather();
        // The latest dialog right after opening is the one waiting for a fix, because no position
        // has been simulated yet.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        place(12.68, 108.05, "Buôn Ma Thuột", "Đắk Lắk");
        View screen = waitForRecommendations();
        assertFalse(waiting.isShowing());

        String today = CommonUtils.getToday();
        // Reads data[0].details[0] from the same forecast URL the app asks for, built with today's
        // date.
        JsonObject day = AppRunner.serverJson("api/en/forecast?lat=12.68&lng=108.05&date=" + today).getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals(today, day.get("date").getAsString());
        JsonArray blocks = day.getAsJsonArray("forecasts");
        // Picks the six-hour block that holds the current hour, e.g. hour 14 gives 14 / 6 = 2, the
        // third block of forecasts.
        JsonObject now = blocks.get(CommonUtils.getCurrentHour() / 6).getAsJsonObject();
        double rain = now.get("rain").getAsDouble();
        String[] lines = AppRunner.describe(screen).split("\n");
        // The district and province are joined by a comma with no space.
        assertEquals("Buôn Ma Thuột,Đắk Lắk", lines[0]);
        assertEquals(String.format("%.1f°C", now.get("temp").getAsDouble()), lines[2]);
        // The sky text depends only on rain: exactly 0 reads Sunny, any other amount Rainy.
        assertEquals(rain == 0 ? "Sunny" : "Rainy", lines[3]);
        // The double is concatenated with Java's own formatting, so 0 rain is expected as "0.0 mm"
        // and 2.5 as "2.5 mm".
        assertEquals(rain + " mm", lines[4]);
        // Only the day and month are fixed; the time after them may differ from the moment of the
        // check.
        assertTrue(lines[5], lines[5].startsWith("Last update: " + CommonUtils.formatNow("dd/MM")));
        RecyclerView list = screen.findViewById(R.id.rcvNextWeather);
        assertEquals(12, list.getAdapter().getItemCount());
        // getChildAt counts laid-out views, not adapter positions, so only the first items on a
        // 360x740 dp screen are compared.
        for (int i = 0; i < 3; i++) {
            JsonObject block = blocks.get(i).getAsJsonObject();
            // Each item reads time, temperature and rain, one per line; %.1f turns a rain of 2
            // into "2.0 mm".
            assertEquals(CommonUtils.convertIsoTime(block.get("block").getAsString()) + "\n"
                            + String.format("%.1f°C\n%.1f mm\n", block.get("temp").getAsDouble(), block.get("rain").getAsDouble()),
                    AppRunner.describe(list.getChildAt(i)));
        }
        StringBuilder names = new StringBuilder("Recommendations for today\n");
        for (JsonElement recommendation : day.getAsJsonArray("recommendations")) {
            names.append(recommendation.getAsJsonObject().get("name").getAsString()).append('\n');
        }
        // endsWith means the header and the recommendation names are the last text on the screen.
        assertTrue(AppRunner.describe(screen).endsWith(names.toString()));
    }

    @Test
    public void outOfAreaShowsTheNoticeOnceAndTheWeatherServicesForecast() throws Exception {
        // The fix and address exist before the tab opens, so no waiting dialog is needed here.
        place(21.03, 105.85, "Ba Đình", "Hà Nội");
        openWeather();
        View screen = fragmentView();
        RecyclerView list = screen.findViewById(R.id.rcvNextWeather);
        AppRunner.waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, notices());

        JsonObject current = AppRunner.serverJson("data/2.5/weather?lat=21.03&lon=105.85&units=metric&appid=" + APP_ID);
        JsonArray forecast = AppRunner.serverJson("data/2.5/forecast?lat=21.03&lon=105.85&units=metric&appid=" + APP_ID).getAsJsonArray("list");
        String[] lines = AppRunner.describe(screen).split("\n");
        assertEquals("Ba Đình,Hà Nội", lines[0]);
        assertEquals(String.format("%.1f°C", current.getAsJsonObject("main").get("temp").getAsDouble()), lines[2]);
        assertEquals(current.getAsJsonArray("weather").get(0).getAsJsonObject().get("main").getAsString(), lines[3]);
        // With no rain object the expected text is "0 mm", unlike the in-area case, which gives
        // "0.0 mm".
        assertEquals(current.has("rain") ? current.getAsJsonObject("rain").get("3h").getAsDouble() + " mm" : "0 mm", lines[4]);
        assertEquals(8, list.getAdapter().getItemCount());
        JsonObject first = forecast.get(0).getAsJsonObject();
        // startsWith, because the lines after the temperature are not compared.
        assertTrue(AppRunner.describe(list.getChildAt(0)).startsWith(CommonUtils.convertTime(first.get("dt_txt").getAsString(), "yyyy-MM-dd HH:mm:ss")
                + "\n" + String.format("%.1f°C\n", first.getAsJsonObject("main").get("temp").getAsDouble())));

        // the user leaves the app and comes back: the weather loads again, without the notice
        leaveAndComeBack();
        AppRunner.step(500);
        // Still one: the first notice may still be showing, so a second one would make the count
        // two.
        assertEquals(1, notices());
    }

    @Test
    public void aPauseWhileWaitingLeavesOneWaitingDialogAndAPlaceWithoutAFullAddressStillLoads() throws Exception {
        openWeather();
        leaveAndComeBack();
        AppRunner.step(100);
        // Pause and resume while no fix has arrived must not stack a second waiting dialog.
        assertEquals(1, showing(R.string.alert_msg_get_location));

        // the geocoder has no answer: the default name, and the weather loads
        place(12.68, 108.05, null, null);
        RecyclerView list = fragmentView().findViewById(R.id.rcvNextWeather);
        AppRunner.waitFor(() -> list.getChildCount() > 0);
        assertEquals(0, showing(R.string.alert_msg_get_location));
        assertTrue(AppRunner.describe(fragmentView()).startsWith(app.getString(R.string.city_name_default) + "\n"));

        // a district without its province is named alone
        AppRunner.step(600);
        // With a null province the expected name has no trailing comma, unlike "Buôn Ma Thuột,Đắk
        // Lắk".
        place(12.7, 108.06, "Buôn Ma Thuột", null);
        // The resume is what makes the screen read the new fix and its address in this test.
        leaveAndComeBack();
        AppRunner.step(100);
        assertTrue(AppRunner.describe(fragmentView()).startsWith("Buôn Ma Thuột\n"));
    }

    @Test
    public void locationOffPromptsForTheLocationSettings() throws Exception {
        // Providers are switched off before opening, so the tab meets location already disabled.
        providers(false);
        openWeather();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.step(100);
        // The positive button must start the system location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void recommendationOpensItsDialogAndItsReferencesOpenTheReaderOrTheSubModules() throws Exception {
        place(12.68, 108.05, "Buôn Ma Thuột", "Đắk Lắk");
        openWeather();
        RecyclerView recommendations = waitForRecommendations().findViewById(R.id.rcvRecommends);
        ((ViewGroup) recommendations.getChildAt(0)).getChildAt(0).performClick();
        AppRunner.step(100);
        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("RecommendationDialog")).getView();
        String text = AppRunner.describe(dialog);
        assertTrue(text, text.startsWith("Water\n• Water management\n• Heavy rain is coming: clear the ditches.\n▪ Do not dry cherries in the open.\n"));

        // The dialog's second child holds the reference rows: row 1 opens the reader at a page,
        // row 0 opens a list of pages.
        ViewGroup references = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog).getChildAt(1)).getChildAt(0);
        references.getChildAt(1).performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        // 0 is the default for a missing extra, so 0 here would also mean the extra was never set.
        assertEquals(4, reader.getIntExtra("key_page_position", 0));
        assertTrue(AppRunner.describe(AppRunner.start(reader)).startsWith("Drainage\nDig ditches between the rows"));

        references.getChildAt(0).performClick();
        assertEquals("Water\nIrrigation\nPages 3 - 3\nDrainage\nPages 4 - 4\n",
                AppRunner.describe(AppRunner.start(shadowOf(home).getNextStartedActivity())));
    }

    @Test
    public void weatherIconOpensTheForecastMenuWhoseEntriesOpenEachForecast() throws Exception {
        place(12.68, 108.05, "Buôn Ma Thuột", "Đắk Lắk");
        openWeather();
        int[] entries = {R.id.stationForecast, R.id.rainfallMap, R.id.temperature, R.id.climRainfall};
        // Paired with entries by index, e.g. rainfallMap must start ForecastActivity with
        // forecast_type 102.
        int[] types = {100, 102, 103, 104};
        for (int i = 0; i < entries.length; i++) {
            // The weather icon is taken to be the first ImageView that find meets in the
            // fragment's view.
            AppRunner.find(fragmentView(), v -> v instanceof ImageView).performClick();
            AppRunner.step(100);
            // Each round reopens the menu, so the dialog fragment is looked up by tag again every
            // time.
            DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SelectModuleDialog");
            menu.getView().findViewById(entries[i]).performClick();
            Intent forecast = shadowOf(home).getNextStartedActivity();
            assertEquals(ForecastActivity.class.getName(), forecast.getComponent().getClassName());
            assertEquals(types[i], forecast.getIntExtra("forecast_type", 0));
            AppRunner.step(100);
        }
    }

    private void providers(boolean on) {
        // Both providers change together, so the app sees location as fully on or fully off.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The user leaves the app and comes back to it. */
    private void leaveAndComeBack() {
        // Pause then resume, with no stop, so the activity and its fragment stay created while
        // onPause and onResume run.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
    }

    private void openWeather() {
        home.findViewById(R.id.action_weather).performClick();
        AppRunner.step(100);
    }

    private void place(double lat, double lng, String district, String province) {
        // Only the sub-admin and admin areas are set. These supply the district and the province
        // of the name.
        Address address = new Address(Locale.getDefault());
        address.setSubAdminArea(district);
        address.setAdminArea(province);
        // A null district stores null, not an empty list, so the app's handling of a null geocoder
        // answer is exercised.
        DeviceGeocoder.address = district == null ? null : Collections.singletonList(address);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Both the wall-clock time and the elapsed-realtime stamp are set to the current clocks,
        // so the fix carries its time in both forms.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Robolectric records this as the last known location for the network provider and passes
        // it to registered listeners.
        shadowOf(locations).simulateLocation(location);
    }

    private View fragmentView() {
        // The weather tab's fragment is whatever currently occupies home_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container).getView();
    }

    private View waitForRecommendations() throws Exception {
        View screen = fragmentView();
        RecyclerView recommendations = screen.findViewById(R.id.rcvRecommends);
        // Waits on laid-out children, so at least one recommendation must actually be bound and
        // shown.
        AppRunner.waitFor(() -> recommendations.getChildCount() > 0);
        return screen;
    }

    private int notices() {
        return showing(R.string.alert_msg_out_of_centralhighland);
    }

    /** The dialogs on screen that show the message. */
    private int showing(int message) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in getShownDialogs, hence the isShowing check. The trailing
            // newline requires the message to fill a whole line, not just a part of one.
            if (dialog.isShowing() && AppRunner.describe(dialog.getWindow().getDecorView()).contains(app.getString(message) + "\n")) {
                count++;
            }
        }
        return count;
    }
}
