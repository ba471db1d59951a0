/*
 * Locates the root RelativeLayout and the SearchView of search_layout and accepts one variable.
 * With no bound expressions, its dirty flags only record whether a pass is still pending.
 */
package com.jalvevex.wegapapplication.databinding;

import com.jalvevex.wegapapplication.R;

/**
 * Binds search_layout. No expressions are bound, so executeBindings() only clears the flags.
 */
public class SearchLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The SearchView is found by id into slot 1. Slot 0 is the root, so mapBindings fills an
        // array of two.
        sViewsWithIds.put(R.id.searchView, 1);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.SearchView searchView;
    // variables
    private com.jalvevex.wegapapplication.ui.search2.Marker viewModel;
    private long mDirtyFlags = -1L;
    
    public SearchLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 observed fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView = (android.support.v7.widget.SearchView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public static SearchLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws RuntimeException.
        if (!"layout/search_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLayoutBinding(bindingComponent, view);
    }

    /**
     * Stores the value without marking anything dirty, since executeBindings() never reads viewModel.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.search2.Marker viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the only accepted id. Other ids return false, and a value that is not a Marker
        // throws ClassCastException.
        if (5 == variableId) {
            setViewModel((com.jalvevex.wegapapplication.ui.search2.Marker) variable);
        }
        else {
            variableSet = false;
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
        long dirtyFlags = 0;
        // Zeroing under the lock is what lets hasPendingBindings() return false after this pass.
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

    /**
     * 0x2 is the only bit ever set. hasPendingBindings() reports pending work until the next executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
