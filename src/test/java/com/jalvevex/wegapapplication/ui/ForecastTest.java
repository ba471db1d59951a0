/*
 * Drives the forecast activity in Robolectric against the stub server and checks what it draws
 * against the JSON the same server returns. Each test opens the activity by its forecast_type
 * extra and waits on chart data or map overlays. It then compares lists of strings built from
 * server JSON with strings read from the charts, labels and overlay bitmap, so a failure shows the
 * whole mismatch at once. setUp forces UTC and clears the cached weather before starting the
 * server, and tearDown reverses both. The helpers at the end send touches and find and click views
 * by text, each advancing AppRunner by a fixed time so queued work runs before the next check.
 */
package com.jalvevex.wegapapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvevex.wegapapplication.AppRunner;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.ui.forecast.ForecastActivity;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.RainfallForecastFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.StubServer;

/**
 * The forecast screens, started as the forecast menu starts them, against the server replacement.
 * The map test runs first: the image loader's caches last for the whole class.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ForecastTest {
    /**
     * Saved before setUp changes the JVM-wide default zone, so tearDown can put it back for
     * whatever runs after this class.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // The expected labels cut hours and days straight out of the server's timestamps, which
        // end in Z; with the default zone at UTC, the app's own formatting of those instants gives
        // the same digits.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Clears any weather value an earlier test left in the process-wide cache, so each test
        // starts without one.
        DataCache.getInstance().put("key_data_weather", null);
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void stationForecastChartsTheChosenStationAndDateAndSyncsZoomDragAndTaps() throws Exception {
        ForecastActivity a = open(100);
        // assertCharts takes the charts in this order: rain bars, temperature with humidity, wind
        // speed, wind direction.
        BarLineChartBase<?> rain = a.findViewById(R.id.barChart), temp = a.findViewById(R.id.lineChartTemp),
                speed = a.findViewById(R.id.lineChartWindSpeed), direction = a.findViewById(R.id.lineChartWinDirection);
        // The forecast arrives asynchronously, and the chart data stays null until the first
        // answer is drawn.
        AppRunner.waitFor(() -> rain.getData() != null);
        LocalDate today = LocalDate.now();
        // With no station picked, the screen shows Buon Ma Thuot, and the charts must match
        // station id 1's forecast from today on.
        assertCharts("1", today, rain, temp, speed, direction);
        assertTrue(AppRunner.describe(a).startsWith("Station forecast\nBuon Ma Thuot\n"));

        // Tapping the station name opens the picker dialog that picker() finds by its tag.
        click(a.getWindow().getDecorView(), "Buon Ma Thuot");
        // Kept by identity: the reload is detected by the chart getting a different data object,
        // not by changed values.
        Object shown = rain.getData();
        click(picker(a), "Pleiku");
        AppRunner.waitFor(() -> rain.getData() != shown);
        assertTrue(AppRunner.describe(a).startsWith("Station forecast\nPleiku\n"));
        assertCharts("2", today, rain, temp, speed, direction);

        // Goes at least three days back, then further until the day of month has one digit. From
        // the 15th it stops on the 9th, and from the 5th on the 2nd. From the 2nd it passes into
        // the previous month and stops on that month's 9th.
        LocalDate day = today.minusDays(3);
        while (day.getDayOfMonth() > 9) {
            day = day.minusDays(1);
        }
        // The date button shows the day unpadded and the month with two digits, for example 5-03,
        // and tapping it opens a DatePickerDialog.
        click(a.getWindow().getDecorView(), String.format("%d-%02d", today.getDayOfMonth(), today.getMonthValue()));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Object before = rain.getData();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> rain.getData() != before);
        assertTrue(AppRunner.describe(a).contains(String.format("%d-%02d", day.getDayOfMonth(), day.getMonthValue())));
        assertCharts("2", day, rain, temp, speed, direction);

        // A pinch on the temperature chart: a second pointer goes down at x 200, then the two
        // fingers spread from 100..200 to 20..300, zooming in along x.
        touch(temp, MotionEvent.ACTION_DOWN, 100, 80);
        touch(temp, MotionEvent.ACTION_POINTER_DOWN, 100, 80, 200, 80);
        touch(temp, MotionEvent.ACTION_MOVE, 60, 80, 260, 80);
        touch(temp, MotionEvent.ACTION_MOVE, 20, 80, 300, 80);
        touch(temp, MotionEvent.ACTION_POINTER_UP, 20, 80, 300, 80);
        touch(temp, MotionEvent.ACTION_UP, 20, 80);
        // Then a drag on the rain chart, 100 px to the left, which pans the zoomed view.
        touch(rain, MotionEvent.ACTION_DOWN, 250, 80);
        touch(rain, MotionEvent.ACTION_MOVE, 200, 80);
        touch(rain, MotionEvent.ACTION_MOVE, 150, 80);
        touch(rain, MotionEvent.ACTION_UP, 150, 80);
        // Read from the rain chart, which was only dragged, so its scale shows that the pinch
        // reached it from the temperature chart; a left pan leaves a negative x translation.
        float[] zoomed = values(rain);
        assertTrue(zoomed[Matrix.MSCALE_X] > 1.2f && zoomed[Matrix.MTRANS_X] < 0f);
        for (BarLineChartBase<?> chart : new BarLineChartBase<?>[]{temp, speed, direction}) {
            // The other three charts, including the pinched one, must hold the same scale and
            // translation, so the drag on the rain chart reached them too.
            assertEquals(zoomed[Matrix.MSCALE_X], values(chart)[Matrix.MSCALE_X], 1e-4f);
            assertEquals(zoomed[Matrix.MTRANS_X], values(chart)[Matrix.MTRANS_X], 1e-3f);
        }

        // A tap at one point on the wind speed chart, whose highlight must appear at the same x on
        // the rain and temperature charts.
        touch(speed, MotionEvent.ACTION_DOWN, 150, 100);
        touch(speed, MotionEvent.ACTION_UP, 150, 100);
        Highlight tapped = speed.getHighlighted()[0];
        assertEquals(tapped.getX(), rain.getHighlighted()[0].getX(), 0f);
        assertEquals(tapped.getX(), temp.getHighlighted()[0].getX(), 0f);
    }

    @Test
    public void rainfallProbabilityChartsTheFiveBandsWithDateLabelsAndReloadsOnAStation() throws Exception {
        ForecastActivity a = open(104);
        // Paired by index: chart ids[c] must plot the server's band bands[c] for each day.
        int[] ids = {R.id.chartNoRain, R.id.chartRain1, R.id.chartRain2, R.id.chartRain3, R.id.chartRain4};
        String[] bands = {"p_no", "p0_10", "p10_20", "p20_50", "p_r_g_50"};
        // Only the last chart is awaited; the loop then reads all five as filled.
        AppRunner.waitFor(() -> ((BarLineChartBase<?>) a.findViewById(ids[4])).getData() != null);
        assertTrue(AppRunner.describe(a).startsWith("Rainfall probability\nBuon Ma Thuot\n"));
        for (String station : new String[]{"1", "3"}) {
            // Fetched from the stub server directly, so the expected values come from the same
            // data the app loaded.
            JsonArray days = details("api/rain_probability?station_id=" + station + "&date=" + LocalDate.now());
            for (int c = 0; c < ids.length; c++) {
                BarLineChartBase<?> chart = a.findViewById(ids[c]);
                List<String> want = new ArrayList<>(), got = new ArrayList<>();
                for (int i = 0; i < days.size(); i++) {
                    JsonObject d = days.get(i).getAsJsonObject();
                    // Expected entry i reads as x = i as a float, y = the band's value, and the
                    // short month name of that day.
                    want.add((float) i + "=" + d.getAsJsonObject("rain_probability").get(bands[c]).getAsFloat() + " "
                            + LocalDate.parse(d.get("date").getAsString()).getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()));
                }
                DataSet<?> set = chart.getData().getDataSetByIndex(0);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    // The axis label is asked for by entry index, the same index used as x above.
                    got.add(set.getEntryForIndex(i).getX() + "=" + set.getEntryForIndex(i).getY() + " "
                            + chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()));
                }
                assertEquals(want, got);
            }
            // After station 1, the picker switches to Da Lat, and the loop's second pass checks
            // station id 3 against the reloaded charts.
            if (station.equals("1")) {
                click(a.getWindow().getDecorView(), "Buon Ma Thuot");
                click(picker(a), "Da Lat");
                AppRunner.waitFor(() -> AppRunner.describe(a).contains("Da Lat"));
            }
        }
    }

    @Test
    public void forecastMapsShowTheListedImagesOfTheirTypeAndDatePlayAndReloadOnADate() throws Exception {
        // Type 103 is checked against the server's temperature images and the temperature
        // indicator, 102 against the rain ones.
        for (int type : new int[]{102, 103}) {
            ForecastActivity a = open(type);
            // Buttons are found by position in the fragment's root view: child 1 is the play
            // button and child 2 the indicator image.
            ViewGroup root = (ViewGroup) a.getSupportFragmentManager().findFragmentById(R.id.containerForecast).getView();
            // An array lets the callback store the map. The next lines use it at once, so this
            // relies on getMapAsync calling back before it returns.
            GoogleMap[] map = new GoogleMap[1];
            ((MapView) a.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
            LocalDate today = LocalDate.now();
            // At first, the first listed block is current and its image lies over the map.
            assertMap(a, map[0], type, today, 0);
            assertEquals(type == 103 ? R.drawable.ic_temp_indicator : R.drawable.ic_rain_indicator, drawable(root.getChildAt(2)));

            assertEquals(R.drawable.ic_play, drawable(root.getChildAt(1)));
            // Play, then pause: the icon turns to pause while playing and back to play after, and
            // playback must have moved exactly one block, to index 1.
            root.getChildAt(1).performClick();
            AppRunner.step(1100);
            assertEquals(R.drawable.ic_pause, drawable(root.getChildAt(1)));
            root.getChildAt(1).performClick();
            AppRunner.step(1500);
            assertEquals(R.drawable.ic_play, drawable(root.getChildAt(1)));
            assertMap(a, map[0], type, today, 1);

            // Picking the next day reloads that date's blocks and starts again from the first one.
            click(a.getWindow().getDecorView(), String.format("%d-%02d", today.getDayOfMonth(), today.getMonthValue()));
            LocalDate day = today.plusDays(1);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRunner.waitFor(() -> AppRunner.describe(a).contains(String.format("%d-%02d", day.getDayOfMonth(), day.getMonthValue())));
            assertMap(a, map[0], type, day, 0);
        }
    }

    @Test
    public void recreatedScreensKeepOneFragmentAndAWorkingStationPickerAndLeavingBeforeAnAnswerIsSafe() throws Exception {
        DataCache.getInstance().put("key_data_weather", new ArrayList<>()); // no station near: an empty list
        // Type 102 has no station picker, so only 100 and 104 open it before recreation; the open
        // dialog must come back with the activity and still change the station afterwards.
        for (int type : new int[]{100, 104, 102}) {
            ActivityController<ForecastActivity> c = Robolectric.buildActivity(ForecastActivity.class, intent(type)).setup();
            if (type != 102) {
                AppRunner.waitFor(() -> AppRunner.describe(c.get()).contains("Buon Ma Thuot"));
                click(c.get().getWindow().getDecorView(), "Buon Ma Thuot");
            }
            // Recreated with the picker open; the count below must find one fragment in the
            // container, not a restored one plus a new one.
            c.recreate();
            AppRunner.step(500);
            ForecastActivity a = c.get();
            assertTrue(a.findViewById(R.id.titleForecast) instanceof AppCompatTextView);
            int shown = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                shown += f.getId() == R.id.containerForecast ? 1 : 0;
            }
            assertEquals(1, shown);
            if (type != 102) {
                click(picker(a), "Pleiku");
                AppRunner.waitFor(() -> AppRunner.describe(a).contains("Pleiku"));
            }
            // Each controller is torn down before the next type, so only one activity is live at a
            // time.
            c.pause().stop().destroy();
        }
        // the rainfall screen is left as soon as a station is picked, before its answer arrives
        ActivityController<ForecastActivity> left = Robolectric.buildActivity(ForecastActivity.class, intent(104)).setup();
        AppRunner.waitFor(() -> AppRunner.describe(left.get()).contains("Buon Ma Thuot"));
        click(left.get().getWindow().getDecorView(), "Buon Ma Thuot");
        RainfallForecastFragment rainfall = (RainfallForecastFragment) left.get().getSupportFragmentManager().findFragmentById(R.id.containerForecast);
        // Clicked directly rather than through click(), which would step 200 ms and could let the
        // answer arrive before the screen is left.
        AppRunner.find(picker(left.get()), v -> v instanceof TextView && "Pleiku".contentEquals(((TextView) v).getText())).performClick();
        // Destroyed first, then time is stepped, so any late answer is delivered after the screen
        // is gone.
        left.pause().stop().destroy();
        AppRunner.step(1000);
        // The presenter, held from before destruction, must still hold Buon Ma Thuot, so the late
        // answer for Pleiku leaves it unchanged.
        assertEquals("Buon Ma Thuot", rainfall.getPresenter().stationName.get());
    }

    /** The bottom bar lists the time blocks that the server lists for the type and date, the current one marked, and its image lies over the map. */
    private static void assertMap(ForecastActivity a, GoogleMap map, int type, LocalDate date, int current) throws Exception {
        // The overlay is awaited first, so the bottom bar is read after the current block's image
        // is placed.
        AppRunner.waitFor(() -> map.getGroundOverlays().size() == 1);
        JsonObject group = null;
        // The last group of the wanted type in the server's list wins; type 103 wants temperature,
        // any other type rain.
        for (JsonElement g : AppRunner.serverJson("api/forecast_images?date=" + date).getAsJsonArray("data")) {
            if (g.getAsJsonObject().get("type").getAsString().equals(type == 103 ? "temperature" : "rain")) {
                group = g.getAsJsonObject();
            }
        }
        ViewGroup bar = a.findViewById(R.id.bottomBar);
        List<String> want = new ArrayList<>(), got = new ArrayList<>(), images = new ArrayList<>();
        for (int i = 0; i < group.getAsJsonArray("images").size(); i++) {
            JsonObject image = group.getAsJsonArray("images").get(i).getAsJsonObject();
            String block = image.get("block").getAsString();
            // A block text like YYYY-MM-DDT06:00... gives 06h:DD-MM, with true appended only for
            // the current block's index.
            want.add(block.substring(11, 13) + "h:" + block.substring(8, 10) + "-" + block.substring(5, 7) + (i == current));
            images.add(image.get("img").getAsString());
        }
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView label = (TextView) bar.getChildAt(i);
            // A light grey background marks the current label, so each label reads as its text
            // plus whether it is grey.
            got.add(label.getText() + "" + (((ColorDrawable) label.getBackground()).getColor() == Color.LTGRAY));
        }
        assertEquals(want, got);
        Bitmap listed;
        // The listed image is downloaded again from its URL and decoded, and only its top-left
        // pixel is compared with the overlay's bitmap.
        try (InputStream in = new URL(images.get(current)).openStream()) {
            listed = BitmapFactory.decodeStream(in);
        }
        assertEquals(listed.getPixel(0, 0), map.getGroundOverlays().get(0).getImage().getBitmap().getPixel(0, 0));
    }

    private static int drawable(View image) {
        // Icons are compared by the resource id their drawable was created from, as the shadow
        // records it.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static ForecastActivity open(int type) throws Exception {
        return AppRunner.start(intent(type));
    }

    private static Intent intent(int type) {
        // The forecast_type extra selects which screen the activity shows.
        return new Intent(RuntimeEnvironment.getApplication(), ForecastActivity.class)
                .putExtra("forecast_type", type).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private static JsonArray details(String request) throws Exception {
        // The details array of the answer's first data entry, one element per day.
        return AppRunner.serverJson(request).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("details");
    }

    /** The four station charts hold the station's forecast blocks from the date on, with their time labels. */
    private static void assertCharts(String station, LocalDate date, BarLineChartBase<?>... charts) throws Exception {
        List<String> want = new ArrayList<>();
        // Blocks are flattened over all days, so the expected index keeps counting across days.
        for (JsonElement day : details("api/forecast?station_id=" + station + "&date=" + date)) {
            for (JsonElement e : day.getAsJsonObject().getAsJsonArray("forecasts")) {
                JsonObject f = e.getAsJsonObject();
                String block = f.get("block").getAsString();
                // Wind is the speed from the two components, sqrt(u² + v²); for example u 3 and v
                // 4 give 5.0, cast to float as the chart stores floats.
                want.add(want.size() + " " + block.substring(11, 13) + "h " + block.substring(8, 10) + "-" + block.substring(5, 7)
                        + " rain " + f.get("rain").getAsFloat() + " temp " + f.get("temp").getAsFloat() + " hum " + f.get("humidity").getAsFloat()
                        + " wind " + (float) Math.sqrt(Math.pow(f.get("wind_u10").getAsFloat(), 2) + Math.pow(f.get("wind_v10").getAsFloat(), 2)));
            }
        }
        List<String> got = new ArrayList<>();
        for (int i = 0; i < charts[0].getData().getDataSetByIndex(0).getEntryCount(); i++) {
            // Humidity is expected in the temperature chart's second data set, and the time labels
            // come from the rain chart's x axis by index.
            got.add(i + " " + charts[0].getXAxis().getValueFormatter().getFormattedValue(i, charts[0].getXAxis())
                    + " rain " + y(charts[0], 0, i) + " temp " + y(charts[1], 0, i) + " hum " + y(charts[1], 1, i) + " wind " + y(charts[2], 0, i));
        }
        assertEquals(want, got);
        // The wind direction chart must have every block highlighted, one highlight per expected
        // entry.
        assertEquals(want.size(), charts[3].getHighlighted().length);
    }

    private static float y(BarLineChartBase<?> chart, int set, int i) {
        return chart.getData().getDataSetByIndex(set).getEntryForIndex(i).getY();
    }

    private static float[] values(BarLineChartBase<?> chart) {
        float[] v = new float[9];
        // The touch matrix's nine values, read with the Matrix index constants such as MSCALE_X
        // and MTRANS_X.
        chart.getViewPortHandler().getMatrixTouch().getValues(v);
        return v;
    }

    /** Feeds the chart a touch event with one pointer per x/y pair, as a finger would. */
    private static void touch(View view, int action, float... xy) {
        // Each x/y pair becomes one finger pointer, with ids 0, 1 and so on in pair order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Pointer down and up name the pointer they concern in the action's index bits; index 1 is
        // set, so these always move the second finger.
        int masked = action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP ? action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), masked, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        view.dispatchTouchEvent(e);
        // Stepped 20 ms after each event, so the chart's handlers and the syncing of the other
        // charts run before the next event.
        AppRunner.step(20);
    }

    /** The station picker's window, as it shows. */
    private static View picker(ForecastActivity a) {
        // Found by its fragment tag, so the picker dialog must be showing when this is called.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SelectStationDialog")).getDialog().getWindow().getDecorView();
    }

    /** Clicks the view showing the text, as a finger would. */
    private static void click(View root, String text) {
        // Only a TextView with exactly this text that is shown counts, so a hidden copy of the
        // same label is skipped.
        View view = AppRunner.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
        assertNotEquals("no view shows " + text, null, view);
        view.performClick();
        // Time is stepped so that the click's effects, such as a dialog opening, are in place
        // before the caller goes on.
        AppRunner.step(200);
    }
}
