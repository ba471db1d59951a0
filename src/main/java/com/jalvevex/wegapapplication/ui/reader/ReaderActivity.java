/*
 * Shows one submodule's pages in a ViewPager with a fading menu bar over them. onCreate takes the
 * module from the intent and starts the presenter's load, then builds the pager, handler and seek
 * bar; the presenter later fills the pager through the ReaderView callbacks. One shared runnable
 * on the main-thread handler toggles the menu: it is posted 5 s after a fade-in, reposted at once
 * on a single tap, and cancelled when the menu hides or the activity is destroyed. menuAnimating,
 * set by animateMenu and read by toggleMenu, blocks toggles during a fade.
 */
package com.jalvevex.wegapapplication.ui.reader;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.databinding.ActivityReaderBinding;
import com.jalvevex.wegapapplication.share.LocaleHelper;
import com.jalvevex.wegapapplication.share.MenuTypes;
import com.jalvevex.wegapapplication.ui.gap_module.ModuleActivity;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.ui.reader.page.PhotoViewerFragment;
import com.jalvevex.wegapapplication.ui.search.SearchActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

import java.util.List;

public class ReaderActivity extends BaseActivity implements ReaderView {
  /**
   * Package-private so ReaderActivityMembersInjector can assign it; onCreate uses it right after
   * super.onCreate, so injection must be done by then.
   */
  ReaderPresenter presenter;
  final String tag = getClass().getSimpleName();
  private android.support.v4.view.GestureDetectorCompat gestureDetector;
  private int startPage;
  private Handler handler;
  private final int shortDelay = 1000;
  private final int autoHideDelay = 5000;
  private ReaderPagerAdapter pagerAdapter;
  boolean menuAnimating = false;
  /**
   * A single instance, so removeCallbacks cancels exactly the posts made with it.
   */
  private Runnable autoHideRunnable = AutoHideRunnable.create(this);

