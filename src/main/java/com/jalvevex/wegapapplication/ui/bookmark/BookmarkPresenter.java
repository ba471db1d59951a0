/*
 * View model for the bookmark screen. It loads bookmarked pages on a background thread, clears a
 * page's bookmark flag and stores the page, and supplies the toolbar's title, icons and click
 * handlers. Nearly every action passes through to the BookmarkView given by setData, so setData
 * must be called before any of them.
 */
package com.jalvevex.wegapapplication.ui.bookmark;

import android.databinding.ObservableField;
import android.os.AsyncTask;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.Marker;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;

import java.util.List;

public class BookmarkPresenter extends BaseViewModel<BookmarkView> implements ToolbarConfig, Marker {
    public ObservableField<String> title = new ObservableField<>();
    public BookmarkPresenter(DataManager repository, Adapter scheduler) {
        super(repository, scheduler);
        // Exposed through getTitle as the toolbar title.
        title.set("Bookmark");
    }

    public SubModule getBookmark(int position) {
        // BookmarkFragment passes a sub-module id here, not a list position.
        return getDataManager().getSubModuleRecord(position);
    }

    public void removeBookmark(Page page) {
        page.setFlagged(false);
        // The flag is cleared and the page stored before the view drops the row, so the shown list
        // matches the stored state.
        getDataManager().updatePage(page);
        getData().removeBookmark(page);
    }

    public void confirmDelete(Page page) {
        getData().confirmDelete(page);
    }

    @Override
    public int getSearchIcon() {
        return R.drawable.ic_search_white_24dp;
    }

    @Override
    public void onMenuClick() {
        getData().onMenuClick();
    }

    @Override
    public void onSearchClick() {
        getData().onSearchClick();
    }

    @Override
    public int getMenuIcon() {
        return R.drawable.ic_menu;
    }

    public void loadBookmarks() {
        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
        // thread, so the loading dialog appears before the query and the rows are shown before the
        // dialog is hidden.
        new AsyncTask<Void, Void, List<Page>>() {
            @Override
            protected List<Page> doInBackground(Void... voids) {
                return getDataManager().getBookmarkedPages();
            }

            @Override
            protected void onPostExecute(List<Page> pages) {
                super.onPostExecute(pages);
                getData().showBookmarks(pages);
                getData().showLoading(false);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getData().showLoading(true);
            }
        }.execute();
    }

    @Override
    public ObservableField<String> getTitle() {
        return title;
    }
}
