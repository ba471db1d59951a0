/*
 * View model for the settings screen, exposing observable fields for data binding. The font size
 * is read from DataManager at construction, and new sizes are written straight back to it. The
 * title, app version, language index and contact action are delegated to the SettingView passed in
 * through setData, so those calls need setData to have run first. As toolbar config it returns 0
 * for both icons and ignores both clicks.
 */
package com.jalvevex.wegapapplication.ui.setting;

import android.databinding.ObservableField;
import android.util.Log;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;

public class SettingPresenter extends BaseViewModel<SettingView> implements ToolbarConfig {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> appVersion = new ObservableField<>();
    /**
     * Holds the size read in the constructor. changeHandbookFontSize writes only to DataManager
     * and leaves this field unchanged.
     */
    public ObservableField<String> fontSize = new ObservableField<>();

    public SettingPresenter(DataManager dataManager, Adapter compositeDisposable) {

        super(dataManager, compositeDisposable);
        fontSize.set(getDataManager().getHandbookFontSize());
    }

    public void changeHandbookFontSize(String newValue) {
        Log.d(tag, "changeHandbookFontSize");
        getDataManager().setHandbookFontSize(newValue);
    }


    @Override
    public int getSearchIcon() {
        return 0;
    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public int getMenuIcon() {
        return 0;
    }

    @Override
    public void onMenuClick() {

    }

    public String loadAppVersion() {
        // Stores the view's version in appVersion for binding and also returns it.
        appVersion.set(getData().getAppVersion());
        return appVersion.get();
    }

    @Override
    public ObservableField<String> getTitle() {
        // Refreshes the field from the view on each call and returns the same ObservableField
        // instance.
        title.set(getData().getTitle());
        return title;
    }
    public int getFontSizeIndex() {
        return getDataManager().getFontSizeIndex();
    }

    public int getLanguageIndex() {
        return getData().getLanguageIndex();
    }
    /**
     * Only logs the click.
     */
    public void onTermOfUseClick() {
        Log.d(tag, "openTermOfUse");
    }

    public void onContactUsClick() {
        Log.d(tag, "contactUs");
        getData().contactUs();
    }

}
