/*
 * Binds a search screen with two CheckedTextView options and two RecyclerViews to a
 * SearchViewModel. The model's isSearching field is an ObservableField<Boolean> registered as
 * local field 0, so its changes set dirty bit 0x1. setPresenter sets 0x2 and invalidateAll sets
 * 0x4. On any of these bits executeBindings unboxes the flag, checks exactly one of the two
 * options, and gives the two lists opposite visibility. Clicking the yes or no option calls
 * setSearching(true) or setSearching(false) on the current presenter.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.search.SearchViewModel;

public class SearchFragment1Binding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The SearchView has no expression, so it is found by id in slot 5 and keeps its tag.
        sViewsWithIds.put(R.id.searchView, 5);
    }
    // views
    private final LinearLayout containerLayout;
    public final CheckedTextView optionNo;
    public final CheckedTextView optionYes;
    public final RecyclerView recyclerHistory;
    public final RecyclerView recyclerResults;
    public final SearchView searchView;
    // variables
    private SearchViewModel mPresenter;
    // listeners
    private final android.view.View.OnClickListener mOnNoClickListener;
    private final android.view.View.OnClickListener mOnYesClickListener;

    /**
     * All bits set initially, so a binding is reported pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SearchFragment1Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, used for isSearching through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.optionNo = (CheckedTextView) bindings[2];
        this.optionNo.setTag(null);
        this.optionYes = (CheckedTextView) bindings[1];
        this.optionYes.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.recyclerHistory = (RecyclerView) bindings[4];
        this.recyclerHistory.setTag(null);
        this.recyclerResults = (RecyclerView) bindings[3];
        this.recyclerResults.setTag(null);
        this.searchView = (SearchView) bindings[5];
        setRootTag(root);
        // listeners
        mOnNoClickListener = new OnClickListener(this, 2);
        mOnYesClickListener = new OnClickListener(this, 1);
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
        switch(variableId) {
            // Variable id 8 is the presenter; other ids return false.
            case 8 :
                setPresenter((SearchViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(SearchViewModel Presenter) {
        this.mPresenter = Presenter;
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
                // Only local field 0, the isSearching observable, is watched.
                return onChangeSearchState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchState(ObservableField<Boolean> SearchState, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and returns true so a rebind follows; other ids are
            // ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel presenter = mPresenter;
        ObservableField<Boolean> presenterIsSearching = null;
        boolean isSearching = false;
        boolean optionNoChecked = false;
        int recyclerHistoryVisibility = 0;
        int recyclerResultsVisibility = 0;

        // Mask 0x7: a flag change (0x1), a new presenter (0x2) or full invalidation (0x4) all
        // recompute the four view states.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.isSearching
                    presenterIsSearching = presenter.isSearching;
                }
                // Moves the listener to the current presenter's field, or clears slot 0 when there
                // is no presenter, so a replaced presenter's field stops causing rebinds.
                updateRegistration(0, presenterIsSearching);

                // safeUnbox turns a missing presenter, a missing field or a null value into false.
                // For example, with a null presenter isSearching is false, so the no option is
                // checked, results are visible and history is gone.
                isSearching = DynamicUtil.safeUnbox(presenterIsSearching != null ? presenterIsSearching.get() : null);
                if ((dirtyFlags & 0x7L) != 0) {
                    if(isSearching) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                boolean notSearching = !isSearching;
                // results are hidden while searching, history is hidden otherwise
                recyclerResultsVisibility = ((isSearching) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= notSearching ? 0x10L : 0x8L;
            }

                recyclerHistoryVisibility = ((notSearching) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The no option is always checked opposite to the yes option, which gets
                // isSearching directly.
                optionNoChecked = DynamicUtil.safeUnbox(notSearching);
        }
        // All four view states are applied together, so the options and lists cannot disagree
        // after a pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.optionNo.setChecked(optionNoChecked);
            this.optionYes.setChecked(isSearching);
            this.recyclerHistory.setVisibility(recyclerHistoryVisibility);
            this.recyclerResults.setVisibility(recyclerResultsVisibility);
        }
        // The listeners read mPresenter at click time, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.optionNo.setOnClickListener(mOnNoClickListener);
            this.optionYes.setOnClickListener(mOnYesClickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static SearchFragment1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/search_fragment_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragment1Binding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, View arg0) {

        SearchViewModel presenter;
        boolean presenterJavaLangObjectNull;
        switch(callbackId) {
            case 1: {


                presenter = mPresenter;
                presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setSearching(true);
                }
                break;
            }
            case 2: {


                presenter = mPresenter;
                presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.setSearching(false);
                }
                break;
            }
            default: {
            }
        }
    }
}
