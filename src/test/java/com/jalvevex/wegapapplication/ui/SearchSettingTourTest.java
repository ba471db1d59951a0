/*
 * Drives search, the settings tab and the tours tab through HomeActivity, ReaderActivity,
 * SearchActivity and TourDetailActivity under Robolectric. StubServer runs around each test, and
 * the module list cache is emptied before each one. openReader starts the reader on the sub-module
 * that holds a page and waits until the page is shown and stored, which search and the font size
 * check rely on. content returns the first child of each screen's container, so bindings and rows
 * can be reached by position. images gathers drawable resource ids depth-first.
 */
package com.jalvevex.wegapapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.wegapapplication.AppRunner;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.databinding.ActivityReaderBinding;
import com.jalvevex.wegapapplication.databinding.SearchFragment1Binding;
import com.jalvevex.wegapapplication.databinding.SettingFragmentBinding;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.search.SearchActivity;
import com.jalvevex.wegapapplication.ui.tour.detail.TourDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Search, the settings tab and the tours tab, through the app's own screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingTourTest {
    private final WeGapApplication app = (WeGapApplication) RuntimeEnvironment.getApplication();
    private final DataManager data = app.getComponent().getRepository();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        DataCache.getInstance().put("module_list", null); // a new process: the module list loads again
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void searchFromBookmarksAndReaderFindsStoredTextAndTaggedImagesAndOpensTheResultPage() throws Exception {
        // The bookmark flag opens home on its bookmarks content, the same extra the reader's home
        // button sends.
        Activity bookmarks = AppRunner.start(new Intent(app, HomeActivity.class).putExtra("key_flag_has_bookmark", true));
        ((ViewGroup) ((ViewGroup) content(bookmarks)).getChildAt(0)).getChildAt(2).performClick(); // menu bar's search icon
        assertEquals(SearchActivity.class.getName(), shadowOf(bookmarks).getNextStartedActivity().getComponent().getClassName());

        AppRunner.start(new Intent(app, HomeActivity.class));
        // Starting home loads the module list. openReader needs the sub-module for page 3, so this
        // waits until it is known.
        AppRunner.waitFor(() -> data.getSubModuleByPage(3) != null);
        // Opening the reader stores page 3, and that stored text is what the search finds.
        ReaderActivity reader = openReader(3, "Water the trees");
        ((ViewGroup) ((ActivityReaderBinding) reader.getBinding()).rootLayout.getChildAt(0)).getChildAt(1).performClick(); // contents
        Activity search = AppRunner.follow(reader);
        SearchFragment1Binding binding = DataBindingUtil.findBinding(content(search));

        // Typing without submitting lists one history row with the page number and the matching
        // line.
        binding.searchView.setQuery("water", false);
        AppRunner.waitFor(() -> binding.recyclerHistory.getChildCount() == 1);
        assertTrue(AppRunner.describe(search).contains("Page 3\nWater the trees right after the dry-season flowering.\n"));
        // An empty query clears the rows again.
        binding.searchView.setQuery("", false);
        AppRunner.waitFor(() -> binding.recyclerHistory.getChildCount() == 0);

        binding.searchView.setQuery("drip", false);
        // After optionNo, "drip" yields one tagged image in a three-column grid, and the history
        // list is hidden.
        binding.optionNo.performClick();
        AppRunner.waitFor(() -> binding.recyclerResults.getChildCount() == 1);
        assertEquals(View.GONE, binding.recyclerHistory.getVisibility());
        assertEquals(3, ((GridLayoutManager) binding.recyclerResults.getLayoutManager()).getSpanCount());
        // Tapping the result opens the reader with key_page_position 3, and it shows that page's
        // title and first line.
        binding.recyclerResults.getChildAt(0).performClick();
        ReaderActivity opened = AppRunner.follow(search);
        assertEquals(3, opened.getIntent().getIntExtra("key_page_position", 0));
        AppRunner.waitFor(() -> AppRunner.describe(opened).contains("Irrigation\n▪ Water the trees"));
        binding.searchView.setQuery("", false);
        AppRunner.waitFor(() -> binding.recyclerResults.getChildCount() == 0);
    }

    @Test
    public void settingsTabShowsTheVersionStoresTheFontSizeForTheReaderAndOpensAMailChooser() throws Exception {
        Activity home = AppRunner.start(new Intent(app, HomeActivity.class));
        AppRunner.waitFor(() -> data.getSubModuleByPage(3) != null);
        home.findViewById(R.id.action_setting).performClick();
        AppRunner.step(100);
        // The tab starts with its title, the version and the stored font size, Medium.
        assertTrue(AppRunner.describe(home).startsWith("Settings\n1.0\nMedium\n"));
        SettingFragmentBinding binding = DataBindingUtil.findBinding(content(home));

        // Index 2 of the first spinner stores "Large".
        binding.spinnerFirst.setSelection(2);
        AppRunner.step(100);
        assertEquals("Large", data.getHandbookFontSize());
        // At Large a plain line is 21 sp, so a reader opened afterwards must build its lines at
        // that size.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21, app.getResources().getDisplayMetrics());
        assertEquals(large, ((TextView) AppRunner.find(content(openReader(3, "Water the trees")), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("▪ Water the trees"))).getTextSize(), 0.01);

        ((ViewGroup) content(home)).getChildAt(5).performClick(); // the contact row
        // Wrapped in a chooser whose inner intent carries the mailto data.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:contact@wegap.example", mail.getDataString());
    }

    @Test
    public void languageChoiceIsStoredRecreatesHomeAndModulesPagesAndToursComeInVietnamese() throws Exception {
        // A controller is used because the language change recreates home. The waits below detect
        // this by the controller holding a new instance.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity before = controller.get();
        // The "Soil" label shows the module list has loaded.
        AppRunner.waitFor(() -> AppRunner.describe(before).contains("Soil\n"));
        before.findViewById(R.id.action_setting).performClick();
        AppRunner.step(100);

        ((SettingFragmentBinding) DataBindingUtil.findBinding(content(before))).spinnerSecond.setSelection(1);
        AppRunner.waitFor(() -> controller.get() != before);
        HomeActivity home = controller.get();
        AppRunner.step(100);
        assertEquals("vi", LocaleHelper.getLanguage(app));
        // After recreation the container holds one fragment, and the settings tab is still
        // selected.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.home_container)).getChildCount());
        assertTrue(AppRunner.describe(home).contains("Tiếng Việt\n"));
        assertTrue(home.findViewById(R.id.action_setting).isSelected());

        home.findViewById(R.id.action_handbook).performClick();
        // The module list reloads in Vietnamese with its page ranges.
        AppRunner.waitFor(() -> AppRunner.describe(home).contains("Đất\nPages 1 - 2\nNước\n"));
        AppRunner.waitFor(() -> data.getSubModuleByPage(3) != null);
        // Waits for the Vietnamese page text, so pages are fetched in the new language.
        openReader(3, "Tưới ngay sau khi cây ra hoa mùa khô.");
        home.findViewById(R.id.action_tour).performClick();
        AppRunner.step(100);
        assertTrue(AppRunner.describe(home).contains("Đọc sổ tay\nXem thời tiết\n"));
    }

    @Test
    public void toursTabListsTheAssetToursAndATapOpensItsStepsAndImages() throws Exception {
        Activity home = AppRunner.start(new Intent(app, HomeActivity.class));
        home.findViewById(R.id.action_tour).performClick();
        AppRunner.step(100);
        // The tours tab lists three tours, in this order.
        assertTrue(AppRunner.describe(home).contains("Tours\nReading the handbook\nChecking the weather\nSearching the handbook\n"));

        RecyclerView list = home.findViewById(R.id.tour_list);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        Activity detail = AppRunner.follow(home);
        assertEquals(TourDetailActivity.class, detail.getClass());
        assertTrue(AppRunner.describe(detail).contains("1. Open the Home tab and choose a module.\n2. Choose a sub-module"));
        assertTrue(AppRunner.describe(detail).contains("4. Tap the bookmark icon to keep the page in Bookmarks.\n"));
        // The detail screen shows exactly these two images, in view order.
        assertEquals(Arrays.asList(R.drawable.tour_home, R.drawable.tour_reader), images(detail.getWindow().getDecorView(), new ArrayList<>()));
    }

    /** The reader on the sub-module holding the page, as a module list opens it; it stores the page it fetches. */
    private ReaderActivity openReader(int page, String text) throws Exception {
        // Finds the sub-module whose pages include this page; its colour string becomes the
        // module_color extra.
        SubModule sub = data.getSubModuleByPage(page);
        ReaderActivity reader = AppRunner.start(new Intent(app, ReaderActivity.class).putExtra("key_data_reading", sub)
                .putExtra("module_color", Color.parseColor(sub.getColor())));
        // Waits both for the text on screen and for the page to be stored with items, so later
        // searches and reads find it.
        AppRunner.waitFor(() -> AppRunner.describe(reader).contains(text) && data.getPage(page) != null
                && !data.getPage(page).getItems().isEmpty());
        return reader;
    }

    private static View content(Activity activity) {
        // The container id depends on the screen; any other activity falls back to
        // android.R.id.content.
        ViewGroup container = activity.findViewById(activity instanceof HomeActivity ? R.id.home_container
                : activity instanceof SearchActivity ? R.id.searchContainer : android.R.id.content);
        return container.getChildAt(0);
    }

    private static List<Integer> images(View view, List<Integer> out) {
        // Pre-order walk: a view's own drawable is recorded before its children's, so ids come in
        // layout order.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            out.add(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
        }
        // Non-groups stop the recursion. The same list is filled through every level and returned,
        // so callers pass a new one.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            images(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
