/*
 * Binds the reader layout: a root FrameLayout holding a LinearLayout that includes the
 * top_menu_reader layout as a child binding, plus a ViewPager, a bottom bar and a SeekBar. A
 * ReaderPresenter can be set through setViewModel() or setVariable(8, …). This binding's own views
 * never use it; executeBindings() forwards it to the child's setViewModel(). Pending checks,
 * invalidation and binding passes all reach the child as well, so the parent and the included menu
 * stay in step.
 */
package com.jalvevex.wegapapplication.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.reader.ReaderPresenter;

public class ActivityReaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds;

    private ReaderPresenter viewModel;
    private long mDirtyFlags = -1L;

    public final LinearLayout bottomBar;

    private final FrameLayout frameContainer;

    private final TopMenuReaderBinding topMenu;

    public final SeekBar seekbar;

    public final LinearLayout rootLayout;

    public final ViewPager viewPager;

    static {
        // Runs after sIncludes is created, because static initializers run in textual order. Index
        // 1 is the slot of the LinearLayout that holds the include, and slot 2 receives the
        // include's binding.
        sIncludes.setIncludes(1, new String[]{"top_menu_reader"}, new int[]{2}, new int[]{R.layout.top_menu_reader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
        sViewsWithIds.put(R.id.seekbar, 5);
    }

    public ActivityReaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Slot 0 is the root FrameLayout, 1 the LinearLayout, 2 the included menu, and 3 to 5 the
        // views listed in sViewsWithIds.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout) bindings[4];

        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        // Slot 2 holds the included menu's binding object rather than a view, which is why it is
        // cast to TopMenuReaderBinding.
        topMenu = (TopMenuReaderBinding) bindings[2];
        setContainedBinding(topMenu);
        this.seekbar = (SeekBar) bindings[5];

        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);

        invalidateAll();
    }

    public static ActivityReaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reader_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReaderBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0x1. invalidateAll sets 0x2, and executeBindings() reacts to either bit.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.reader.ReaderPresenter ReaderPresenter) {

        this.viewModel = ReaderPresenter;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(8);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        switch (variableId) {
            case 8:
                setViewModel((com.jalvevex.wegapapplication.ui.reader.ReaderPresenter) variable);
                break;

            default:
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;

        // 0x3 covers both the setViewModel() bit and the invalidateAll() bit. Example: after
        // setViewModel(p) the flags are 0x1, 0x1 & 0x3 is non-zero, and p reaches topMenu.
        if ((dirtyFlags & 0x3L) != 0) {


            topMenu.setViewModel(viewModel);
        }


        // Runs outside the mask check, so the child's own pending bindings execute on every pass,
        // even when this binding had nothing dirty.
        executeBindingsOn(topMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The child's pending work counts too, so a change inside topMenu keeps this binding
        // pending.
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        // Invalidates the child as well, so a full refresh reaches the menu's views.
        topMenu.invalidateAll();
        requestRebind();
    }
}
