/*
 * Detail screen for one tour. onCreate takes the Guide that TourFragment put in the Intent under
 * "ItemTourModel", stores it in viewModel4, then sets the view model's data and title.
 * createViewModel hands viewModel4 to BaseActivity, and initViews injects viewModel4.
 */
package com.jalvevex.wegapapplication.ui.tour.detail;

import android.os.Bundle;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Guide;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

public class TourDetailActivity extends BaseActivity {

    TourDetailViewModel viewModel4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel4 is assigned only by the injection in initViews, so that must have run by now;
        // a missing extra stores a null tour.
        if (getIntent() != null) {
            Guide tour = (Guide) getIntent().getSerializableExtra("ItemTourModel");
            viewModel4.setTour(tour);
        }
        viewModel4.setData(this);
        viewModel4.setTitle(getString(R.string.tour_screen_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tour_detail_activity;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    public TourDetailViewModel initComponent() {
        return viewModel4;
    }

    @Override
    public BaseViewModel createViewModel() {
        return initComponent();
    }

    @Override
    public void initViews() {
        getComponent().inject(this);
    }
}
