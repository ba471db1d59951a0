/*
 * Holds the search mode flag and lets the UI flip it. setSearching stores the new mode, then
 * notifies the SearchToggleListener held as the view model's data, which SearchFragment registers
 * through setData.
 */
package com.jalvevex.wegapapplication.ui.search;

import android.databinding.ObservableField;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;

public class SearchViewModel extends BaseViewModel<SearchToggleListener> {

    public ObservableField<Boolean> isSearching = new ObservableField<>();

    public SearchViewModel(DataManager dataManager, Adapter adapterConfig) {
        super(dataManager, adapterConfig);
        isSearching.set(true);
    }

    public SubModule getSubModule(int page){
        return getDataManager().getSubModuleByPage(page);
    }

    /**
     * The flag is set before the callback because the search that onSearchToggled starts reads it.
     */
    public void setSearching(boolean isSearchingText){
        isSearching.set(isSearchingText);
        getData().onSearchToggled(isSearchingText);
    }
}
