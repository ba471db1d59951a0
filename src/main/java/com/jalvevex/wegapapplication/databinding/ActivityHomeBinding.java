/*
 * Wraps the inflated home layout in a binding that exposes its root and the home container view.
 * bind() checks the root's layout tag before constructing. The constructor takes views from the
 * array that mapBindings() fills: slot 0 is the root and slot 1 is the container. It then calls
 * invalidateAll() to schedule a pass. mDirtyFlags ties three methods together: invalidateAll()
 * sets it, executeBindings() clears it, and hasPendingBindings() reports whether it is non-zero.
 */
package com.jalvevex.wegapapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.home.HomePresenter;

/**
 * Holds the home container. The presenter is stored, but executeBindings() never reads it.
 */
public class ActivityHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array. The static block at the end fills it at
     * class load, before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds;

    private HomePresenter viewModel;
    private long mDirtyFlags = -1L;

    public final View rootView;
    public final LinearLayout homeContainer;
    private final LinearLayout rootLayout;

    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Two slots: 0 is the root, and 1 is home_container, found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // rootView and rootLayout both come from bindings[0], so they name the same view.
        rootView = (View) bindings[0];
        rootView.setTag(null);
        this.homeContainer = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }

    /**
     * Only stores the presenter: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.home.HomePresenter HomePresenter) {

        this.viewModel = HomePresenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 8 is the only one accepted. A value of another type fails the cast with
            // ClassCastException, and any other id returns false.
            case 8:
                setViewModel((com.jalvevex.wegapapplication.ui.home.HomePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which turns hasPendingBindings() false. No view depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 so that hasPendingBindings() reports pending until the next executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_container, 1);
    }
}
