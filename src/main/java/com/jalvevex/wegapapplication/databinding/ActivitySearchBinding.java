package com.jalvevex.wegapapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds a root layout only. There are no variables and no observed fields.
 */
public class ActivitySearchBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ActivitySearchBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The count 1 covers only the root in slot 0. sViewsWithIds is null, so there is no id
        // map.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    public static ActivitySearchBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so every call returns false.
        switch (variableId) {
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
        // Only clears the flags, so d() turns false.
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
            // Sets 0x1 so that d() returns true until the next c().
            mDirtyFlags = 0x1L;
        }
        f();
    }

    static {
        sViewsWithIds = null;
    }
}
