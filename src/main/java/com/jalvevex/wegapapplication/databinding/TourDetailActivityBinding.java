/*
 * Binds a tour detail screen to a TourDetailViewModel. The model's observable tour value goes with
 * contentLayout to ViewBinder.inflateTourDetail, and the model itself is handed to an included
 * menu bar's binding as its presenter. Bit 0x1 of mDirtyFlags stands for the tour field, 0x2 for a
 * new model and 0x4 for a full rebind. Each executeBindings pass also runs the menu bar's pending
 * bindings.
 */
package com.jalvevex.wegapapplication.databinding;

import android.view.View;

public class TourDetailActivityBinding extends android.databinding.ViewDataBinding  {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    private  com.jalvevex.wegapapplication.ui.tour.detail.TourDetailViewModel viewModel;
    // views
    private final  android.widget.LinearLayout rootLayout;
    private final  android.widget.LinearLayout contentLayout;
    private final  com.jalvevex.wegapapplication.databinding.MenuBarBinding includedMenu;
    private long mDirtyFlags = -1;

    static {
        // The include sits in the root view (index 0) and puts the menu_bar binding in slot 2;
        // contentLayout is slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"menu_bar"},
            new int[] {2},
            new int[] {com.jalvevex.wegapapplication.R.layout.menu_bar});
        sViewsWithIds = null;
    }
    public TourDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the tour field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedMenu = (com.jalvevex.wegapapplication.databinding.MenuBarBinding) bindings[2];
        setContainedBinding(includedMenu);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The first full pass fills the content and hands the model to the menu bar.
        invalidateAll();
    }
    /**
     * Handles the tour field in slot 0: only BR._all sets bit 0x1 and returns true, and other
     * field ids leave the flags unchanged.
     */
    private boolean onChangeViewModelItem(android.databinding.ObservableField<com.jalvevex.wegapapplication.data.remote.model.Guide> viewModelItem, int fieldId) {
        switch (fieldId) {
            case com.jalvevex.wegapapplication.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, cast to TourDetailViewModel; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 8 :
                    setViewModel((com.jalvevex.wegapapplication.ui.tour.detail.TourDetailViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x2 is in both masks, 0x7 and 0x6, so a new model rereads the tour and is passed to the
     * menu bar.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.tour.detail.TourDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((android.databinding.ObservableField<com.jalvevex.wegapapplication.data.remote.model.Guide>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<com.jalvevex.wegapapplication.data.remote.model.Guide> viewModelItem = null;
        com.jalvevex.wegapapplication.ui.tour.detail.TourDetailViewModel viewModel = this.viewModel;
        com.jalvevex.wegapapplication.data.remote.model.Guide viewModelItemGet = null;


        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tour
                    viewModelItem = viewModel.tour;
                }
                // A null model registers null in slot 0, which removes the listener on an earlier
                // model's tour field.
                updateRegistration(0, viewModelItem);



                if (viewModelItem != null) {
                    // read viewModel.tour.get()
                    viewModelItemGet = viewModelItem.get();
                }
        }
        // 0x6 leaves out bit 0x1, so a change to the tour value alone does not hand the presenter
        // to the menu bar again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedMenu.setPresenter(viewModel);
        }
        // Runs on a tour change, a new model or a full rebind, passing null when there is no model
        // or no tour value.
        if ((dirtyFlags & 0x7L) != 0) {

            com.jalvevex.wegapapplication.share.ViewBinder.inflateTourDetail(this.contentLayout, viewModelItemGet);
        }
        // Runs after setPresenter, so a presenter handed over in this pass is applied to the menu
        // bar in the same pass.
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
            mDirtyFlags = 0x4L;
        }
        // The menu bar is invalidated as well, so a full rebind reaches both layouts.
        includedMenu.invalidateAll();
        requestRebind();
    }
    public static TourDetailActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException naming the tag it found is
        // thrown.
        if (!"layout/tour_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TourDetailActivityBinding(bindingComponent, view);
    }
}
