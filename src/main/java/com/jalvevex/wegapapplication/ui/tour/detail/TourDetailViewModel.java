/*
 * Holds the tour detail screen's state as two observable fields, the toolbar title and the
 * selected Guide, which setTitle and setTour fill. Both toolbar icons are 0, and menu and search
 * clicks are ignored.
 */
package com.jalvevex.wegapapplication.ui.tour.detail;

import android.databinding.ObservableField;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.Guide;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;

public class TourDetailViewModel extends BaseViewModel<Object> implements ToolbarConfig {

    public ObservableField<String> title = new ObservableField<>();
    /**
     * Stays null until setTour runs, and setTour may itself store null when the Intent has no tour
     * extra.
     */
    public ObservableField<Guide> tour = new ObservableField<>();

    public TourDetailViewModel(DataManager dataManager, Adapter adapter) {
        super(dataManager, adapter);
    }

    public void setTour(Guide guide) {
        this.tour.set(guide);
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
