/*
 * Loads the module list for the splash screen. fetchModules asks the API for it in the app's
 * language; on success it puts the list in DataCache under "module_list" and signals the view
 * through setupBinding. On a network error it falls back to modules stored in the local database.
 * When the server reports a version different from the stored one, the database is cleared and
 * refilled in the background. setApiService must be called before fetchModules.
 */
package com.jalvevex.wegapapplication.ui.splash;

import android.os.AsyncTask;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.data.remote.response.ModulesResponse;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.share.DataCache;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.share.adapter.ServiceSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SplashPresenter extends BaseViewModel<SplashView> {
    private ApiService apiService;

    public SplashPresenter(DataManager componentRepository, Adapter appDataRepository) {
        super(componentRepository, appDataRepository);
    }

    /**
     * Reads stored modules only when the database is not empty, and reports them through the same
     * cache key and view callback as a network success, so the view does not see which source was
     * used.
     */
    private void loadModulesFromDb(){
        boolean isDataExist = !getDataManager().isDatabaseEmpty();
        Log.d(tag, "loadModulesApp: isDataExist = " + isDataExist);

        if(isDataExist){
            getDataManager().getAllModules()
                    .subscribe(new Consumer<List<Module>>() {
                        @Override
                        public void accept(List<Module> modules) throws Exception {
                            Log.d(tag, "loadModulesApp: Load module from db Finished!");
                            DataCache.getInstance().put("module_list", modules);
                            getData().setupBinding();
                        }
                    });
        }else{
            Log.e(tag, "Did not get data");
        }
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public void fetchModules(){
        ServiceSubscriber<ModulesResponse> subscriber = new ServiceSubscriber<ModulesResponse>() {
            @Override
            public void onSuccess(ModulesResponse response) {
                Log.d(tag, "onSuccess:  version = " + response.getVersion());
                DataCache.getInstance().put("module_list", response.getData());
                getData().setupBinding();

                // setupBinding has already run above, so navigation does not wait for this version
                // check or the save below.
                if(getDataManager().isServerVersionChanged(response.getVersion())) {
                    getDataManager().setServerVersion(response.getVersion());
                    Log.d(tag, "Delete old database");
                    getDataManager().clearAll();
                    getDataManager().setPageIndex(0);
                    // execute returns at once, and the next line clears Glide's memory cache
                    // without waiting for the write to finish.
                    new SaveModulesTask().execute(response);
                    getData().onDataSaved();
                }else{
                    Log.d(tag, "Is not any changes from server");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(tag, "onError: " + e.getMessage());
                loadModulesFromDb();
            }
        };
        // The app's language is sent with the request.
        Observable<ModulesResponse> observable = apiService.getGuidelineInfo(getData().getLanguage());
        // The request runs on an IO thread and its callbacks on the main thread, so setupBinding
        // can touch the activity.
        observable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The subscription is kept in the presenter's disposables.
        getDisposables().add(observable.subscribeWith(subscriber));
    }

    class SaveModulesTask extends AsyncTask<ModulesResponse, Void, Void> {
        @Override
        protected Void doInBackground(ModulesResponse... modulesResponse) {
            Log.d(tag, "doInBackground: save mudule into DB");
            // Only the first argument is used; execute is given exactly one response.
            getDataManager().saveModules(modulesResponse[0].getData());
            return null;
        }
    }
}
