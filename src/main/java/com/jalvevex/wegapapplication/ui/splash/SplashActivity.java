/*
 * Keeps the splash screen up until the presenter has loaded the modules and a 2000 ms delay has
 * passed, then opens the home screen. onCreate starts both; whichever of handleTimeout or
 * setupBinding runs second calls navigateToHome, and the first only records its event in
 * loadState.
 */
package com.jalvevex.wegapapplication.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.ui.search2.BaseActivity;
import com.jalvevex.wegapapplication.ui.search2.BaseViewModel;
import com.jalvevex.wegapapplication.ui.home.HomeActivity;
import com.jalvevex.wegapapplication.share.LocaleHelper;

public class SplashActivity extends BaseActivity implements SplashView {

    private enum LoadState{
        LOAD_FINISHED, TIMEOUT, NONE
    }
    /**
     * Example: a load done at 500 ms sets LOAD_FINISHED and the timeout at 2000 ms then navigates;
     * a load done at 3000 ms finds TIMEOUT, set at 2000 ms, and navigates itself.
     */
    LoadState loadState = LoadState.NONE;

    SplashPresenter presenter;

    // Splash delay is over: leave if the modules are already loaded, otherwise let the load finish trigger it
    static void handleTimeout(SplashActivity activity) {
        if(activity.loadState.equals(LoadState.LOAD_FINISHED)) {
            activity.navigateToHome();
        }else{
            activity.loadState = LoadState.TIMEOUT;
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return initComponent();
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        getComponent().inject(this);
    }

    public SplashPresenter initComponent(){
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must already be injected here; it calls back into this activity as its
        // SplashView.
        presenter.setData(this);
        presenter.setApiService(((WeGapApplication)getApplication()).getApiService());
        presenter.fetchModules();
        // The Handler is built on the main thread in onCreate, so the runnable runs there after
        // about 2000 ms.
        new Handler().postDelayed(TimeoutRunnable.create(this), 2000);
    }

    final void navigateToHome(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_flag_has_bookmark", presenter.getDataManager().hasBookmarks());
        startActivity(intent);
        // finish closes the splash, so back from home does not return here.
        finish();
    }

    // Modules are loaded: leave now if the splash delay is already over
    @Override public void setupBinding() {
        if(loadState.equals(LoadState.TIMEOUT)) {
            navigateToHome();
        }else{
            loadState = LoadState.LOAD_FINISHED;
        }
    }

    @Override public void onDataSaved() {
        Glide.get(this).clearMemory();
    }

    @Override public String getLanguage() {
        return LocaleHelper.getLanguage(this);
    }
}
