/*
 * Wires the four TextViews of select_module_dialog to one SelectModuleDialog presenter. Each view
 * gets its own click listener with a distinct source id, and every id leads to
 * presenter.onItemClick with the clicked view, so the presenter tells the rows apart by the View
 * it receives. The listeners are attached once, on the first executeBindings() pass after
 * invalidateAll(); setPresenter only changes the target that later clicks reach.
 */
package com.jalvevex.wegapapplication.databinding;

public class SelectModuleDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; mapBindings finds all five through their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView moduleOne;
    public final android.widget.TextView moduleTwo;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView moduleThree;
    public final android.widget.TextView moduleFour;
    // variables
    private com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter;
    /**
     * Each of these four listeners calls back into _internalCallbackOnClick with its own source
     * id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Starts at -1 until the constructor's invalidateAll() replaces it with 0x2. The presenter bit
     * is 0x1.
     */
    private long mDirtyFlags = -1L;

    public SelectModuleDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, then moduleThree 1, moduleOne 2, moduleFour 3 and moduleTwo 4, an
        // order that differs from the names.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.moduleOne = (android.widget.TextView) bindings[2];
        this.moduleOne.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moduleTwo = (android.widget.TextView) bindings[4];
        this.moduleTwo.setTag(null);
        this.moduleThree = (android.widget.TextView) bindings[1];
        this.moduleThree.setTag(null);
        this.moduleFour = (android.widget.TextView) bindings[3];
        this.moduleFour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }
    public static SelectModuleDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/select_module_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectModuleDialogBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All four cases run the same code, and the view argument carries which row was clicked.
        // An unknown source id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is dropped.
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                // Same as the other cases: no presenter means the click is dropped.
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Sets 0x1, but executeBindings() only tests 0x2, so a new presenter changes no views. Clicks pick it up
     * because they read this.presenter at click time.
     */
    public void setPresenter(com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same id setVariable accepts.
        notifyPropertyChanged(7);
        // The pass this schedules only clears 0x1.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 is the only accepted id. A value that is not a SelectModuleDialog throws
        // ClassCastException, and other ids return false.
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
        // Reading and zeroing together under the lock means a setPresenter during the pass leaves
        // 0x1 for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.jalvevex.wegapapplication.ui.weather.SelectModuleDialog presenter = this.presenter;
        // 0x2 comes only from invalidateAll(), so the four listeners are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moduleOne.setOnClickListener(mCallback2);
            this.moduleTwo.setOnClickListener(mCallback4);
            this.moduleThree.setOnClickListener(mCallback1);
            this.moduleFour.setOnClickListener(mCallback3);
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
     * Assigns 0x2 so the next executeBindings() attaches the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
