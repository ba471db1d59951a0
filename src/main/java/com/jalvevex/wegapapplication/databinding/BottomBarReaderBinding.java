/*
 * Binds a bottom bar layout with a RelativeLayout root to a ToolbarConfig view model. The
 * constructor maps the root, registers this binding on it and schedules a first rebind.
 * setVariable stores the model, but executeBindings only clears the dirty flags and writes nothing
 * to any view, so no view content here depends on the model.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;

public class BottomBarReaderBinding extends ViewDataBinding  {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final RelativeLayout root;
    private ToolbarConfig viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;
    public BottomBarReaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One binding slot is mapped: slot 0 is the root RelativeLayout, and no includes or
        // id-only views are declared.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; executeBindings resets the flags to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 3 is accepted; any other id returns false so the caller can tell
            // the variable does not belong to this layout.
            case 3 :
                setViewModel((ToolbarConfig) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ToolbarConfig viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static BottomBarReaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string; a view from another layout is rejected with
        // a RuntimeException instead of being cast.
        if (!"layout/bottom_bar_reader_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomBarReaderBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    
}
