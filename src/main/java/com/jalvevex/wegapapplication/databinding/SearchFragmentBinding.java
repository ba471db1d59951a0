/*
 * Binds the search fragment layout: a root LinearLayout, a SearchView and two RecyclerViews. It
 * declares no variables and no expressions. setVariable rejects every id, onFieldChange watches
 * nothing, and executeBindings only clears the flag that invalidateAll set. The binding therefore
 * serves to give callers typed references to views found by id.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;

public class SearchFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three child views to slots 1 to 3 by id; since they have no expressions, their tags
     * are kept.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.rcvImage, 2);
        sViewsWithIds.put(R.id.rcvData, 3);
    }
    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerData;
    public final RecyclerView recyclerImage;
    public final SearchView searchView;

    /**
     * All bits set initially, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, which is the only view whose tag is cleared, and 1 to 3 are
        // the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerData = (RecyclerView) bindings[3];
        this.recyclerImage = (RecyclerView) bindings[2];
        this.searchView = (SearchView) bindings[1];
        setRootTag(root);
        invalidateAll();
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No cases, so every variable id returns false.
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work is clearing the flags, after which hasPendingBindings reports false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the single full-invalidation state, so that a rebind is still
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static SearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, throwing with the tag it
        // found.
        if (!"layout/search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentBinding(bindingComponent, view);
    }
}
