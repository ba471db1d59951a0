package com.jalvevex.wegapapplication.ui.weather;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.ui.search2.BaseAdapter;

import java.util.List;

public class NextForecastAdapter extends BaseAdapter<Forecast> {
    public NextForecastAdapter(List<Forecast> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.next_forecast_item;
    }

    /**
     * The first list is adopted by reference. After that only the contents are replaced, and null
     * input keeps the current items. notifyDataSetChanged runs in every case.
     */
    public void setItems(List<Forecast> forecasts) {
        if(items == null) {
            items = forecasts;
        } else {
            if(forecasts != null) {
                items.clear();
                items.addAll(forecasts);
            }
        }

        notifyDataSetChanged();
    }
}
