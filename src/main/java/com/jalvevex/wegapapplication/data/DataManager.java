/*
 * Joins the remote API, preference and local database contracts into one type, which
 * DataRepository implements by delegation.
 */
package com.jalvevex.wegapapplication.data;

import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.local.db.LocalDataSource;
import com.jalvevex.wegapapplication.data.local.prefs.PreferenceStore;

public interface DataManager extends ApiService, PreferenceStore, LocalDataSource {
}
