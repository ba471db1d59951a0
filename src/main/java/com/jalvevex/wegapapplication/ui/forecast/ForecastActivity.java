/*
 * Shows one forecast screen. onCreate reads the forecast_type extra, showFragment puts the
 * matching fragment into containerForecast, and initComponent then binds that fragment's view
 * model to the activity's layout binding. The chosen type is kept in forecastType so a title click
 * can open SelectModuleDialog for it. forecastOptionVisible is an observable flag the layout can
 * read. It is set true only for types 102 and 103, which also bind the activity itself.
 */
package com.jalvevex.wegapapplication.ui.forecast;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.RainfallForecastFragment;
import com.jalvevex.wegapapplication.ui.forecast.map.ForecastDetailFragment;
import com.jalvevex.wegapapplication.ui.forecast.station.StationForecastFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseFragment;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog;

public class ForecastActivity extends BaseActivity {

    /**
     * Fragment in containerForecast. showFragment sets it, or after recreation initComponent looks
     * it up.
     */
    private BaseFragment currentFragment;

    /**
     * Type last passed to showFragment, or zero before that. It is handed to SelectModuleDialog on
     * a title click.
     */
    private int forecastType;

    public ObservableField<Boolean> forecastOptionVisible = new ObservableField<>(false);


    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forecast;
    }

    // binds the current fragment's view model to binding variable 8
    public void initComponent() {
        // A fragment restored with a recreated activity calls this before showFragment has run,
        // so currentFragment is then taken from the container.
        if (currentFragment == null)
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.containerForecast);
        // Needs a fragment in the container, so it fails with a NullPointerException if
        // showFragment never ran and nothing was restored, for example when onCreate found no
        // extras.
        getBinding().setVariable(8, currentFragment.createViewModel());
    }

    @Override
    public void initViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras no fragment is shown and forecastOptionVisible keeps its initial false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing key yields 0.
            int forecastType = getIntent().getIntExtra("forecast_type", 0);
            showFragment(forecastType, true);
            // the detail forecast types show the module option and bind this activity as variable 7
            if ((forecastType == 102) || (forecastType == 103)) {
                forecastOptionVisible.set(true);
                getBinding().setVariable(7, this);

            } else {
                forecastOptionVisible.set(false);
            }
        }
    }

    private void showFragment(int forecastType, boolean isReplaced) {
        // The type is stored before the early return, so a title click still opens the dialog for
        // the right type when a restored fragment is kept.
        this.forecastType = forecastType;
        // a recreated activity keeps the fragment restored from its saved state
        if (getSupportFragmentManager().findFragmentById(R.id.containerForecast) != null) return;
        BaseFragment fragment = null;
        switch (forecastType) {
            case 100:
                fragment = StationForecastFragment.newInstance();
                break;
            case 102:
                fragment = ForecastDetailFragment.newInstance(102);
                break;
            case 103:
                fragment = ForecastDetailFragment.newInstance(103);
                break;
            case 104:
                fragment = RainfallForecastFragment.newInstance();
                break;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When true, the fragment is added to the container; when false, it replaces whatever the
        // container holds. onCreate always passes true.
        if (isReplaced) {
            transaction.add(R.id.containerForecast, fragment);
        } else {
            transaction.replace(R.id.containerForecast, fragment);
        }

        // commit only schedules the transaction, so the fragment is not yet in the container;
        // currentFragment is assigned directly instead of being looked up.
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * This overloads, not overrides, Activity.setTitle(CharSequence). A String argument picks this
     * version, which writes to the titleForecast view instead of the window title.
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.titleForecast);
        tvTitle.setText(title);
    }

    public void actionBackClick(View v) {
        finish();
    }

    public void actionTitleClick(View v) {
        SelectModuleDialog dialog = SelectModuleDialog.newInstance(forecastType);
        dialog.show(getSupportFragmentManager(), "SelectModuleDialog");
    }
}
