/*
 * Declares page storage: bookmark count and list, lookup by page index, range query and count,
 * single update, bulk insert, clear-all.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import com.jalvevex.wegapapplication.data.remote.model.Page;

import java.util.List;

public interface PageDao {

    int countBookmarks();

    Page getPage(int pageIndex);

    List<Page> getPagesBetween(int start, int end);

    void updatePage(Page page);

    void insertPages(List<Page> pages);

    int countPagesBetween(int start, int end);

    List<Page> getBookmarks();

    void deleteAll();

}
