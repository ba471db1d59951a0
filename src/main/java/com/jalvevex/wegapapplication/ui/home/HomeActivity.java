/*
 * Hosts four tab actions that swap fragments inside home_container. onCreate reads the bookmark
 * flag from the intent. setupBinding then marks the handbook action selected, adds the home
 * fragment and registers this activity as click listener on all four actions. Each click maps the
 * view id back to a Tab through the enum's lookup map, moves the selection and replaces the shown
 * fragment. Tab fragments are built on first use and kept for reuse, and location access is
 * requested when neither fine nor coarse is granted.
 */
package com.jalvevex.wegapapplication.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkFragment;
import com.jalvevex.wegapapplication.ui.gap_module.GapModuleFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.setting.SettingFragment;
import com.jalvevex.wegapapplication.ui.tour.TourFragment;
import com.jalvevex.wegapapplication.ui.weather.WeatherFragment;
import com.jalvevex.wegapapplication.ui.weather.WeatherPresenter;

import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Package-private so HomeActivityMembersInjector can assign it during the inject call in
   * initViews; createViewModel hands it back.
   */
  WeatherPresenter presenter;

  /**
   * Chooses the home tab content: true shows BookmarkFragment, false GapModuleFragment; set only
   * in onCreate from the intent extra.
   */
  private boolean hasBookmark;
  private GapModuleFragment handbookFragment;
  private BookmarkFragment bookmarkFragment;
  private WeatherFragment weatherFragment;
  private SettingFragment settingFragment;
  private TourFragment tourFragment;
  private final String tag = "HomeActivity";
  /**
   * Last tab passed to selectTab; setupBinding sets it before any listener exists, so onClick
   * never compares against an unset value.
   */
  private Tab currentTab;
  private int permissionRequestCode = 1;

  private void showFragment(BaseFragment fragment) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

    fragmentTransaction.replace(R.id.home_container, fragment);
    fragmentTransaction.commit();
  }

  /**
   * Each tab's fragment is built once and stored, so returning to a tab reuses that instance;
   * HAND_BOOK goes through getHomeFragment so the bookmark flag still decides its content.
   */
  private void showTabFragment(Tab tab) {
    switch (tab) {
      case HAND_BOOK:
        showFragment(getHomeFragment());
        break;
      case WEATHER:
        if (weatherFragment == null){
          weatherFragment = WeatherFragment.newInstance();
        }
        showFragment(weatherFragment);
        break;
      case SETTING:
        if (settingFragment == null){
          settingFragment = SettingFragment.newInstance();
        }
        showFragment(settingFragment);
        break;
      case TOUR:
        if (tourFragment == null){
          tourFragment = TourFragment.newInstance();
        }
        showFragment(tourFragment);
    }
  }

  private void initComponent() {
    findViewById(R.id.action_handbook).setSelected(false);
    findViewById(R.id.action_weather).setSelected(false);
    findViewById(R.id.action_setting).setSelected(false);
    findViewById(R.id.action_tour).setSelected(false);
  }

  /**
   * selectTab runs before the listeners are set, so currentTab already holds HAND_BOOK when the
   * first click arrives.
   */
  private void setupBinding() {
    selectTab(Tab.HAND_BOOK);
    showHomeFragment();

    findViewById(R.id.action_handbook).setOnClickListener(this);
    findViewById(R.id.action_weather).setOnClickListener(this);
    findViewById(R.id.action_setting).setOnClickListener(this);
    findViewById(R.id.action_tour).setOnClickListener(this);
  }

  /**
   * Lazily creates and caches whichever fragment hasBookmark picks; with the flag true the same
   * BookmarkFragment comes back on every call.
   */
  private BaseFragment getHomeFragment() {
    BaseFragment fragment;
    if (hasBookmark) {
      if (bookmarkFragment == null) {
        bookmarkFragment = BookmarkFragment.newInstance();
      }
      fragment = bookmarkFragment;
    } else {
      if (handbookFragment == null) {
        handbookFragment = GapModuleFragment.newInstance();
      }
      fragment = handbookFragment;
    }
    return fragment;
  }

  private void showHomeFragment() {
    // a recreated activity (language switch) keeps the fragment restored from its saved state
    if (getSupportFragmentManager().findFragmentById(R.id.home_container) != null) return;
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.home_container, getHomeFragment());
    fragmentTransaction.commit();
  }

  /**
   * initComponent first clears every action, so exactly one action ends up marked selected;
   * currentTab then records the tab for onClick.
   */
  public void selectTab(Tab tab) {
    initComponent();
    switch (tab) {
      case WEATHER:
        findViewById(R.id.action_weather).setSelected(true);
        break;
      case SETTING:
        findViewById(R.id.action_setting).setSelected(true);
        break;
      case TOUR:
        findViewById(R.id.action_tour).setSelected(true);
        break;
      case HAND_BOOK:
      default:
        findViewById(R.id.action_handbook).setSelected(true);
        break;
    }

    currentTab = tab;
  }

  @Override public void onClick(View view) {
    // A click on the tab already shown is ignored, so its fragment is not replaced by itself.
    Tab tab = Tab.fromViewId(view.getId());
    if (!currentTab.equals(tab)) {
      selectTab(tab);
      showTabFragment(tab);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Defaults to false when the extra is absent; ReaderActivity.openHome is one caller that sets
    // it.
    hasBookmark = getIntent().getBooleanExtra("key_flag_has_bookmark", false);
    setupBinding();

    // Asks only when both location permissions are denied; holding either one skips the prompt.
    if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      android.support.v4.app.ActivityCompat.requestPermissions(this, new String[] {
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_COARSE_LOCATION,
          },
          permissionRequestCode);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The result is only logged, and only its first entry; nothing else depends on the grant.
    if (requestCode == permissionRequestCode && grantResults.length > 0) {
      Log.d(tag, "onRequestPermissionsResult: " + grantResults[0]);
    }
  }

  @Override
  public BaseViewModel createViewModel() {
    return presenter;
  }

  @Override
  public int getBindingVariable() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_home;
  }

  @Override
  public void initViews() {
    getComponent().inject(this);
  }

  public enum Tab {
    /**
     * Each constant carries the id of its action view, which onClick uses for the reverse lookup.
     */
    HAND_BOOK(R.id.action_handbook), WEATHER(R.id.action_weather), SETTING(R.id.action_setting), TOUR(R.id.action_tour);

    private int viewId;

    private static Map<Integer, Tab> tabsByViewId = new HashMap<>();

    static {
      for (Tab tab : values()) {
        tabsByViewId.put(tab.viewId, tab);
      }
    }

    Tab(int viewId) {
      this.viewId = viewId;
    }

    public static Tab fromViewId(int viewId) {
      // Returns null for an id that belongs to none of the four actions.
      return tabsByViewId.get(viewId);
    }
  }
}
