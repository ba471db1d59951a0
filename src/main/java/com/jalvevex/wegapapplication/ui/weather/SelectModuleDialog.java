/*
 * Full-screen dialog listing forecast kinds. The layout's clicks reach onItemClick through the
 * binding's presenter variable. newInstance stores the forecast type already on screen, and a
 * click dismisses the dialog and maps the clicked view id to a type code. It then starts
 * ForecastActivity with that code, unless the code matches the stored type. WeatherFragment passes
 * -1, which matches none of the four codes, so any choice made from there opens a forecast.
 */
package com.jalvevex.wegapapplication.ui.weather;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.databinding.SelectModuleDialogBinding;
import com.jalvevex.wegapapplication.share.DisplayUtils;
import com.jalvevex.wegapapplication.ui.forecast.ForecastActivity;

import android.databinding.DataBindingUtil;

public class SelectModuleDialog extends DialogFragment {

    private final String TAG = getClass().getSimpleName();

    private SelectModuleDialogBinding binding;

    public static SelectModuleDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("forecast_type", type);
        SelectModuleDialog fragment = new SelectModuleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.select_module_dialog, container, false);
        // Binds this dialog as the presenter variable so that layout clicks call onItemClick.
        binding.setPresenter(this);
        return binding.getRoot();
    }

    public void onItemClick(View view){
        Log.d(TAG, "clickItem: " + view.getId());
        dismiss();

        // Falls back to 0 when no type was stored.
        int type = getArguments().getInt("forecast_type", 0);

        // Opens the chosen forecast unless it is the one already shown
        Intent forecastIntent = new Intent(getActivity(), ForecastActivity.class);
        switch (view.getId()){
            case R.id.stationForecast:
                // Example: with a stored type of 100, tapping stationForecast dismisses and
                // returns without starting anything, while tapping temperature starts
                // ForecastActivity with 103.
                if (type != 100) {
                    forecastIntent.putExtra("forecast_type", 100);
                } else {
                    return;
                }
                break;
            case R.id.rainfallMap:
                if (type != 102) {
                    forecastIntent.putExtra("forecast_type", 102);
                } else {
                    return;
                }
                break;
            case R.id.temperature:
                if (type != 103) {
                    forecastIntent.putExtra("forecast_type", 103);
                } else {
                    return;
                }
                break;
            case R.id.climRainfall:
                if (type != 104) {
                    forecastIntent.putExtra("forecast_type", 104);
                } else {
                    return;
                }
                break;
        }

        // A view id outside the four cases still reaches here and starts ForecastActivity with no
        // forecast_type extra.
        forecastIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(forecastIntent);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Makes the dialog screen-sized with a transparent window background, as
        // RecommendationDialog does.
        dialog.getWindow().setLayout(DisplayUtils.getScreenWidth(getContext()),DisplayUtils.getScreenHeight(getContext()));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
