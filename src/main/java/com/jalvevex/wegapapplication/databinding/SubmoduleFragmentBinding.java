/*
 * Binds a layout holding a RecyclerView and an included menu bar to a SubModulePresenter, whose
 * only use here is to be handed to the menu bar's binding as its presenter. There are no
 * observable fields: bit 0x1 marks a new presenter and 0x2 a full rebind. Each pass also runs the
 * menu bar's own pending bindings.
 */
package com.jalvevex.wegapapplication.databinding;

import android.view.View;

public class SubmoduleFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    private  com.jalvevex.wegapapplication.ui.submodule.SubModulePresenter viewModel;
    // views
    public final  android.support.v7.widget.RecyclerView moduleList;
    private final  android.widget.LinearLayout rootLayout;
    private final  com.jalvevex.wegapapplication.databinding.MenuBarBinding includedMenu;
    private long mDirtyFlags = -1;

    static {
        // The include sits in the root view (index 0) and puts the menu_bar binding in slot 1;
        // slot 2 is moduleList, found by its id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"menu_bar"},
            new int[] {1},
            new int[] {com.jalvevex.wegapapplication.R.layout.menu_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.module_list, 2);
    }
    public SubmoduleFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedMenu = (com.jalvevex.wegapapplication.databinding.MenuBarBinding) bindings[1];
        // Registers the menu bar as a child of this binding.
        setContainedBinding(includedMenu);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moduleList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 8 :
                    setViewModel((com.jalvevex.wegapapplication.ui.submodule.SubModulePresenter) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.jalvevex.wegapapplication.ui.submodule.SubModulePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvevex.wegapapplication.ui.submodule.SubModulePresenter viewModel = this.viewModel;
        // 0x3 covers both bits, so the presenter is passed on after setViewModel or invalidateAll;
        // a null presenter is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {


                this.includedMenu.setPresenter(viewModel);
        }
        // Runs even when no bit of this binding was set, so changes inside the menu bar are
        // applied during this binding's pass.
        executeBindingsOn(includedMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu bar also counts as pending here.
        if (includedMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The menu bar is invalidated as well, so a full rebind reaches both layouts.
        includedMenu.invalidateAll();
        requestRebind();
    }
    public static SubmoduleFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException naming the tag it found is
        // thrown.
        if (!"layout/submodule_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubmoduleFragmentBinding(bindingComponent, view);
    }
}
