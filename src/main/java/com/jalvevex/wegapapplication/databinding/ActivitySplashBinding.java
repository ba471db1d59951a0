package com.jalvevex.wegapapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.splash.SplashPresenter;

/**
 * Holds the logo image. The presenter is stored, but c() never reads it.
 */
public class ActivitySplashBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private SplashPresenter viewModel;
    private long mDirtyFlags = -1L;

    public final ImageView logoImage;
    private final RelativeLayout rootLayout;

    public ActivitySplashBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The count 2 covers the root in slot 0 and the logo in slot 1, mapped by its id below.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ActivitySplashBinding bind(View view, android.a.d_2 bindingComponent) {
        // The tag must match exactly. Otherwise the exception shows the tag found, which may be
        // null.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

    /**
     * Only stores the presenter. No dirty bit is set and nothing else is called.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.splash.SplashPresenter SplashPresenter) {

        this.viewModel = SplashPresenter;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void c() {
        // Only clears the flags, so d() turns false. No view depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 so that d() reports pending until the next c().
            mDirtyFlags = 0x2L;
        }
        f();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imglogo, 1);
    }
}
