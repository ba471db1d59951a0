/*
 * Fills the app-version label and the two spinner selections of setting_fragment from a
 * SettingPresenter. It hands the same presenter to an included menu_bar binding and routes clicks
 * on the two rows to the presenter's terms-of-use and contact-us handlers. Invalidation, pending
 * checks and executeBindings() are all forwarded to the menu bar binding, so both update in the
 * same pass.
 */
package com.jalvevex.wegapapplication.databinding;

public class SettingFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Declares one include at the root, index 0: a menu_bar layout whose binding lands in slot
        // 6. The 7 is the slot count that mapBindings uses below.
        sIncludes.setIncludes(0, new String[]{"menu_bar"},new int[]{6},new int[]{com.jalvevex.wegapapplication.R.layout.menu_bar});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelTitle;
    /**
     * Binding of the included menu_bar; this binding passes the presenter into it on each pass
     * where 0x1 or 0x2 is set.
     */
    private final com.jalvevex.wegapapplication.databinding.MenuBarBinding menuBar;
    private final android.widget.LinearLayout unitsRowOne;
    private final android.widget.LinearLayout unitsRowTwo;
    public final android.widget.Spinner spinnerFirst;
    public final android.widget.Spinner spinnerSecond;
    // variables
    private com.jalvevex.wegapapplication.ui.setting.SettingPresenter presenter;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 is the presenter and 0x2 is the initial pass. The value stays -1 until the
     * constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;
    
    public SettingFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, labelTitle 1, spinnerFirst 2, unitsRowOne 3, spinnerSecond 4,
        // unitsRowTwo 5 and the menu bar binding 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.menuBar = (com.jalvevex.wegapapplication.databinding.MenuBarBinding) bindings[6];
        // Makes the menu bar a child of this binding, so a rebind it requests is forwarded here.
        setContainedBinding(this.menuBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTitle = (android.widget.TextView) bindings[1];
        this.labelTitle.setTag(null);
        this.unitsRowOne = (android.widget.LinearLayout) bindings[3];
        this.unitsRowOne.setTag(null);
        this.unitsRowTwo = (android.widget.LinearLayout) bindings[5];
        this.unitsRowTwo.setTag(null);
        this.spinnerFirst = (android.widget.Spinner) bindings[2];
        this.spinnerFirst.setTag(null);
        this.spinnerSecond = (android.widget.Spinner) bindings[4];
        this.spinnerSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    public static SettingFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/setting_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingFragmentBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // An unknown source id does nothing, and a click with no presenter set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalvevex.wegapapplication.ui.setting.SettingPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTermOfUseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalvevex.wegapapplication.ui.setting.SettingPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onContactUsClick();
                }
                break;
            }
        }
    }
    /**
     * Setting 0x1 makes the next executeBindings() re-read the version and both indices, and pass the presenter
     * to the menu bar.
     */
    public void setPresenter(com.jalvevex.wegapapplication.ui.setting.SettingPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the same id setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the only accepted id. A value that is not a SettingPresenter throws
        // ClassCastException, and other ids return false.
        if (8 == variableId) {
            setPresenter((com.jalvevex.wegapapplication.ui.setting.SettingPresenter) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter.loadAppVersion()
        java.lang.String presenterLoadAppVersion = null;
        // presenter != null ? presenter.getFontSizeIndex() : 0
        int presenterJavaLangObjectNullPresenterGetFontSizeIndex0 = 0;
        // presenter != null ? presenter.getLanguageIndex() : 0
        int presenterJavaLangObjectNullPresenterGetLanguageIndex0 = 0;
        // presenter
        com.jalvevex.wegapapplication.ui.setting.SettingPresenter presenter = this.presenter;


        // 0x3 covers both the presenter bit and the initial pass, so setPresenter and
        // invalidateAll() both lead to a fresh read of the presenter.
        if ((dirtyFlags & 0x3L) != 0) {



                // All three values are read together. Without a presenter, the label gets null
                // text and both spinners go to position 0.
                if (presenter != null) {
                    // read presenter.loadAppVersion()
                    presenterLoadAppVersion = presenter.loadAppVersion();
                    // read presenter.getFontSizeIndex()
                    presenterJavaLangObjectNullPresenterGetFontSizeIndex0 = presenter.getFontSizeIndex();
                    // read presenter.getLanguageIndex()
                    presenterJavaLangObjectNullPresenterGetLanguageIndex0 = presenter.getLanguageIndex();
                }
                else {
                    // read presenter.loadAppVersion()
                    presenterLoadAppVersion = null;
                    // read presenter.getFontSizeIndex()
                    presenterJavaLangObjectNullPresenterGetFontSizeIndex0 = 0;
                    // read presenter.getLanguageIndex()
                    presenterJavaLangObjectNullPresenterGetLanguageIndex0 = 0;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The menu bar gets the presenter before its own pass at the end of this method, so it
            // binds the same object in this pass.
            this.menuBar.setPresenter(presenter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, presenterLoadAppVersion);
            // The font size index goes to the first spinner and the language index to the second.
            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerFirst, presenterJavaLangObjectNullPresenterGetFontSizeIndex0);
            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerSecond, presenterJavaLangObjectNullPresenterGetLanguageIndex0);
        }
        // 0x2 comes only from invalidateAll(), so the row listeners are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.unitsRowOne.setOnClickListener(mCallback5);
            this.unitsRowTwo.setOnClickListener(mCallback6);
        }
        // the included menu bar binds its own views
        executeBindingsOn(menuBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu bar counts as pending here, so a pass runs even when only the
        // menu bar changed.
        if (menuBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates the menu bar so both refresh together. Assigning 0x2 drops a pending 0x1,
     * but 0x2 & 0x3 = 0x2 is nonzero, so the presenter is still read again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        menuBar.invalidateAll();
        requestRebind();
    }
}
