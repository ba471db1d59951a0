/*
 * The calls the bookmark presenter makes back into its screen: showing or removing rows, loading
 * state, navigation and delete confirmation.
 */
package com.jalvevex.wegapapplication.ui.bookmark;

import com.jalvevex.wegapapplication.data.remote.model.Page;

import java.util.List;

public interface BookmarkView {
    void removeBookmark(Page page);

    void showBookmarks(List<Page> pages);

    void showLoading(boolean state);

    void onMenuClick();

    void onSearchClick();

    void confirmDelete(Page page);
}
