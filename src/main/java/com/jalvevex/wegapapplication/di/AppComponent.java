/*
 * Declares what the app-wide graph offers: injection into WeGapApplication and a shared
 * DataManager.
 */
package com.jalvevex.wegapapplication.di;

import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.data.DataManager;

public interface AppComponent {

    void inject(WeGapApplication application);

    DataManager getRepository();
}
