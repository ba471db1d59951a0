/*
 * Declares the blocking reads, bulk insert and delete-all for SubModule records, which
 * SubmoduleDaoImpl implements on Room.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import com.jalvevex.wegapapplication.data.remote.model.SubModule;

import java.util.List;

public interface SubmoduleDao {

    List<SubModule> getByModuleId(int moduleId);

    void deleteAll();

    void insertAll(List<SubModule> subModules);

    SubModule getById(int submoduleId);

    SubModule getByPage(int pageIndex);
}
