package com.jalvevex.wegapapplication.data.local.db;

import b.b.d_2;
import b.b.h_2;

import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.data.model.db.Module;
import com.jalvevex.wegapapplication.data.model.db.Page;
import com.jalvevex.wegapapplication.data.model.db.SubModule;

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

    h_2<List<Module>> getAllModules();

    /**
     * In LocalRepository only the module table is checked.
     */
    boolean isDatabaseEmpty();

    d_2<List<Item>> searchPagesLive(String text, String module);

    d_2<List<Item>> searchPages(String text, String module);

    void clearAll();

    boolean hasSubModules();
}
