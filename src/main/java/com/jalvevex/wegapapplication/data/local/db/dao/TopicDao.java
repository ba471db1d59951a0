/*
 * Declares access to Item records: two Flowable streams taking an id and filter string, a list by
 * sub-module id, bulk insert and clear.
 */
package com.jalvevex.wegapapplication.data.local.db.dao;

import com.jalvevex.wegapapplication.data.remote.model.Item;

import java.util.List;

public interface TopicDao {

    io.reactivex.Flowable<List<Item>> observeTopics(String subModuleId, String filter);

    List<Item> getTopicsByModule(int subModuleId);

    void clearTopics();

    void insertTopics(List<Item> item);

    io.reactivex.Flowable<List<Item>> observeFilteredTopics(String moduleId, String filter);

}
