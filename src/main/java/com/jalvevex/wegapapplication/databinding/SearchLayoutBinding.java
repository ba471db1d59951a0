package com.jalvevex.wegapapplication.databinding;

import com.jalvevex.wegapapplication.R;

/**
 * Binds search_layout. No expressions are bound, so c() only clears the flags.
 */
public class SearchLayoutBinding extends android.a.n  {

    private static final android.a.n.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // searchView takes slot 1 of the 2-slot bindings array; the root is slot 0.
        sViewsWithIds.put(R.id.searchView, 1);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.SearchView searchView;
    // variables
    private com.jalvevex.wegapapplication.ui.search2.Marker viewModel;
    private long mDirtyFlags = -1L;
    
    public SearchLayoutBinding(android.a.d_2 bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView = (android.support.v7.widget.SearchView) bindings[1];
        a(root);
        j();
    }
    public static SearchLayoutBinding bind(android.view.View view, android.a.d_2 bindingComponent) {
        if (!"layout/search_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLayoutBinding(bindingComponent, view);
    }

    /**
     * Stores the value without marking anything dirty, since c() never reads viewModel.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.search2.Marker viewModel) {
        this.viewModel = viewModel;
    }
    /**
     * Variable id 5 is the only one accepted. Other ids return false, and a wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.jalvevex.wegapapplication.ui.search2.Marker) variable);
        }
        else {
            variableSet = false;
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
        // The flags are cleared but drive no view updates here.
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

    /**
     * 0x2 is the only bit ever set. d() reports pending work until the next c() clears it.
     */
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        f();
    }
}
