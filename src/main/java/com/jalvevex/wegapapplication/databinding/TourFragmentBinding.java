/*
 * Binds the tour fragment layout: a root LinearLayout with an included menu_bar child binding and
 * the tour RecyclerView. Setting a TourViewModel through setViewModel() or setVariable(8, …) marks
 * bit 0x1 and schedules a pass. executeBindings() then gives it to the menu bar through
 * setPresenter() and runs the menu bar's own bindings. Invalidation and the pending check both
 * reach the child too.
 */
package com.jalvevex.wegapapplication.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.tour.TourViewModel;

public class TourFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds;

    private TourViewModel viewModel;
    private long mDirtyFlags = -1L;

    private final MenuBarBinding menuBar;

    private final LinearLayout rootLayout;

    public final RecyclerView tourList;

    static {
        sIncludes.setIncludes(0, new java.lang.String[] { "menu_bar" }, new int[] { 1 }, new int[] { R.layout.menu_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tour_list, 2);
    }

    public TourFragmentBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);

        // Three slots: 0 is the root, 1 the menu bar's binding from the include set up in the
        // static block, and 2 the list mapped by tour_list.
        final java.lang.Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        menuBar = (MenuBarBinding) bindings[1];
        setContainedBinding(menuBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tourList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static TourFragmentBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/tour_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TourFragmentBinding(component, view);
    }

    public void setViewModel(TourViewModel TourViewModel) {
        this.viewModel = TourViewModel;
        synchronized (this) {
            // ORs in 0x1, so a pending 0x2 from invalidateAll() is kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setViewModel((TourViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the result is false for every slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TourViewModel viewModel = this.viewModel;
        // Example: right after construction the flags are 0x2 from invalidateAll(). 0x2 & 0x3 is
        // non-zero, so the menu bar gets the current view model, which is null if none was set
        // yet.
        if ((dirtyFlags & 0x3L) != 0) {

            menuBar.setPresenter(viewModel);
        }
        // Runs even when no bit was set, so pending work in the menu bar is flushed on every pass.
        executeBindingsOn(menuBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        menuBar.invalidateAll();
        requestRebind();
    }
}
