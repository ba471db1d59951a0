/*
 * Translates between the tags that data binding writes on root views, the layout resource ids in
 * R.layout and the generated binding classes of this app. The two lookups chain: getLayoutId turns
 * a root view's tag into a layout id, and getDataBinder turns that id and the inflated view into a
 * binding by calling the matching class's static bind. Each step has a no-result value, 0 from the
 * first and null from the second, so an unknown tag ends as null and raises no exception. The
 * class keeps no state between calls, so the methods can run in any order and on any instance.
 */
package android.databinding;

import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.databinding.SearchLayoutBinding;
import com.jalvevex.wegapapplication.databinding.SelectModuleDialogBinding;
import com.jalvevex.wegapapplication.databinding.SelectStationDialogBinding;
import com.jalvevex.wegapapplication.databinding.SettingFragmentBinding;
import com.jalvevex.wegapapplication.databinding.StationForecastFragmentBinding;
import com.jalvevex.wegapapplication.databinding.SubmoduleFragmentBinding;
import com.jalvevex.wegapapplication.databinding.TempMapLayoutBinding;
import com.jalvevex.wegapapplication.databinding.TopMenuReaderBinding;
import com.jalvevex.wegapapplication.databinding.TourDetailActivityBinding;
import com.jalvevex.wegapapplication.databinding.TourFragmentBinding;
import com.jalvevex.wegapapplication.databinding.WeatherFragmentBinding;
import com.jalvevex.wegapapplication.databinding.StationItemBinding;
import com.jalvevex.wegapapplication.databinding.SubMenuItemBinding;
import com.jalvevex.wegapapplication.databinding.TextItemBinding;
import com.jalvevex.wegapapplication.databinding.TourItemBinding;
import com.jalvevex.wegapapplication.databinding.MenuBarBinding;
import com.jalvevex.wegapapplication.databinding.NextForecastItemBinding;
import com.jalvevex.wegapapplication.databinding.PageFragmentBinding;
import com.jalvevex.wegapapplication.databinding.PhotoViewerLayoutBinding;
import com.jalvevex.wegapapplication.databinding.RainfalForecastFragmentBinding;
import com.jalvevex.wegapapplication.databinding.RecommendDetailLayoutBinding;
import com.jalvevex.wegapapplication.databinding.SearchFragment1Binding;
import com.jalvevex.wegapapplication.databinding.SearchFragmentBinding;

/**
 * Maps generated data binding layouts between their root view tags, resource ids and binding
 * classes. The tag switch and the id switch list the same 37 layouts. A layout added to one must
 * be added to the other. Otherwise its tag resolves to an id that binds to null, or its id can
 * never be reached from a tag.
 */
class DataBinderMapper {
    static final int LAYOUT_COUNT = 15;
    // 14 or more: ViewDataBinding keeps each binding under the view tag key R.id.dataBinding.
    static final int TARGET_MIN_SDK = 19;

