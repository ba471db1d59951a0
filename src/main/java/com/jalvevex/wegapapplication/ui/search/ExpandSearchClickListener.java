/*
 * Click listener that expands the search fragment's SearchView when it is tapped.
 */
package com.jalvevex.wegapapplication.ui.search;

import android.view.View;

import com.jalvevex.wegapapplication.databinding.SearchFragment1Binding;

final class ExpandSearchClickListener implements View.OnClickListener {

    private final SearchFragment fragment;

    private ExpandSearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchFragment fragment) {
        return new ExpandSearchClickListener(fragment);
    }

    /**
     * setIconified(false) opens the collapsed search field. The binding is fetched on each click,
     * so it must still exist when the click arrives.
     */
    @Override
    public void onClick(View view) {
        ((SearchFragment1Binding) fragment.getBinding()).searchView.setIconified(false);
    }
}
