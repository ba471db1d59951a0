/*
 * Shows a full-screen dialog with a transparent background. Its list shows the cached stations
 * through a StationListAdapter and passes a tapped row to an OnItemClickListener. The listener is
 * read only once, in onViewCreated, when it is handed to the new adapter. So setListener must run
 * before the view is created; a later call changes the field but not the adapter.
 */
package com.jalvevex.wegapapplication.ui.forecast.station;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.databinding.SelectStationDialogBinding;
import com.jalvevex.wegapapplication.share.DisplayUtils;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class SelectStationDialog extends DialogFragment {
    /**
     * Set in onCreateView and read in onViewCreated, so it is null until the view has been
     * inflated.
     */
    SelectStationDialogBinding binding;
    StationListAdapter stationAdapter;
    OnItemClickListener listener;

    public SelectStationDialog() {

    }

    public static SelectStationDialog newInstance() {
        Bundle args = new Bundle();
        SelectStationDialog fragment = new SelectStationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.select_station_dialog, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.stationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is built each time the view is created, and it takes the listener field as
        // it stands at that moment.
        stationAdapter = new StationListAdapter();
        stationAdapter.setOnItemClickListener(listener);
        binding.stationsList.setAdapter(stationAdapter);

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // full-screen dialog with a transparent background
        getDialog().getWindow().setLayout(DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()));
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
