package com.jalvevex.wegapapplication.ui.search2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.di.UiComponent;

/**
 * Inflates a data binding layout and binds a new view model to it; component and activity are only
 * available under a BaseActivity.
 */
public abstract class BaseFragment<T extends ViewDataBinding,V extends BaseViewModel> extends Fragment {
    private final String tag = getClass().getSimpleName();
    private BaseActivity activity;
    private T binding;
    private V viewModel;
    private View rootView;

    public abstract V createViewModel();

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    @Override
    public void onDestroy() {
        Log.d(tag, "onDestroy: ");
        super.onDestroy();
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
    public BaseActivity getBaseActivity() {
        // Null when the context was not a BaseActivity, or after onDetach() has run.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(tag, "onCreateView: ");
        // attachToRoot is false: the view is not added to container here, only returned.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(tag, "onAttach: ");
        if (context instanceof BaseActivity) {
            // Any other context leaves activity null, so getComponent() and getBaseActivity() return
            // null.
            activity = (BaseActivity) context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate: ");
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(tag, "onViewCreated: ");
        // A new view model on every call; binding must already have been inflated by
        // onCreateView.
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
        // clearDisposables in onDestroyView() relies on the container created here.
        viewModel.initDisposables();
    }


    public void finishFragment() {
        Log.d(tag, "finishFragment: " + getFragmentName());
        getFragmentManager().beginTransaction().remove(this).commit();

    }

    public String getFragmentName() {
        return getClass().getSimpleName();
    }
    @Override
    public void onDetach() {
        Log.d(tag, "onDetach: ");
        // From here on getComponent() and getBaseActivity() return null.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        Log.d(tag, "onDestroyView: ");
        viewModel.clearDisposables();
        super.onDestroyView();
    }
}
