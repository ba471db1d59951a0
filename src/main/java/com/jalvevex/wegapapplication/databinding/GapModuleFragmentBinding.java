/*
 * Binds a fragment layout made of a LinearLayout root, an included menu bar and a RecyclerView,
 * and forwards a GapModulePresenter to the menu bar. setViewModel stores the presenter, sets dirty
 * bit 0x1 and requests a rebind. The next executeBindings hands the presenter to the included
 * MenuBarBinding and then runs that binding's pending work at once. Invalidation and
 * pending-binding checks are chained into the menu bar so parent and child stay in step.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.gap_module.GapModulePresenter;

public class GapModuleFragmentBinding extends ViewDataBinding  {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        // Three slots in all: the root at slot 0 includes the menu_bar layout, whose binding lands
        // in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"menu_bar"},
            new int[] {1},
            new int[] {R.layout.menu_bar});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has only an id and no expression, so it is mapped to slot 2 and exposed
        // as moduleList without being bound.
        sViewsWithIds.put(R.id.module_list, 2);
    }
    private final android.widget.LinearLayout root;
    public final android.support.v7.widget.RecyclerView moduleList;
    private final MenuBarBinding menuBar;
    private GapModulePresenter viewModel;
    private long mDirtyFlags = -1;
    public GapModuleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.menuBar = ((MenuBarBinding) bindings[1]);
        // Registers the menu bar as a child binding so it is tied to this one.
        setContainedBinding(this.menuBar);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.moduleList = ((android.support.v7.widget.RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The menu bar is invalidated as well, otherwise its views could keep old values after a
        // full rebind of the parent.
        menuBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the parent too.
        if (menuBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 8 :
                setViewModel((GapModulePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GapModulePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 means the presenter changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GapModulePresenter viewModel = this.viewModel;
        // Mask 0x3 covers a new presenter (0x1) and a full invalidate (0x2); after setViewModel
        // the flags are 0x1, and 0x1 & 0x3 is non-zero, so the presenter is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuBar.setPresenter(viewModel);
        }
        // Runs on every pass, even with no parent bit set, so the menu bar's own changes are
        // flushed together with the parent.
        executeBindingsOn(menuBar);
    }
    public static GapModuleFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gap_module_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GapModuleFragmentBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
}
