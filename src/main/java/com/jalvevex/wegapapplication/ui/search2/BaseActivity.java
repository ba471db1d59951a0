package com.jalvevex.wegapapplication.ui.search2;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;

import com.jalvevex.wegapapplication.WeGapApplication;
import com.jalvevex.wegapapplication.di.UiComponent;
import com.jalvevex.wegapapplication.di.UiComponentImpl;
import com.jalvevex.wegapapplication.di2.ActivityModule;
import com.jalvevex.wegapapplication.share.CommonUtils;
import com.jalvevex.wegapapplication.share.LocaleHelper;

/**
 * Subclasses supply layout, view model and binding variable; onCreate builds the DI component,
 * then wires these together.
 */
public abstract class BaseActivity<T extends ViewDataBinding,V extends BaseViewModel> extends android.support.v7.app.AppCompatActivity {
    private final String tag = getClass().getSimpleName();
    private T binding;
    private UiComponent component;
    private ProgressDialog progressDialog;
    private V viewModel;

    /**
     * get view model implementation
     *
     * @return view model
     */
    public abstract V createViewModel();

    /**
     * get binding layout id
     *
     * @return layout id resource
     */
    public abstract int getLayoutId();

    /**
     * get binding variable id
     *
     * @return variable
     */
    public abstract int getBindingVariable();

    /**
     * set init views of activity, this method call when onCreate method is called
     */
    public abstract void initViews();

    private void initComponent() {
        // The application must be a WeGapApplication, otherwise this cast throws
        // ClassCastException.
        component = UiComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((WeGapApplication) getApplication()).getComponent())
                .build();
    }

    private void setupBinding() {
        // getLayoutId() must name a data binding layout.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Keeps an existing view model, so createViewModel runs at most once per activity
        // instance.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.setVariable(getBindingVariable(), viewModel);
        // Applies the view model now rather than waiting for the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // All later resource lookups go through the context returned by LocaleHelper.wrapContext.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    /**
     * get UI component , which contains objects injected other objects
     *
     * @return UI component of this activity
     */
    public UiComponent getComponent() {
        // Null until onCreate has run initComponent.
        return component;
    }

    /**
     * this method call when fragment attached with parent activity.
     */
    public void onFragmentAttached() {
        Log.d(tag, "onFragmentAttached: ");
    }

    /**
     * show loading progress dialog
     */
    public void showLoading() {
        // Cancels any previous dialog first, so at most one loading dialog is tracked and showing.
        hideLoading();
        progressDialog = CommonUtils.showProgressDialog(this);
    }

    /**
     * hide progress dialog
     */
    public void hideLoading() {

        // Null before the first showLoading; only a dialog still showing is cancelled.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();

    }

    /**
     * get binding of activity view.
     *
     * @return binding
     */
    public T getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(tag, "onCreate: ");
        // Built first so initViews can already use getComponent().
        initComponent();
        // Runs before setupBinding, so getBinding() and the view model are still null inside
        // initViews.
        initViews();
        // The content view is set before the parent onCreate, whose restored fragments use it, so
        // AppCompat's view factory is installed here first, for AppCompat's widgets.
        getDelegate().installViewFactory();
        setupBinding();
        // Null only if createViewModel returned null.
        if (viewModel != null)
            viewModel.initDisposables();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        Log.d(tag, "onDestroy: ");
        if (viewModel != null)
            viewModel.clearDisposables();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(tag, "onRestart: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(tag, "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(tag, "onStop: ");
    }
}
