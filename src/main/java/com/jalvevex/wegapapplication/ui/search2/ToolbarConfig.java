/*
 * What a view model gives a toolbar: an observable title, search and menu icon resource ids, and
 * handlers for their clicks.
 */
package com.jalvevex.wegapapplication.ui.search2;

import android.databinding.ObservableField;

public interface ToolbarConfig {
    ObservableField<String> getTitle();
    int getSearchIcon();
    int getMenuIcon();
    void onSearchClick();
    void onMenuClick();
}
