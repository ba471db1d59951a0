/*
 * Locates the root LinearLayout and the RecyclerView of select_station_dialog, exposed as
 * stationsList, and accepts a SelectModuleDialog presenter. No expression is bound, so the dirty
 * flags only record whether a pass is pending.
 */
package com.jalvevex.wegapapplication.databinding;

import com.jalvevex.wegapapplication.R;

public class SelectStationDialogBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rcvStations is the layout id of the view this class exposes as stationsList; it fills
        // slot 1.
        sViewsWithIds.put(R.id.rcvStations, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView stationsList;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter;
    private long mDirtyFlags = -1L;
    
    public SelectStationDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: root at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.stationsList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static SelectStationDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws RuntimeException.
        if (!"layout/select_station_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectStationDialogBinding(bindingComponent, view);
    }

    /**
     * Stores the presenter without marking anything dirty, since executeBindings() never reads it.
     */
    public void setPresenter(com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter) {
        this.presenter = presenter;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 is accepted, the same id SelectModuleDialogBinding uses for this presenter type.
        // Other ids return false, and a value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setPresenter((com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog) variable);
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
        // Zeroing under the lock lets hasPendingBindings() report false once this pass has run.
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
