/*
 * Builds per-activity objects. provideAdapter returns a new DefaultAdapter on each call. The two
 * presenter providers take their DataManager and Adapter from the caller, so both presenters share
 * one adapter only when the same instance is passed to each.
 */
package com.jalvevex.wegapapplication.di2;

import com.jalvevex.wegapapplication.data.DataManager;
import com.jalvevex.wegapapplication.share.adapter.Adapter;
import com.jalvevex.wegapapplication.share.adapter.DefaultAdapter;
import com.jalvevex.wegapapplication.ui.gap_module.GapModulePresenter;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.splash.SplashPresenter;

/**
 * Provides the objects that live as long as one activity's UiComponent.
 */
public class ActivityModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is cached here: each call creates a separate DefaultAdapter.
     */
    public Adapter provideAdapter() {
        return new DefaultAdapter();
    }

    public SplashPresenter provideSplashPresenter(DataManager dataManager, Adapter adapter) {
        return new SplashPresenter(dataManager, adapter);
    }

    public GapModulePresenter provideGapModulePresenter(DataManager dataManager, Adapter adapter) {
        return new GapModulePresenter(dataManager, adapter);
    }
}
