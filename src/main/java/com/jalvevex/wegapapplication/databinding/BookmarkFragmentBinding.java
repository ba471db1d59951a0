/*
 * Binds the bookmark fragment layout: a root LinearLayout that includes the menu_bar layout as a
 * child binding, plus the bookmark RecyclerView. A BookmarkPresenter arrives through
 * setViewModel() or setVariable(8, …) and sets bit 0x1. executeBindings() then hands it to the
 * menu bar with setPresenter(). invalidateAll() sets 0x2 on this binding and invalidates the menu
 * bar, and hasPendingBindings() checks both.
 */
package com.jalvevex.wegapapplication.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkPresenter;

public class BookmarkFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds;

    private BookmarkPresenter viewModel;
    private long mDirtyFlags = -1L;

    public final RecyclerView bookmarkList;

    private final MenuBarBinding menuBar;

    private final LinearLayout rootLayout;

    static {
        // The include sits in the root at index 0 and gets slot 1; the list takes slot 2, for
        // three slots in all.
        sIncludes.setIncludes(0, new java.lang.String[] { "menu_bar" }, new int[] { 1 }, new int[] { R.layout.menu_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookmark_list, 2);
    }

    public BookmarkFragmentBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);

        final java.lang.Object[] bindings  = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.bookmarkList = (RecyclerView) bindings [2];

        menuBar = (MenuBarBinding) bindings[1];
        setContainedBinding(this.menuBar);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BookmarkFragmentBinding bind(View view, android.databinding.DataBindingComponent component) {
        // The tag must equal this exact string; a root with any other tag, or none, throws.
        if (!"layout/bookmark_fagment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookmarkFragmentBinding(component, view);
    }

    public void setViewModel(BookmarkPresenter BookmarkPresenter) {
        this.viewModel = BookmarkPresenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Reports variable 8, the same id that setVariable() routes here, as changed to this
        // binding's listeners.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setViewModel((BookmarkPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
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
        final BookmarkPresenter viewModel = this.viewModel;
        // Either bit passes: 0x1 from setViewModel() or 0x2 from invalidateAll(). A presenter that
        // was never set is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            menuBar.setPresenter(viewModel);
        }
        // Sits outside the mask, so the menu bar's own pending bindings run on every pass of this
        // binding.
        executeBindingsOn(menuBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu bar counts as pending here too.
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
