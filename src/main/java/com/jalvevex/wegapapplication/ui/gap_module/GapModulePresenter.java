/*
 * The view model behind the module list screen. It holds the toolbar title and the icon choice
 * and, in loadModules, fetches the modules for the view's language. The request runs on the io
 * scheduler and its callbacks on the main thread. On success it caches the list, records the
 * server version, shows the list, clears the stored data and page index, saves the modules in a
 * background task and clears the image memory cache. The view is reached through getData(), so
 * setData and setApiService must both be called before loadModules.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import android.databinding.ObservableField;
import android.os.AsyncTask;
import android.util.Log;

import io.reactivex.Observable;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.share.adapter.ServiceSubscriber;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;

public class GapModulePresenter extends BaseViewModel<GapModuleView> implements ToolbarConfig {

    /**
     * Observable, so views bound to it follow each setTitle. getTitle returns this same instance.
     */
    public ObservableField<String> title = new ObservableField<>();

    private ApiService apiService;

    public GapModulePresenter(DataManager mDataManager, Adapter adapter) {
        super(mDataManager, adapter);
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public void setTitle(String name) {
        this.title.set(name);
    }

    @Override
    public int getSearchIcon() {
        return 0;
    }

    @Override
    public int getMenuIcon() {
        // Outside HomeActivity the menu button shows a close icon. There, onMenuClick finishes the
        // whole activity.
        return getData().isHomeScreen() ? 0 : R.drawable.ic_close;
    }

    @Override
    public void onSearchClick() {
    }

    @Override
    public void onMenuClick() {
        // navigateBack closes either the fragment or its host activity, depending on where the
        // fragment sits.
        getData().navigateBack();
    }

    public void loadModules() {

        // Because of observeOn below, both callbacks run on the main thread, so they may update
        // the adapter and the Glide memory cache directly.
        ServiceSubscriber<ModulesResponse> subscriber = new ServiceSubscriber<ModulesResponse>() {
            @Override
            public void onSuccess(final ModulesResponse mRes) {
                Log.d(tag, "onSuccess:  version = " + mRes.getVersion());
                // Save response to cache
                DataCache.getInstance().put("module_list", mRes.getData());

                getDataManager().setServerVersion(mRes.getVersion());

                // Report view to show data
                getData().showModules(mRes.getData());
                getData().setLoading(false);

                // Delete all old page in database
                Log.d(tag, "Delete old database");
                getDataManager().clearAll();
                // The wipe and the reset happen here, before the save task is started, so the new
                // modules are written only after the old data was removed.
                getDataManager().setPageIndex(0);

                // Save data to database
                new SaveModulesTask().execute(mRes);

                // clear image cache
                getData().clearImageCache();
            }

            @Override
            public void onError(Throwable t) {
                // Logged and the loading dialog closed; cache, store and list stay as they were.
                Log.e(tag, "onError: " + t.getMessage());
                getData().setLoading(false);
            }
        };

        // The view's current language is the request parameter, so the list comes in that
        // language.
        Observable<ModulesResponse> request = apiService.getGuidelineInfo(getData().getLanguage());

        // The network call runs on an io thread and its result is delivered on the Android main
        // thread.
        request = request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // The subscription is kept in getDisposables() together with the presenter's other
        // subscriptions.
        getDisposables().add(request.subscribeWith(subscriber));
        // The loading indicator turns on after subscribing and turns off in onSuccess or onError.
        getData().setLoading(true);
    }

    /**
     * Writes the modules of the single response passed to execute off the main thread. Being an
     * inner class, it keeps a reference to this presenter while it runs.
     */
    class SaveModulesTask extends AsyncTask<ModulesResponse, Integer, Void> {

        @Override
        protected Void doInBackground(ModulesResponse... params) {
            Log.d(tag, "doInBackground: save mudule into DB");
            getDataManager().saveModules(params[0].getData());
            return null;
        }
    }

    @Override
    public ObservableField<String> getTitle() {
        return title;
    }
}
