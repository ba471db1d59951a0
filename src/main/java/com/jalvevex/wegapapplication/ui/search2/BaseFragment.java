package com.jalvevex.wegapapplication.ui.search2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.b.r;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.di.UiComponent;

/**
 * Inflates a data binding layout and binds a new view model to it; component and activity are only
 * available under a BaseActivity.
 */
public abstract class BaseFragment<T extends ViewDataBinding,V extends BaseViewModel> extends r {
    private final String tag = getClass().getSimpleName();
    private BaseActivity activity;
    private T binding;
    private V viewModel;
    private View rootView;

    public abstract V createViewModel();

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    @Override
    public void c() {
        Log.d(tag, "onDestroy: ");
        super.c();
    }

    /**
     * get UI component of the parent activity
     * @return UI component, or null when not attached
     */
    public UiComponent getComponent() {
        return activity != null ? activity.getComponent() : null;
    }

    /**
     * get parent activity
     * @return parent activity
     */
    public BaseActivity getActivity() {
        // Null when the context was not a BaseActivity, or after g() has run.
        return activity;
    }

    /**
     * get binding layout this fragment
     * @return binding
     */
    public T getBinding() {
        return binding;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(tag, "onCreateView: ");
        // attachToRoot is false: the view is not added to container here, only returned.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        Log.d(tag, "onAttach: ");
        if (context instanceof BaseActivity) {
            // Any other context leaves activity null, so getComponent() and getActivity() return
            // null.
            activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Log.d(tag, "onCreate: ");
        d(false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        Log.d(tag, "onViewCreated: ");
        // A new view model on every call; binding must already have been inflated by
        // a(LayoutInflater, ViewGroup, Bundle).
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
        // clearDisposables in i() relies on the container created here.
        viewModel.initDisposables();
    }


    public void finishFragment() {
        Log.d(tag, "finishFragment: " + getFragmentName());
        p().a().a(this).b();

    }

    public String getFragmentName() {
        return getClass().getSimpleName();
    }
    @Override
    public void g() {
        Log.d(tag, "onDetach: ");
        // From here on getComponent() and getActivity() return null.
        activity = null;
        super.g();
    }

    @Override
    public void i() {
        Log.d(tag, "onDestroyView: ");
        viewModel.clearDisposables();
        super.i();
    }
}