    /**
     * There are no instance fields to set up, so every instance answers the same way and one can
     * be shared.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the layout resource id for a root view tag, or 0 when the tag is null or not listed.
     */
    int getLayoutId(String tag) {
        // 0 is the no-layout answer. getDataBinder has no case for it, so it then returns null.
        int result = 0;
        // A String switch on null throws NullPointerException, so null has to be filtered out
        // before the switch.
        if (tag != null) {
            // Matching uses String.equals, so it is exact and case sensitive. Only the "_0" suffix
            // is listed. "layout/item_text_0" gives R.layout.item_text, while "layout/item_text"
            // or "layout/item_text_1" gives 0.
            switch (tag) {
                // Each case sets result and then breaks. A missing break would fall through into
                // the next case and overwrite result with another layout's id.
                case "layout/photo_viewer_layout_0":
                    result = R.layout.photo_viewer_layout;
                    break;
                case "layout/item_bookmark_0":
                    result = R.layout.item_bookmark;
                    break;
                case "layout/activity_reader_0":
                    result = R.layout.activity_reader;
                    break;
                case "layout/select_station_dialog_0":
                    result = R.layout.select_station_dialog;
                    break;
                case "layout/activity_module_0":
                    result = R.layout.activity_module;
                    break;
                case "layout/item_text_0":
                    result = R.layout.item_text;
                    break;
                case "layout/item_tour_0":
                    result = R.layout.item_tour;
                    break;
                case "layout/menu_bar_0":
                    result = R.layout.menu_bar;
                    break;
                case "layout/item_recommendation_0":
                    result = R.layout.item_recommendation;
                    break;
                case "layout/rainfal_forecast_fragment_0":
                    result = R.layout.rainfal_forecast_fragment;
                    break;
                case "layout/weather_fragment_0":
                    result = R.layout.weather_fragment;
                    break;
                case "layout/search_layout_0":
                    result = R.layout.search_layout;
                    break;
                case "layout/search_fragment_0":
                    result = R.layout.search_fragment;
                    break;
                case "layout/page_fragment_0":
                    result = R.layout.page_fragment;
                    break;
                case "layout/gap_module_fragment_0":
                    result = R.layout.gap_module_fragment;
                    break;
                case "layout/activity_search_0":
                    result = R.layout.activity_search;
                    break;
                case "layout/next_forecast_item_0":
                    result = R.layout.next_forecast_item;
                    break;
                // The tag, the resource name and the label in getDataBinder all spell this
                // bookmark_fagment. Only the binding class is spelled BookmarkFragmentBinding, so
                // a search by class name will not find this tag.
                case "layout/bookmark_fagment_0":
                    result = R.layout.bookmark_fagment;
                    break;
                case "layout/temp_map_layout_0":
                    result = R.layout.temp_map_layout;
                    break;
                case "layout/activity_home_0":
                    result = R.layout.activity_home;
                    break;
                case "layout/tour_fragment_0":
                    result = R.layout.tour_fragment;
                    break;
                case "layout/item_search_0":
                    result = R.layout.item_search;
                    break;
                case "layout/item_image_search_0":
                    result = R.layout.item_image_search;
                    break;
                case "layout/top_menu_reader_0":
                    result = R.layout.top_menu_reader;
                    break;
                case "layout/recommend_detail_layout_0":
                    result = R.layout.recommend_detail_layout;
                    break;
                case "layout/bottom_bar_reader_0":
                    result = R.layout.bottom_bar_reader;
                    break;
                case "layout/station_forecast_fragment_0":
                    result = R.layout.station_forecast_fragment;
                    break;
                case "layout/tour_detail_activity_0":
                    result = R.layout.tour_detail_activity;
                    break;
                case "layout/submodule_fragment_0":
                    result = R.layout.submodule_fragment;
                    break;
                // This is a separate tag from "layout/search_fragment_0". Because matching is
                // exact, neither one can catch the other.
                case "layout/search_fragment_1_0":
                    // The id found here leads getDataBinder to SearchFragment1Binding, never to
                    // SearchFragmentBinding.
                    result = R.layout.search_fragment_1;
                    break;
                case "layout/activity_forecast_0":
                    result = R.layout.activity_forecast;
                    break;
                case "layout/activity_splash_0":
                    result = R.layout.activity_splash;
                    break;
                case "layout/item_reading_contius_0":
                    result = R.layout.item_reading_contius;
                    break;
                case "layout/select_module_dialog_0":
                    result = R.layout.select_module_dialog;
                    break;
                case "layout/setting_fragment_0":
                    result = R.layout.setting_fragment;
                    break;
                case "layout/item_station_0":
                    result = R.layout.item_station;
                    break;
                case "layout/item_sub_menu_0":
                    result = R.layout.item_sub_menu;
                    break;
            }
        }
        // A null tag and an unlisted tag both give 0, so a caller can't tell the two apart from
        // the result.
        return result;
    }

