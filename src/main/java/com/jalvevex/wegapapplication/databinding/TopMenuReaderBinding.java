/*
 * Binds a reader's top menu bar to a ReaderPresenter: five image buttons each pass their clicks to
 * a presenter method, and the bookmark button's icon follows the presenter's observable bookmarked
 * flag. A bookmark click asks the presenter to flip that flag, and the icon changes only once the
 * field reports the change through onFieldChange. Bit 0x1 of mDirtyFlags stands for the bookmarked
 * field, 0x2 for a new presenter and 0x4 for a full rebind. executeBindings takes and clears these
 * bits before it updates any view.
 */
package com.jalvevex.wegapapplication.databinding;

import android.view.View;

import com.jalvevex.wegapapplication.R;

public class TopMenuReaderBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: each view used here is reached through bindings slots 0 to 5, and none is looked up by
     * id.
     */
    private static final  android.util.SparseIntArray sViewsWithIds = null;
    /**
     * May be null; each click case and executeBindings check it before use.
     */
    private  com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel;
    // views
    public final  android.widget.ImageView bookmarkButton;
    public final  android.widget.ImageView backButton;
    public final  android.widget.ImageView settingsButton;
    private final  android.widget.LinearLayout rootLayout;
    public final  android.widget.ImageView homeButton;
    public final  android.widget.ImageView tocButton;
    /**
     * The five listeners share this class as their callback and differ only in source id: back 3,
     * toc 2, next 1, settings 5, bookmark 4.
     */
    private final  android.view.View.OnClickListener backListener;
    private final  android.view.View.OnClickListener tocListener;
    private final  android.view.View.OnClickListener nextListener;
    private final  android.view.View.OnClickListener settingsListener;
    private final  android.view.View.OnClickListener bookmarkListener;
    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Id 3 calls openHome, 2 openSearch, 4 the bookmark toggle, 1 close and 5 openMenu; any
        // other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openHome();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSearch();
                }
                break;
            }
            // Reads the field at click time rather than the last drawn icon and passes its
            // negation: true gives setBookmark(false) and false gives setBookmark(true). Nothing
            // happens if the presenter or its bookmarked field is null.
            case 4: {
                // localize variables for thread safety
                // viewModel.bookmarked != null
                boolean viewModelBookmarkedJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.bookmarked
                android.databinding.ObservableField<java.lang.Boolean> viewModelBookmarked = null;
                // viewModel
                com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelBookmarked = viewModel.bookmarked;

                    viewModelBookmarkedJavaLangObjectNull = (viewModelBookmarked) != (null);
                    if (viewModelBookmarkedJavaLangObjectNull) {

                        // read Boolean.valueOf(!viewModel.bookmarked.get()).booleanValue()
                        viewModel.setBookmark(java.lang.Boolean.valueOf(!viewModelBookmarked.get().booleanValue()).booleanValue());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openMenu();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    public TopMenuReaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the bookmarked field.
        super(bindingComponent, root, 1);
        // Slot 0 is the LinearLayout root; 1 is back, 2 toc, 3 home, 4 bookmark and 5 settings.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bookmarkButton = (android.widget.ImageView) bindings[4];
        this.bookmarkButton.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.settingsButton = (android.widget.ImageView) bindings[5];
        this.settingsButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeButton = (android.widget.ImageView) bindings[3];
        this.homeButton.setTag(null);
        this.tocButton = (android.widget.ImageView) bindings[2];
        this.tocButton.setTag(null);
        // Stores this binding on the root, so a lookup from the root view returns this instance.
        setRootTag(root);
        // listeners
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.tocListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.nextListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.settingsListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.bookmarkListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The first full pass sets the bookmark icon and attaches all five listeners.
        invalidateAll();
    }
    /**
     * Only BR._all sets bit 0x1 and returns true; other field ids leave the flags unchanged.
     */
    private boolean onChangeViewModelBookmarked(android.databinding.ObservableField<java.lang.Boolean> viewModelBookmarked, int fieldId) {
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
     * Accepts only variable id 3, cast to ReaderPresenter; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 3 :
                    setViewModel((com.jalvevex.wegapapplication.ui.reader.ReaderPresenter) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x2 is inside mask 0x7, so a new presenter rereads bookmarked and moves the slot 0
     * listener to its field.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookmarked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBookmarkedJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelBookmarked = null;
        com.jalvevex.wegapapplication.ui.reader.ReaderPresenter viewModel = this.viewModel;
        java.lang.Boolean viewModelBookmarkedGet = null;
        android.graphics.drawable.Drawable viewModelBookmarkedGetAndroidDatabindingDrawableOnicon = null;
        boolean viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJava = false;
        boolean viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJavaViewModelBookmarkedGetValue = false;


        // Any of the three bits recomputes the icon, the only value this layout derives from the
        // presenter. Example: after invalidateAll only 0x4 is set, and 0x4 & 0x7 is non-zero, so
        // the icon is recomputed and the listeners are attached further down.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bookmarked
                    viewModelBookmarked = viewModel.bookmarked;
                }
                // A null presenter registers null in slot 0, which removes the listener on an
                // earlier presenter's field.
                updateRegistration(0, viewModelBookmarked);



                // If get() returns null, both the null check and safeUnbox give false, so the icon
                // is ic_bookmark; only TRUE gives ic_bookmarked.
                if (viewModelBookmarked != null) {
                    // read viewModel.bookmarked.get()
                    viewModelBookmarkedGet = viewModelBookmarked.get();
                }


                // read viewModel.bookmarked.get() == null ? false : viewModel.bookmarked.get()
                viewModelBookmarkedJavaLangObjectNull = (viewModelBookmarkedGet) == (null);
                // read viewModel.bookmarked.get() == null ? false : viewModel.bookmarked.get()
                viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJava = android.databinding.DynamicUtil.safeUnbox(viewModelBookmarkedGet);
                // read viewModel.bookmarked.get() == null ? false : viewModel.bookmarked.get()
                viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJavaViewModelBookmarkedGetValue = viewModelBookmarkedJavaLangObjectNull ? false : viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJava;
            // Bits 0x8 and 0x10 are set on the local copy only, to record which icon branch was
            // taken; mDirtyFlags is not changed.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJavaViewModelBookmarkedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }




                // read (viewModel.bookmarked.get() == null ? false : viewModel.bookmarked.get()) ? @drawable/ic_bookmarked : @drawable/ic_bookmark
                viewModelBookmarkedGetAndroidDatabindingDrawableOnicon = viewModelBookmarkedGetAndroidDatabindingDynamicConverterSafeUnboxJavaViewModelBookmarkedGetValue ? getDrawableFromResource(bookmarkButton, R.drawable.ic_bookmarked) : getDrawableFromResource(bookmarkButton, R.drawable.ic_bookmark);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookmarkButton, viewModelBookmarkedGetAndroidDatabindingDrawableOnicon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener objects are final. backButton
            // gets nextListener, which calls close, and homeButton gets backListener, which
            // calls openHome.
            this.bookmarkButton.setOnClickListener(this.bookmarkListener);
            this.backButton.setOnClickListener(this.nextListener);
            this.settingsButton.setOnClickListener(this.settingsListener);
            this.homeButton.setOnClickListener(this.backListener);
            this.tocButton.setOnClickListener(this.tocListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in; 0x4 falls in both checks below, so the
            // next pass sets the icon and all listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public static TopMenuReaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException naming the tag it found is
        // thrown.
        if (!"layout/top_menu_reader_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopMenuReaderBinding(bindingComponent, view);
    }
}
