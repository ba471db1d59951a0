/*
 * Supplies the rows for SelectStationDialog, using item_station at every position and taking its
 * items from DataCache when constructed.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.ui.search2.BaseAdapter;

import java.util.List;

public class StationListAdapter extends BaseAdapter<Station> {

    public StationListAdapter() {
        // Read once here, so a list stored under this key after construction does not reach this
        // adapter.
        items = (List<Station>) DataCache.getInstance().get("data_station_list");
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_station;
    }
}
