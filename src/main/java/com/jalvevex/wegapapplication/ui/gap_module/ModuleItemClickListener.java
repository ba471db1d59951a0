/*
 * Click handler for one row, created on each bind. It forwards that row's Module to whatever
 * listener the adapter holds at the moment of the tap.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import android.util.Log;
import android.view.View;

import com.jalvevex.wegapapplication.data.remote.model.Module;

final class ModuleItemClickListener implements View.OnClickListener {

    private final ModuleAdapter adapter;
    private final Module item;

    private ModuleItemClickListener(ModuleAdapter adapter, Module item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(ModuleAdapter adapter, Module item) {
        return new ModuleItemClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {

        Log.d(adapter.tag, "onItemClick: ");
        // The listener is read at click time, so one set after binding still receives the tap. If
        // no listener is set, the tap is only logged.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }
}
