/*
 * Callbacks the settings presenter makes into its screen for the title, app version, language
 * index and contact action.
 */
package com.jalvevex.wegapapplication.ui.setting;

public interface SettingView {

    String getAppVersion();

    String getTitle();

    void contactUs();

    int getLanguageIndex();
}
