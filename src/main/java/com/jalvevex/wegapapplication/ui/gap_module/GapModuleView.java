/*
 * The callbacks GapModulePresenter uses to drive its screen: list updates, the loading indicator,
 * back navigation, image cache clearing and the request language.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import com.jalvevex.wegapapplication.data.remote.model.Module;

import java.util.List;

public interface GapModuleView {

    void showModules(List<Module> modules);

    void setLoading(boolean isLoading);

    void navigateBack();

    boolean isHomeScreen();

    void clearImageCache();

    String getLanguage();
}
