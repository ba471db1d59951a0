/*
 * Walks the handbook screens in Robolectric against the stub server: home tabs, the module menu, a
 * sub-module list, the loading dialog and the bookmarks list. Each test starts an activity through
 * AppRunner and waits for RecyclerView rows. It taps the first clickable view of a row and checks
 * the intent the activity starts next through its extras. The module cache is cleared before each
 * test so that lists load from the server. The bookmarks test instead seeds the database through
 * the repository before relaunching.
 */
package com.jalvevex.wegapapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvevex.wegapapplication.AppRunner;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.share.MenuTypes.MenuType;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkFragment;
import com.jalvevex.wegapapplication.ui.gap_module.GapModuleFragment;
import com.jalvevex.wegapapplication.ui.gap_module.ModuleActivity;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.setting.SettingFragment;
import com.jalvevex.wegapapplication.ui.submodule.SubModuleActivity;
import com.jalvevex.wegapapplication.ui.tour.TourFragment;
import com.jalvevex.wegapapplication.ui.weather.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The handbook's screens as a user goes through them, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HandbookTest {
    private final WeGapApplication app = (WeGapApplication) RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        // Cleared so the module list loads from the server; the language test checks that the load
        // fills it again.
        DataCache.getInstance().put("module_list", null);
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void homeTabsSwitchBetweenHandbookWeatherSettingsAndTours() throws Exception {
        Activity home = AppRunner.follow(AppRunner.launch());
        assertEquals(GapModuleFragment.class, shown(home).getClass());
        // Tabs and expected fragments are paired by index, and the last pair returns to the
        // handbook, so coming back to the first tab is checked too.
        int[] tabs = {R.id.action_weather, R.id.action_setting, R.id.action_tour, R.id.action_handbook};
        Class<?>[] fragments = {WeatherFragment.class, SettingFragment.class, TourFragment.class, GapModuleFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            AppRunner.step(100);
            assertEquals(fragments[i], shown(home).getClass());
            // The tapped tab must show as selected, not only switch the fragment.
            assertTrue(home.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void moduleListShowsModulesOpensSubModulesAndFromTheMenuClosesWithItsIcon() throws Exception {
        Activity home = AppRunner.follow(AppRunner.launch());
        View soil = row(home, R.id.module_list, 0);
        assertEquals("Soil\nPages 1 - 2\n", AppRunner.describe(soil));
        ImageView icon = soil.findViewById(R.id.icon);
        // the placeholder is a plain BitmapDrawable; the image from the server replaces it
        AppRunner.waitFor(() -> icon.getDrawable() != null && !(icon.getDrawable() instanceof BitmapDrawable));
        clickable(soil).performClick();
        // The tap starts SubModuleActivity with the module passed whole, as a Serializable extra.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SubModuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Soil", ((Module) next.getSerializableExtra("sub_module_list")).getName());

        // recreated (turned, say), the menu shows its one list again, not a second on top of it
        ActivityController<ModuleActivity> controller = Robolectric.buildActivity(ModuleActivity.class,
                new Intent(app, ModuleActivity.class).putExtra("key_type_module", MenuType.MENU)).setup().recreate();
        Activity menu = controller.get();
        assertEquals("Harvest\nPages 5 - 6\n", AppRunner.describe(row(menu, R.id.module_list, 2)));
        // The container must hold exactly one list fragment; one added again on recreation beside
        // the restored one would make two.
        int lists = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            lists += f.getId() == R.id.moduleContainer ? 1 : 0;
        }
        assertEquals(1, lists);
        // Slot 0, the menu icon, finishes the menu activity.
        toolbarIcon(menu, 0).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void subModuleListOpensTheReaderAtTheTappedSubModule() throws Exception {
        // Fetched through the app's own API service, blocking, so the module passed in is the same
        // one the app would pass.
        Module water = app.getApiService().getGuidelineInfo("en").blockingFirst().getData().get(1);
        Activity list = AppRunner.start(new Intent(app, SubModuleActivity.class)
                .putExtra("key_type_module", MenuType.SUBMENU).putExtra("sub_module_list", water));
        assertTrue(AppRunner.describe(list).startsWith("Water\n"));
        View drainage = row(list, R.id.module_list, 1);
        assertTrue(AppRunner.describe(drainage).contains("Drainage"));
        clickable(drainage).performClick();
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the tapped sub-module and the parent module's colour as an int.
        assertEquals(22, (int) ((SubModule) reader.getSerializableExtra("key_data_reading")).getId());
        assertEquals(Color.parseColor("#1E88E5"), reader.getIntExtra("module_color", 0));
        // Slot 2, the search icon, also finishes the list.
        toolbarIcon(list, 2).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void moduleListWithNothingCachedLoadsInTheChosenLanguageAndClosesItsDialogOnFailure() throws Exception {
        // Set before home starts, so the list is fetched in Vietnamese and row 1 shows the water
        // module's Vietnamese name.
        LocaleHelper.setLanguage(app, "vi");
        Activity home = AppRunner.start(new Intent(app, HomeActivity.class));
        assertEquals("Nước\nPages 3 - 4\n", AppRunner.describe(row(home, R.id.module_list, 1)));
        // The load put all three modules into the cache.
        assertEquals(3, ((List<?>) DataCache.getInstance().get("module_list")).size());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog is the loading dialog, closed once the list arrived.
        assertFalse(loading.isShowing());

        // With the server down and the cache cleared, the menu must load and fail: it opens a new
        // loading dialog, closes it and shows an empty list.
        StubServer.stop();
        DataCache.getInstance().put("module_list", null);
        Activity menu = AppRunner.start(new Intent(app, ModuleActivity.class).putExtra("key_type_module", MenuType.MENU));
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        AppRunner.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) menu.findViewById(R.id.module_list)).getAdapter().getItemCount());
    }

    @Test
    public void bookmarksListTheMarkedAndLastReadPagesOpenTheReaderAndDeleteAfterAsking() throws Exception {
        DataManager data = app.getComponent().getRepository();
        AppRunner.follow(AppRunner.launch());
        // Waits for home's module load to reach the database, since the sub-modules below are read
        // from there.
        AppRunner.waitFor(() -> !data.isDatabaseEmpty());
        // as the reader does: the soil pages stored under their sub-modules, page 2 bookmarked, page 1 read last
        for (SubModule sub : data.getAllModules().blockingFirst().get(0).getSubModules()) {
            Page page = app.getApiService().getPages("en", sub.getStartPage(), 1).blockingFirst().getData().get(0);
            page.setSubModuleId(sub.getId());
            page.setTitle(sub.getName());
            data.savePages(Collections.singletonList(page));
        }
        Page marked = data.getPage(2);
        marked.setFlagged(true);
        data.updatePage(marked);
        data.setPageIndex(1);

        // Relaunched with a last-read page and a bookmark, the home screen opens on the bookmark
        // list.
        Activity home = AppRunner.follow(AppRunner.launch());
        assertEquals(BookmarkFragment.class, shown(home).getClass());
        View last = row(home, R.id.bookmark_list, 0);
        View bookmark = row(home, R.id.bookmark_list, 1);
        assertTrue(AppRunner.describe(last).startsWith("Soil types\nRed basalt soil"));
        assertTrue(AppRunner.describe(bookmark).contains("Testing the soil"));

        clickable(last).performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // The reader opens at that page number, with the page's sub-module and its module's
        // colour.
        assertEquals(1, reader.getIntExtra("key_page_position", 0));
        assertEquals(11, (int) ((SubModule) reader.getSerializableExtra("key_data_reading")).getId());
        assertEquals(Color.parseColor("#795548"), reader.getIntExtra("module_color", 0));
        clickable(bookmark).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("key_page_position", 0));

        ((ViewGroup) bookmark).getChildAt(1).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Still one bookmark while the dialog is open: nothing is deleted before the positive
        // button.
        assertEquals(1, data.getBookmarkedPages().size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.step(100);
        assertFalse(ask.isShowing());
        assertTrue(data.getBookmarkedPages().isEmpty());
        // After the delete, the list keeps one row, the last-read page.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.bookmark_list)).getAdapter().getItemCount());
    }

    private static Fragment shown(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static View row(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Rows are laid out asynchronously, so this waits for enough attached children; the child
        // index equals the list position only while the list is unscrolled.
        AppRunner.waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** The first view in the row that takes taps. */
    private static View clickable(View view) {
        // Searches depth first, the view itself before its children, and gives null if no view in
        // the row has a click listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The toolbar's menu (0) or search (2) icon. */
    private static View toolbarIcon(Activity activity, int slot) {
        View list = activity.findViewById(R.id.module_list);
        // The toolbar is taken as the first child of the list's parent, and its icons are taken by
        // child index.
        return ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0)).getChildAt(slot);
    }
}
