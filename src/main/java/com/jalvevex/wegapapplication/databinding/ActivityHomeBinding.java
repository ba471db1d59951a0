package com.jalvevex.wegapapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.home.HomePresenter;

/**
 * Holds the home container. The presenter is stored, but c() never reads it.
 */
public class ActivityHomeBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private HomePresenter viewModel;
    private long mDirtyFlags = -1L;

    public final View rootView;
    public final LinearLayout homeContainer;
    private final LinearLayout rootLayout;

    public ActivityHomeBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The count 2 covers slot 0, the root, and slot 1, the home container.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootView = (View) bindings[0];
        rootView.setTag(null);
        this.homeContainer = (LinearLayout) bindings[1];
        // Slot 0 is read again here, so rootLayout and rootView refer to the same view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ActivityHomeBinding bind(View view, android.a.d_2 bindingComponent) {
        // The tag must match exactly. Otherwise the exception shows the tag found, which may be
        // null.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }

    /**
     * Only stores the presenter. No dirty bit is set and nothing else is called.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.home.HomePresenter HomePresenter) {

        this.viewModel = HomePresenter;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void c() {
        // Only clears the flags, which turns d() false. No view depends on them.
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
        sViewsWithIds.put(R.id.home_container, 1);
    }
}
