/*
 * Declares module storage: look up one module by id, list all modules, insert a list of modules,
 * and delete every module.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import com.jalvevex.wegapapplication.data.remote.model.Module;

import java.util.List;

public interface ModuleDao {

    Module getModule(int moduleId);

    List<Module> getAllModules();

    void insertModules(List<Module> module);

    void deleteAll();

}
