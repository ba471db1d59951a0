package com.jalvevex.wegapapplication.ui.search;

/**
 * @see SearchViewModel#setSearching(boolean)
 * @see SearchFragment#onSearchToggled(boolean)
 * @see com.jalvevex.wegapapplication.databinding.SearchFragment1Binding
 */
public interface SearchToggleListener {
    /**
     * isSearchingText is true for text search and false for image search.
     */
    void onSearchToggled(boolean isSearchingText);
}
