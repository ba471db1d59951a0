/*
 * Drives ReaderActivity under Robolectric, started with an intent built from the module list the
 * way the sub-module list builds it. It checks that pages are fetched, stored and paged through
 * the DataManager repository, that the menu hides, shows and its buttons work, that items are
 * sized by font setting, and that images and whole pages are shared. StubServer runs around every
 * test, and some tests stop it early so the reader must fall back on the database or find nothing.
 * The helpers cooperate in a fixed order: intent builds the start, pagesOf waits for the pager,
 * content finds a page's layout, and sharedImage captures what a press writes to the media store.
 */
package com.jalvevex.wegapapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.AppRunner;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.databinding.ActivityReaderBinding;
import com.jalvevex.wegapapplication.databinding.PageFragmentBinding;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.share.MenuTypes;
import com.jalvevex.wegapapplication.ui.gap_module.ModuleActivity;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.reader.ReaderActivity;
import com.jalvevex.wegapapplication.ui.reader.page.PageFragment;
import com.jalvevex.wegapapplication.ui.search.SearchActivity;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The handbook reader, opened as the sub-module list opens it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Assertions read pages, the page index and bookmarks back through this repository, taken from
     * the application's component.
     */
    private final WeGapApplication app = (WeGapApplication) RuntimeEnvironment.getApplication();
    private final DataManager repository = app.getComponent().getRepository();

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so intent() can still load the module list even in tests that
        // stop the server afterwards.
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void pagesComeFromTheServerInTheLanguageAreStoredPagedAndReadBackFromTheDatabase() throws Exception {
        // The language is set before the intent is built, so both the module list and the fetched
        // pages come in Vietnamese, matching the expected texts below.
        LocaleHelper.setLanguage(app, "vi");
        Intent harvest = intent(2);
        // The first sub-module of module 2 spans pages 5 and 6, so the pager holds two items: item
        // 0 is page 5 and item 1 is page 6.
        ActivityReaderBinding binding = pagesOf(AppRunner.start(harvest));
        assertEquals(2, binding.viewPager.getAdapter().getCount());
        // describe joins view texts with newlines, so page 5 reads as its title, one line and its
        // printed number 5.
        assertTrue(AppRunner.describe(binding.viewPager).contains("Hái quả\nChỉ hái quả chín đỏ.\n5\n"));
        // Storing happens in the background, so this polls until both pages are in the database
        // before reading them back.
        AppRunner.waitFor(() -> repository.hasPagesInRange(5, 6));
        assertEquals("Hái và phơi", repository.getPage(6).getTitle());
        assertEquals(5, repository.getPageIndex());

        // On this two-page pager, progress 50 lands on item 1, and the stored page index follows
        // to 6.
        binding.seekbar.setProgress(50);
        AppRunner.step(500);
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(6, repository.getPageIndex());
        // A rightward drag goes back to item 0, and the index returns to 5.
        swipeRight(binding.viewPager);
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertEquals(5, repository.getPageIndex());

        // a line that is only a number is a plain line, not a numbered one
        Page six = repository.getPage(6);
        // A Text item whose content is just "3", with order 3, is appended to page 6 and saved, so
        // it only appears if the next open reads the stored page.
        Item number = new Item();
        number.setId(1063);
        number.setType("Text");
        number.setContent("3");
        number.setOrder(3);
        six.getItems().add(number);
        repository.savePages(Collections.singletonList(six));

        // With the server gone, the reopened reader can only show what the database holds.
        StubServer.stop();
        // This adds the extra to the same harvest intent, and page 6 opens as item 1.
        binding = pagesOf(AppRunner.start(harvest.putExtra("key_page_position", 6)));
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals(6, repository.getPageIndex());
        LinearLayout lines = content(binding.viewPager, 6);
        // Page 6 reads as a bullet line, a numbered "2." line and then the added "3" as a plain
        // line.
        assertTrue(AppRunner.describe(lines).startsWith("▪ Phơi quả trên sân sạch từ 15 đến 20 ngày.\n2. Đảo vài lần mỗi ngày.\n3\n"));
        // Child 2 is the added line. It carries the left drawable that plain lines get and
        // numbered lines lack, as the font size test shows.
        assertNotNull(((TextView) lines.getChildAt(2)).getCompoundDrawables()[0]);
    }

    @Test
    public void theMenuHidesAndShowsAndItsButtonsDoTheirJobs() throws Exception {
        ReaderActivity reader = AppRunner.start(intent(2));
        ActivityReaderBinding binding = pagesOf(reader);
        AppRunner.waitFor(() -> repository.hasPagesInRange(5, 6));
        // After 6 seconds with no touch, the menu bar is hidden.
        AppRunner.step(6000);
        assertEquals(View.GONE, binding.rootLayout.getVisibility());
        long t = SystemClock.uptimeMillis();
        // A tap is a down and an up at the same point 50 ms apart; 1500 ms then lets the bar come
        // back.
        reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
        AppRunner.step(1500);
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());

        // By the clicks below, the bar's children are, in order: back, search, home, bookmark and
        // the module list.
        ViewGroup menu = (ViewGroup) binding.rootLayout.getChildAt(0);
        ImageView bookmark = (ImageView) menu.getChildAt(3);
        // Bookmarking page 5 swaps the icon and stores page 5 as the first bookmark.
        bookmark.performClick();
        AppRunner.step(100);
        assertEquals(R.drawable.ic_bookmarked, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        assertEquals(5, (int) repository.getBookmarkedPages().get(0).getPage());
        menu.getChildAt(2).performClick();
        Intent home = shadowOf(reader).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("key_flag_has_bookmark", false));
        // Progress 100 moves to page 6, which has no bookmark, so the icon reverts.
        binding.seekbar.setProgress(100);
        AppRunner.step(500);
        assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        binding.seekbar.setProgress(0);
        AppRunner.step(500);
        // On page 5 again, a second click toggles the bookmark off and empties the list.
        bookmark.performClick();
        assertTrue(repository.getBookmarkedPages().isEmpty());

        menu.getChildAt(1).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(4).performClick();
        Intent modules = shadowOf(reader).getNextStartedActivity();
        assertEquals(ModuleActivity.class.getName(), modules.getComponent().getClassName());
        assertEquals(MenuTypes.MenuType.MENU, modules.getSerializableExtra("key_type_module"));
        menu.getChildAt(0).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void itemsShowAtTheStoredFontSizeAndAnImageTapOpensThePhotoViewerWhoseShareSendsTheImage() throws Exception {
        // Stored before the reader starts, so every item view is built at the large setting.
        repository.setHandbookFontSize(app.getString(R.string.handbook_font_size_large));
        ReaderActivity reader = AppRunner.start(intent(2));
        ActivityReaderBinding binding = pagesOf(reader);
        LinearLayout five = content(binding.viewPager, 5);
        TextView title = (TextView) five.getChildAt(0);
        assertEquals("Picking", title.getText().toString());
        assertEquals(Typeface.DEFAULT_BOLD, title.getTypeface());
        assertEquals(Color.parseColor("#F9A825"), title.getCurrentTextColor());
        assertEquals(sp(23), title.getTextSize(), 0.01);
        TextView plain = (TextView) five.getChildAt(1);
        assertEquals(sp(21), plain.getTextSize(), 0.01);
        assertNotNull(plain.getCompoundDrawables()[0]);
        LinearLayout six = content(binding.viewPager, 6);
        TextView bullet = (TextView) six.getChildAt(0);
        assertEquals("▪ Dry the cherries on a clean yard for 15 to 20 days.", bullet.getText().toString());
        // The bullet line's text carries exactly one StyleSpan.
        assertEquals(1, ((Spanned) bullet.getText()).getSpans(0, bullet.length(), StyleSpan.class).length);
        assertNull(((TextView) six.getChildAt(1)).getCompoundDrawables()[0]);

        ImageView image = (ImageView) five.getChildAt(2);
        assertNotNull(image.getDrawable());
        image.performClick();
        AppRunner.step(500);
        DialogFragment viewer = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("photo_viewer_dialog");
        assertTrue(viewer.getDialog().isShowing());
        // The viewer's share button sends the image itself, a 16 by 16 bitmap, not a picture of
        // the page.
        Bitmap shared = sharedImage(reader, viewer.getDialog().findViewById(R.id.btnShare)::performClick);
        assertEquals(16, shared.getWidth());
        assertEquals(16, shared.getHeight());
    }

    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareIconAndALongPressShareAPictureOfTheWholePage() throws Exception {
        ReaderActivity reader = AppRunner.start(intent(2).putExtra("key_page_position", 6));
        ActivityReaderBinding binding = pagesOf(reader);
        LinearLayout six = content(binding.viewPager, 6);
        // The two pages differ in height, so a capture sized to the wrong page would fail the size
        // checks.
        assertTrue(six.getHeight() != content(binding.viewPager, 5).getHeight());
        // The last child of page 6 is its share icon.
        Bitmap shared = sharedImage(reader, six.getChildAt(six.getChildCount() - 1)::performClick);
        assertEquals(six.getWidth(), shared.getWidth());
        assertEquals(six.getHeight(), shared.getHeight());

        LinearLayout five = content(binding.viewPager, 5);
        View scroll = (View) five.getParent();
        // Page 5 is taller than its scroll view and not scrolled, so a correct capture must
        // include the part off screen.
        assertTrue(five.getHeight() > scroll.getHeight() && scroll.getScrollY() == 0);
        shared = sharedImage(reader, five.getChildAt(1)::performLongClick);
        assertEquals(five.getHeight(), shared.getHeight());
        View image = five.getChildAt(2);
        // The centre of the image is not white, so the image is drawn into the capture.
        assertFalse(white(shared.getPixel(image.getLeft() + image.getWidth() / 2, image.getTop() + image.getHeight() / 2)));
        // Below the part that the scroll view shows, the picture is white, not left transparent.
        for (int x = 0; x < shared.getWidth(); x++) {
            assertTrue(white(shared.getPixel(x, shared.getHeight() - 1)));
        }
        // Scrolled to its end, the page is shared whole, with no scroll bar drawn at its side.
        scroll.scrollTo(0, five.getHeight() - scroll.getHeight());
        AppRunner.step(100);
        Bitmap scrolled = sharedImage(reader, five.getChildAt(1)::performLongClick);
        assertEquals(five.getHeight(), scrolled.getHeight());
        for (int y = 0; y < scrolled.getHeight(); y++) {
            // Column width minus 3 is where a vertical scroll bar would be painted; it must stay
            // white from top to bottom.
            assertTrue(white(scrolled.getPixel(scrolled.getWidth() - 3, y)));
        }
    }

    @Test
    public void withNoServerAndNothingStoredTheReaderShowsNoPageAndDropsItsLoadingDialog() throws Exception {
        // Built while the server is still up, because intent() fetches the module list.
        Intent water = intent(1);
        StubServer.stop();
        ActivityReaderBinding binding = (ActivityReaderBinding) AppRunner.<ReaderActivity>start(water).getBinding();
        // The loading dialog is the latest dialog; polling waits until the failed load dismisses
        // it.
        AppRunner.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, binding.viewPager.getAdapter().getCount());
    }

    /** The module's first sub-module, with the module's colour, as the sub-module list puts them. */
    private Intent intent(int module) {
        // get(module) indexes the module list, so intent(2) is the third module; blockingFirst
        // waits for the first emission.
        Module m = repository.getGuidelineInfo(LocaleHelper.getLanguage(app)).blockingFirst().getData().get(module);
        // The colour string is parsed to an int before it is put as module_color.
        return new Intent(app, ReaderActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("key_data_reading", m.getSubModules().get(0))
                .putExtra("module_color", Color.parseColor(m.getColor()));
    }

    private static ActivityReaderBinding pagesOf(ReaderActivity reader) throws Exception {
        ActivityReaderBinding binding = (ActivityReaderBinding) reader.getBinding();
        // Pages arrive asynchronously; after the adapter has any, 500 ms lets page fragments be
        // created and laid out before tests look for their views.
        AppRunner.waitFor(() -> binding.viewPager.getAdapter().getCount() > 0);
        AppRunner.step(500);
        return binding;
    }

    /** The content of the page numbered page, among those that the pager holds. */
    private static LinearLayout content(View pager, int page) {
        // Only pages the pager has instantiated are among the fragments, so a page far from the
        // current item is not found.
        for (Fragment f : ((ReaderActivity) pager.getContext()).getSupportFragmentManager().getFragments()) {
            // The match is on the page number printed in indexView, not on the pager position.
            if (f instanceof PageFragment && ((PageFragmentBinding) ((PageFragment) f).getBinding()).indexView.getText().toString().equals("" + page)) {
                return ((PageFragmentBinding) ((PageFragment) f).getBinding()).contentView;
            }
        }
        // Fails loudly rather than returning null when no fragment shows that number.
        throw new AssertionError("no page " + page);
    }

    private static void swipeRight(View pager) {
        long t = SystemClock.uptimeMillis();
        // Starting 100 px left of centre, five 40 px moves 10 ms apart and an up at +200 px give a
        // 200 px rightward drag, which the pager takes as going to the previous page.
        float x = pager.getWidth() / 2f - 100, y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + 40 * i, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + 200, y, 0));
        // Leaves time for the page to settle before the caller checks the current item.
        AppRunner.step(1000);
    }

    /**
     * Presses, and returns the image that the started chooser's ACTION_SEND carries, as written to
     * the device's media store (Robolectric's resolver numbers inserts from 1).
     */
    private static Bitmap sharedImage(ReaderActivity reader, Runnable press) throws Exception {
        // Predicts the Uri of the next insert: with no inserts yet it is id 1, and with two
        // earlier shares it is id 3.
        Uri media = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(reader.getContentResolver()).getInsertStatements().size() + 1);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Registered before the press, so the JPEG written to that Uri lands in this buffer.
        shadowOf(reader.getContentResolver()).registerOutputStream(media, jpeg);
        press.run();
        // A one-element array lets the lambda keep the intent it found.
        Intent[] chooser = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling skips started
        // activities until a chooser appears.
        AppRunner.waitFor(() -> (chooser[0] = shadowOf(reader).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(media, send.getParcelableExtra(Intent.EXTRA_STREAM));
        return BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
    }

    private static boolean white(int pixel) {
        // JPEG compression shifts colours slightly, so white means all three channels above 240
        // rather than exactly 255.
        return Color.red(pixel) > 240 && Color.green(pixel) > 240 && Color.blue(pixel) > 240;
    }

    private float sp(float size) {
        // Converts through the app's display metrics, so the result compares directly with
        // TextView.getTextSize.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }
}
