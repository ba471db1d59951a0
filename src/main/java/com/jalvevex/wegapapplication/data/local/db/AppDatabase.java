/*
 * Room database that hands out one DAO per table group, while the concrete subclass builds the
 * schema and the DAOs. The getter names do not match their types: getPageItemDao returns PageDao
 * and getPageDao returns TopicDao.
 */
package com.jalvevex.wegapapplication.data.local.db;

import android.arch.persistence.room.RoomDatabase;

import com.jalvevex.wegapapplication.data.local.db.dao.ModuleDao;
import com.jalvevex.wegapapplication.data.local.db.dao.PageDao;
import com.jalvevex.wegapapplication.data.local.db.dao.SubmoduleDao;
import com.jalvevex.wegapapplication.data.local.db.dao.TopicDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ModuleDao getModuleDao();

    public abstract SubmoduleDao getSubModuleDao();

    public abstract PageDao getPageItemDao();

    public abstract TopicDao getPageDao();
}
