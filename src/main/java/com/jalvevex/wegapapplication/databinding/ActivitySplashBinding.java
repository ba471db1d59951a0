/*
 * Binds the splash layout, a RelativeLayout root holding the logo ImageView, and accepts a
 * SplashPresenter as variable 8. bind() checks the layout tag. The constructor then maps two
 * slots, 0 for the root and 1 for the logo found by id imglogo, and calls invalidateAll().
 * mDirtyFlags goes from the 0x2 set by invalidateAll() to 0 in executeBindings(), and
 * hasPendingBindings() reports which of the two states it is in.
 */
package com.jalvevex.wegapapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.splash.SplashPresenter;

/**
 * Holds the logo image. The presenter is stored, but executeBindings() never reads it.
 */
public class ActivitySplashBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private SplashPresenter viewModel;
    private long mDirtyFlags = -1L;

    public final ImageView logoImage;
    private final RelativeLayout rootLayout;

    public ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Slot 1 is filled from sViewsWithIds, which maps imglogo to 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

    /**
     * Stores the presenter without setting a dirty bit or calling requestRebind(), so assigning it
     * schedules no binding pass.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.splash.SplashPresenter SplashPresenter) {

        this.viewModel = SplashPresenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A value of the wrong type for id 8 throws ClassCastException at the cast; other ids
            // return false.
            case 8:
                setViewModel((com.jalvevex.wegapapplication.ui.splash.SplashPresenter) variable);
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
        // Only clears the flags, so hasPendingBindings() turns false. No view depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own flags count.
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
        // Schedules executeBindings(), which then only clears the 0x2 bit.
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imglogo, 1);
    }
}
