package com.jalvevex.wegapapplication.data.local.db;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;

import java.util.List;

public interface LocalDataSource {

    /**
     * In LocalRepository this returns only bookmarked pages, each with its items attached.
     */
    List<Page> getAllSubModules();

    void insertSubModule(Page subModule);

    List<Page> getSubModulesInRange(int start, int end);

    /**
     * In LocalRepository this deletes nothing. It reports whether every page in the inclusive
     * range start..end is stored.
     */
    boolean deletePagesInRange(int start, int end);

    boolean saveModules(List<Module> guidelineList);

    boolean saveSubModules(List<Page> subModules);

    Module getModuleById(int id);

    SubModule getSubModuleRecord(int page);
    SubModule getPageRecord(int page);

    Page getSubModule(int subModuleId);

    Observable<List<Module>> getAllModules();

    /**
     * In LocalRepository only the module table is checked.
     */
    boolean isDatabaseEmpty();

    Flowable<List<Item>> searchPagesLive(String text, String module);

    Flowable<List<Item>> searchPages(String text, String module);

    void clearAll();

    boolean hasSubModules();
}