  /**
   * The offscreen limit of 3 keeps up to three pages on each side of the current one alive.
   */
  private void setupPager() {
    ((ActivityReaderBinding) getBinding()).viewPager.setOffscreenPageLimit(3);
    pagerAdapter = new ReaderPagerAdapter(getSupportFragmentManager());
    ((ActivityReaderBinding) getBinding()).viewPager.setAdapter(pagerAdapter);
    ((ActivityReaderBinding) getBinding()).viewPager.setCurrentItem(startPage, false);

    ((ActivityReaderBinding) getBinding()).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // Reads the page through setupBinding, the pager's current item, to sync the bookmark
        // toggle and hand that page's getPage() value to setPageIndex.
        presenter.bookmarked.set(setupBinding().isFlagged());
        presenter.getDataManager().setPageIndex(setupBinding().getPage());
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void setupHandler() {
    // The no-argument Handler binds to the calling thread's Looper; created in onCreate, its posts
    // run on the main thread.
    handler = new Handler();
  }

  private void setupSeekBar() {
    ((ActivityReaderBinding) getBinding()).seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress, taken as 0..100, to a page index: with 40 pages, progress 50 gives ratio
        // 0.5 and page 20.
        float ratio = progress * 1.0f / 100;
        int currentPage = (int) (pagerAdapter.getCount() * ratio);
        ((ActivityReaderBinding) getBinding()).viewPager.setCurrentItem(currentPage, true);
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
  }

  /**
   * Sets menuAnimating for the whole fade; at the end a hide turns the view GONE and cancels any
   * pending auto-hide, while a show schedules the next auto-hide.
   */
  private void animateMenu(final View view, final boolean visible) {
    menuAnimating = true;
    if (visible) {
      view.setVisibility(View.VISIBLE);
    }
    view.animate()
        .alpha(visible ? 1 : 0)
        .setDuration(shortDelay)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            if (!visible) {
              view.setVisibility(View.GONE);
              handler.removeCallbacks(autoHideRunnable);
            } else {
              handler.postDelayed(autoHideRunnable, autoHideDelay);
            }

            menuAnimating = false;
          }
        });
  }

  // Shows the menu bar when hidden and hides it when shown, unless it is still animating
  void toggleMenu() {
    if (!menuAnimating) {
      // GONE means hidden, so newState true fades the bar in; any other visibility fades it out.
      boolean newState = (((ActivityReaderBinding) getBinding()).rootLayout.getVisibility() == View.GONE);
      animateMenu(((ActivityReaderBinding) getBinding()).rootLayout, newState);
    } else {
      Log.d(tag, "mAutoHideMenu: isAnimateMenuBar = true");
    }
  }

  public ReaderPresenter getPresenter() {
    return presenter;
  }

  @Override public void showLoadError() {

  }

  @Override public void showPhotoDialog(String url) {
    PhotoViewerFragment.newInstance(url).show(getSupportFragmentManager(), "photo_viewer_dialog");
  }

  @Override public void showPages(List<Page> pages) {
    // The jump to startPage is repeated here because the one in setupPager ran against an adapter
    // with no pages yet.
    pagerAdapter.setPages(pages);
    ((ActivityReaderBinding) getBinding()).viewPager.setCurrentItem(startPage, false);
  }

  @Override public void setLoading(boolean loading) {
    if (loading) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  @Override public void setBookmarkState(boolean state) {
    Log.d(tag, "setBookmark: " + state);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    // Builds a rectangle from the origin with rootLayout's current size to test the event's
    // coordinates; super below still dispatches every event to the views either way.
    int screenWidth = ((ActivityReaderBinding) getBinding()).rootLayout.getWidth();
    int screenHeight = ((ActivityReaderBinding) getBinding()).rootLayout.getHeight();
    RectF main = new RectF(0, 0, screenWidth, screenHeight);
    // Only touches outside the menu bar area go to the gesture detector
    if(!(main.contains(event.getX(), event.getY()))) {
      gestureDetector.onTouchEvent(event);
    }

    return super.dispatchTouchEvent(event);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    presenter.setData(this);
    gestureDetector =
        new android.support.v4.view.GestureDetectorCompat(this, new SingleTapListener());

    presenter.setRemoteRepository(((WeGapApplication) getApplication()).getApiService());

    Intent intent = getIntent();
    // Loading starts before setupPager creates the adapter; results arrive through main-thread
    // callbacks after onCreate returns, by which time showPages finds the adapter in place.
    if (intent != null) {
      SubModule module = (SubModule) intent.getSerializableExtra("key_data_reading");
      int color = intent.getIntExtra("module_color", 0);
      presenter.setModule(module);
      presenter.setCurrentPage(color);
      presenter.loadModulePages();

      if (intent.hasExtra("key_page_position")) {
        // The extra holds an absolute page number; subtracting the module's first page gives the
        // pager index, e.g. page 22 in a module starting at 20 gives index 2. Without the extra,
        // startPage stays 0.
        startPage = intent.getIntExtra("key_page_position", 0);
        startPage -= module.getStartPage();
      }
    } else {
      Log.e(tag, "onCreate: SUBMODULE READING NULL");
    }

    setupPager();
    setupHandler();
    setupSeekBar();
    // First auto-hide of the menu, 5 s after the screen opens.
    handler.postDelayed(autoHideRunnable, autoHideDelay);

    // Asks for storage write access with request code 1; this class does not override the result
    // callback.
    android.support.v4.app.ActivityCompat.requestPermissions(this, new String[] {
           Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, 1);
  }

  @Override
  public BaseViewModel createViewModel() {
    return getPresenter();
  }

  @Override
  public int getBindingVariable() {
    return 8;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_reader;
  }

  @Override
  public void initViews() {
    getComponent().inject(this);
  }

  /**
   * Called on a single tap: drops the pending delayed toggle and posts the runnable to run next,
   * so the menu toggles at once and the old timer cannot toggle it again.
   */
  public void initComponent() {
    Log.d(tag, "singleTapUpScreen: ");
    handler.removeCallbacks(autoHideRunnable);
    handler.post(autoHideRunnable);
  }

  @Override public Page setupBinding() {
    // Returns the page under the pager's current item; ReaderPresenter.setBookmark and the page
    // listener both rely on it.
    int currentItem = ((ActivityReaderBinding) getBinding()).viewPager.getCurrentItem();
    return pagerAdapter.getPage(currentItem);
  }

  @Override protected void onDestroy() {
    // Removes the pending toggle so it cannot run after the activity is destroyed.
    handler.removeCallbacks(autoHideRunnable);
    super.onDestroy();
  }

  @Override public void openMenu() {
    Intent menuIntent = new Intent(this, ModuleActivity.class);
    menuIntent.putExtra("key_type_module", MenuTypes.MenuType.MENU);
    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing ModuleActivity in the
    // task.
    menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(menuIntent);
  }

  /**
   * Passes hasBookmarks() as the bookmark flag that HomeActivity reads in onCreate.
   */
  @Override public void openHome() {
    Intent intent = new Intent(this, HomeActivity.class);
    intent.putExtra("key_flag_has_bookmark", getPresenter().getDataManager().hasBookmarks());
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override public void openSearch() {
    Intent searchIntent = new Intent(this, SearchActivity.class);
    searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(searchIntent);
  }

  @Override public void close() {
    finish();
  }

  @Override public String getLanguage() {
    return LocaleHelper.getLanguage(this);
  }

  class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      initComponent();
      return super.onSingleTapUp(e);
    }
  }
}