    /**
     * Creates the binding class that belongs to the given layout id. It attaches that class to an
     * already inflated view and passes bindingComponent through to its bind call. Any id not
     * listed, including 0, returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int localizedLayoutId) {
        // Stays null unless a case below assigns it, because the switch has no default branch.
        ViewDataBinding binding = null;
        // Case labels must be compile-time constants, so the R.layout fields used here must be
        // final. Two layouts sharing an id would fail to compile as duplicate labels.
        switch (localizedLayoutId) {
            // The cases are ordered by resource name only for reading. Each id matches at most one
            // case, so the order has no effect.
            case R.layout.activity_forecast: {
                // The class is chosen from the id alone, and the view is not checked here. The id
                // passed must therefore be the one the view was inflated from, or a different
                // binding class's bind receives it.
                binding = com.jalvevex.wegapapplication.databinding.ActivityForecastBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.activity_home: {
                binding = com.jalvevex.wegapapplication.databinding.ActivityHomeBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.activity_module: {
                binding = com.jalvevex.wegapapplication.databinding.ActivityModuleBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.activity_reader: {
                binding = com.jalvevex.wegapapplication.databinding.ActivityReaderBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.activity_search: {
                binding = com.jalvevex.wegapapplication.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.activity_splash: {
                binding = com.jalvevex.wegapapplication.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                break;
            }
            // This is the one label whose resource name and binding class name differ in spelling:
            // bookmark_fagment binds to BookmarkFragmentBinding.
            case R.layout.bookmark_fagment: {
                binding = com.jalvevex.wegapapplication.databinding.BookmarkFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.bottom_bar_reader: {
                binding = com.jalvevex.wegapapplication.databinding.BottomBarReaderBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.gap_module_fragment: {
                binding = com.jalvevex.wegapapplication.databinding.GapModuleFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_bookmark: {
                binding = com.jalvevex.wegapapplication.databinding.ItemBookmarkBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_image_search: {
                binding = com.jalvevex.wegapapplication.databinding.ItemImageSearchBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_reading_contius: {
                binding = com.jalvevex.wegapapplication.databinding.ItemReadingContiusBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_recommendation: {
                binding = com.jalvevex.wegapapplication.databinding.ItemRecommendationBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_search: {
                binding = com.jalvevex.wegapapplication.databinding.ItemSearchBinding.bind(view, bindingComponent);
                break;
            }
            // From here the binding classes are named through the imports, while the ones above
            // use full names. Either form works, but a new entry needs one of them.
            case R.layout.item_station: {
                // The layout item_station binds to StationItemBinding. Class names here don't
                // always follow the layout name, and the same holds for item_sub_menu, item_text
                // and item_tour, so a new entry must use the class generated for that layout.
                binding = StationItemBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_sub_menu: {
                binding = SubMenuItemBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_text: {
                binding = TextItemBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.item_tour: {
                binding = TourItemBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.menu_bar: {
                binding = MenuBarBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.next_forecast_item: {
                binding = NextForecastItemBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.page_fragment: {
                binding = PageFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.photo_viewer_layout: {
                binding = PhotoViewerLayoutBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.rainfal_forecast_fragment: {
                binding = RainfalForecastFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.recommend_detail_layout: {
                binding = RecommendDetailLayoutBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.search_fragment: {
                binding = SearchFragmentBinding.bind(view, bindingComponent);
                break;
            }
            // This is a different resource from R.layout.search_fragment, so the two labels never
            // collide, and each binds its own class.
            case R.layout.search_fragment_1: {
                binding = SearchFragment1Binding.bind(view, bindingComponent);
                break;
            }
            case R.layout.search_layout: {
                binding = SearchLayoutBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.select_module_dialog: {
                binding = SelectModuleDialogBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.select_station_dialog: {
                binding = SelectStationDialogBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.setting_fragment: {
                binding = SettingFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.station_forecast_fragment: {
                binding = StationForecastFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.submodule_fragment: {
                binding = SubmoduleFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.temp_map_layout: {
                binding = TempMapLayoutBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.top_menu_reader: {
                binding = TopMenuReaderBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.tour_detail_activity: {
                binding = TourDetailActivityBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.tour_fragment: {
                binding = TourFragmentBinding.bind(view, bindingComponent);
                break;
            }
            case R.layout.weather_fragment: {
                binding = WeatherFragmentBinding.bind(view, bindingComponent);
                break;
            }
        }
        // Callers must handle null, because an unlisted id leaves binding unset.
        return binding;
    }

    /**
     * Always returns null, for every layout id and views array. Only the single-view getDataBinder
     * above creates bindings.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The name of a BR id. BR holds only _all (0); any other id gives null.
     */
    String convertBrIdToString(int id) {
        // Compares against the BR constant rather than a literal, so it follows BR. With _all at
        // 0, an id of 0 gives "_all" and an id of 1 gives null.
        return id == com.jalvevex.wegapapplication.BR._all ? "_all" : null;
    }
}
