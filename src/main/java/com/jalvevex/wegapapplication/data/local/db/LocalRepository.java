/*
 * Implements the local store on top of the Room database by combining its DAOs. Writes stamp each
 * child row with its parent's key before insert: submodules get their module id and color, and
 * items get their page number. Reads reverse this by loading pages or modules first and then
 * attaching children fetched by that same key, one query per parent. Searches are delegated to the
 * item DAO as Flowables.
 */
package com.jalvevex.wegapapplication.data.local.db;

import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;

import java.util.List;
import java.util.concurrent.Callable;

public class LocalRepository implements LocalDataSource {

    /**
     * Every method works through this database's DAO getters, where getPageItemDao serves pages
     * and getPageDao serves items.
     */
    private final AppDatabase database;

    public LocalRepository(AppDatabase database) {
        this.database = database;
    }

    @Override
    public Flowable<List<Item>> searchPages(String text, String module) {
        // TextUtils.isEmpty covers both null and "", so without a module the result completes at
        // once with no list instead of running a query.
        if (TextUtils.isEmpty(module)) {
            return Flowable.empty();
        } else {
            return database.getPageDao().observeTopics(text, module);
        }
    }

    public List<SubModule> getSubModulesByModule(int moduleId) {
        return database.getSubModuleDao().getByModuleId(moduleId);
    }

    @Override
    public List<Page> getPagesInRange(int start, int end) {
        List<Page> pages = database.getPageItemDao().getPagesBetween(start, end);
        // Items are looked up by the page number, the same value that savePages stamps with
        // setPosition.
        for (Page page : pages) {
            page.setItems(database.getPageDao().getTopicsByModule(page.getPage()));
        }
        return pages;
    }

    @Override
    public void updatePage(Page page) {
        database.getPageItemDao().updatePage(page);
    }

    @Override
    public boolean saveModules(List<Module> guidelineList) {
        database.getModuleDao().insertModules(guidelineList);
        // Modules go in first. Then each module's submodules get the module id through setPosition
        // and the module's color before being inserted, so getSubModules() must be non-null.
        for (int i = 0; i < guidelineList.size(); i++) {
            for (SubModule subModule : guidelineList.get(i).getSubModules()) {
                subModule.setPosition(guidelineList.get(i).getId());
                subModule.setColor(guidelineList.get(i).getColor());
            }
            database.getSubModuleDao().insertAll(guidelineList.get(i).getSubModules());
        }

        // Returns true whenever the loop finishes, because nothing here checks the results of the
        // inserts.
        return true;
    }

    @Override
    public Flowable<List<Item>> searchPagesLive(String text, String module) {
        // Unlike searchPages, an empty or null module is passed straight to the query.
        return database.getPageDao().observeFilteredTopics(text, module);
    }

    @Override
    public Page getPage(int pageIndex) {
        Page page = database.getPageItemDao().getPage(pageIndex);
        if (page != null) {
            page.setItems(database.getPageDao().getTopicsByModule(page.getPage()));
        }
        return page;
    }

    @Override
    public boolean hasPagesInRange(int start, int end) {
        // Compares the stored count with the size of the inclusive range. For example, start 3 and
        // end 7 need exactly 5 pages.
        return database.getPageItemDao().countPagesBetween(start, end) == end - start + 1;
    }

    @Override
    public boolean savePages(List<Page> pages) {
        // Each item is stamped with its page number before insert, and getItems() must be
        // non-null. A failed insert throws, so reaching the end means the pages are saved.
        database.getPageItemDao().insertPages(pages);
        for (Page page : pages) {
            for (Item topic : page.getItems()) {
                topic.setPosition(page.getPage());
            }
            database.getPageDao().insertTopics(page.getItems());
        }
        return true;
    }

    @Override
    public SubModule getSubModuleRecord(int page) {
        return database.getSubModuleDao().getById(page);
    }

    @Override
    public Observable<List<Module>> getAllModules() {
        // fromCallable defers the reads until subscription, runs them on the subscribing
        // scheduler, and delivers any thrown exception as onError.
        return Observable.fromCallable(new Callable<List<Module>>() {
            @Override
            public List<Module> call() throws Exception {
                List<Module> modules = database.getModuleDao().getAllModules();

                for (Module module : modules) {
                    module.setSubModules(getSubModulesByModule(module.getId()));
                }
                return modules;
            }
        });
    }

    @Override
    public SubModule getSubModuleByPage(int pageId) {
        return database.getSubModuleDao().getByPage(pageId);
    }

    @Override
    public boolean isDatabaseEmpty() {
        // Looks only at the module table, so pages or items stored without modules still count as
        // empty.
        return database.getModuleDao().getAllModules().isEmpty();
    }

    @Override
    public Module getModuleById(int id) {
        Module module = database.getModuleDao().getModule(id);
        module.setSubModules(getSubModulesByModule(id));
        return module;
    }

    @Override
    public List<Page> getBookmarkedPages() {
        List<Page> pages = database.getPageItemDao().getBookmarks();
        for (Page page : pages) {
            page.setItems(database.getPageDao().getTopicsByModule(page.getPage()));
        }
        return pages;
    }

    @Override
    public boolean hasBookmarks() {
        return database.getPageItemDao().countBookmarks() > 0;
    }

    @Override
    public void clearAll() {
        database.getPageDao().clearTopics();
        database.getPageItemDao().deleteAll();
        database.getSubModuleDao().deleteAll();
        database.getModuleDao().deleteAll();
    }

}
