/*
 * View model for the tour list: it holds the toolbar title as an observable field and loads tours
 * from a bundled JSON asset chosen by the device language. loadTours reads the asset through
 * CommonUtils, parses it with Gson into a Guide array and returns it as a fixed-size list. Both
 * toolbar icons are 0, and menu and search clicks do nothing.
 */
package com.jalvevex.wegapapplication.ui.tour;

import android.content.Context;
import android.databinding.ObservableField;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.Guide;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TourViewModel extends BaseViewModel<Object> implements ToolbarConfig{

    public ObservableField<String> title = new ObservableField<>();

    public TourViewModel(DataManager dataManager, Adapter adapter) {
        super(dataManager, adapter);
    }

    public List<Guide> loadTours(Context context) {
        // Stays null and is returned as null when reading the asset throws IOException.
        List<Guide> tours = null;
        String assetName;
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // Vietnamese locale reads tour_vi.json, any other reads tour.json
        assetName = lang.equals("vi") ? "tour_vi.json" : "tour.json";
        try {
            String jsonString = CommonUtils.readAssetText(context, assetName);
            Gson gson = new GsonBuilder().create();
            // If Gson yields null, for example for JSON null, Arrays.asList throws
            // NullPointerException, which the IOException catch does not handle.
            Guide[] list = gson.fromJson(jsonString, Guide[].class);
            // The list is backed by the array, so set works but add and remove throw
            // UnsupportedOperationException.
            tours = Arrays.asList(list);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tours;
    }

    public void setTitle(String title1) {
        this.title.set(title1);
    }

    @Override
    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public int getMenuIcon() {
        return 0;
    }

    @Override
    public int getSearchIcon() {
        return 0;
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onSearchClick() {

    }
}
