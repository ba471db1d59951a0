/*
 * Contract for the on-device store of guideline modules, submodules, pages and their items. It
 * covers saving downloaded content, reading pages by number, range or bookmark, searching items as
 * reactive streams, and wiping everything.
 */
package com.jalvevex.wegapapplication.data.local.db;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;

import java.util.List;

public interface LocalDataSource {

    List<Page> getBookmarkedPages();

    void updatePage(Page page);

    List<Page> getPagesInRange(int start, int end);

    /**
     * True when every page in the inclusive range start..end is stored.
     */
    boolean hasPagesInRange(int start, int end);

    boolean saveModules(List<Module> guidelineList);

    boolean savePages(List<Page> pages);

    Module getModuleById(int id);

    /**
     * In LocalRepository, getSubModuleRecord passes its argument to the submodule lookup by id,
     * while getSubModuleByPage uses the lookup by page.
     */
    SubModule getSubModuleRecord(int page);
    SubModule getSubModuleByPage(int page);

    Page getPage(int pageIndex);

    Observable<List<Module>> getAllModules();

    boolean isDatabaseEmpty();

    Flowable<List<Item>> searchPagesLive(String text, String module);

    Flowable<List<Item>> searchPages(String text, String module);

    void clearAll();

    boolean hasBookmarks();
}
