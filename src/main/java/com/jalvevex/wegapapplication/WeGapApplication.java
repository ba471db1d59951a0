/*
 * Application object that, when created, starts Crashlytics reporting through Fabric, builds the
 * dependency component from an AppModule bound to this instance, and injects this object. It also
 * picks a default language; getComponent() and getApiService() then serve the rest of the app.
 */
package com.jalvevex.wegapapplication;

import android.app.Application;
import android.content.res.Configuration;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.data.api.ApiService;
import com.jalvevex.wegapapplication.di.AppComponent;
import com.jalvevex.wegapapplication.di.AppComponentImpl;
import com.jalvevex.wegapapplication.di2.AppModule;

import retrofit2.Retrofit;

import java.util.Locale;

public class WeGapApplication extends Application {

    private AppComponent component;

    /**
     * Package-private so that WeGapApplicationMembersInjector, in the same package, can assign
     * this field and retrofit directly.
     */
    DataManager dataManager;

    Retrofit retrofit;

    public String language;

    public ApiService getApiService() {
        // Dereferences retrofit, so calling this while that field is still null throws
        // NullPointerException.
        return retrofit.create(ApiService.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        component = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
        // getComponent() returns null before this point, so nothing should ask for it before
        // onCreate has run.
        component.inject(this);

        // Keeps any language that was assigned before onCreate; otherwise takes the default
        // locale's code, such as "en".
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
    }

    public AppComponent getComponent() {
        return component;
    }

}
