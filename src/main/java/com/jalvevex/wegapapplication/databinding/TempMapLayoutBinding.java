/*
 * Binds a map screen to a ForecastPresenter: two observable Boolean fields choose the icons of the
 * play/pause and temperature/rain buttons, and a click on the play/pause button calls the
 * presenter. onFieldChange and setViewModel set bits in mDirtyFlags, and executeBindings takes and
 * clears them and recomputes only the icons those bits affect. Bit 0x1 stands for loading2, 0x2
 * for refreshing, 0x4 for a new presenter and 0x8 for a full rebind. The MapView, scroll view and
 * bottom bar are only looked up and exposed, with no bound values.
 */
package com.jalvevex.wegapapplication.databinding;

import android.view.View;

import com.jalvevex.wegapapplication.R;

public class TempMapLayoutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of the views that have no bound values, placed in slots 3 to 5 of the bindings array.
     */
    private static final  android.util.SparseIntArray sViewsWithIds;
    /**
     * May be null; the click handler and executeBindings both check it before use.
     */
    private  com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter viewModel;
    // views
    public final  android.widget.LinearLayout bottomBar;
    public final  com.google.android.gms.maps.MapView mapView;
    private final  android.widget.RelativeLayout rootLayout;
    private final  android.widget.ImageView playPauseButton;
    private final  android.widget.ImageView tempRainButton;
    public final  android.widget.HorizontalScrollView scrollView;
    /**
     * Created once in the constructor and attached to playPauseButton only during a full rebind.
     */
    private final  android.view.View.OnClickListener playPauseListener;
    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter viewModel = this.viewModel;



        // There is one listener with id 1, so every click calls togglePlayback when a viewModel is
        // bound.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.togglePlayback();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.mapView, 3);
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.scrollview, 4);
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.bottomBar, 5);
    }
    public TempMapLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for loading2 and 1 for refreshing.
        super(bindingComponent, root, 2);
        // Slot 0 is the RelativeLayout root, 1 and 2 the two ImageViews, and 3 to 5 the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomBar = (android.widget.LinearLayout) bindings[5];
        this.mapView = (com.google.android.gms.maps.MapView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playPauseButton = (android.widget.ImageView) bindings[1];
        this.playPauseButton.setTag(null);
        this.tempRainButton = (android.widget.ImageView) bindings[2];
        this.tempRainButton.setTag(null);
        this.scrollView = (android.widget.HorizontalScrollView) bindings[4];
        // Stores this binding on the root, so a lookup from the root view returns this instance.
        setRootTag(root);
        // listeners
        this.playPauseListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first full pass sets both icons and the click listener.
        invalidateAll();
    }
    /**
     * Handles the loading2 field in slot 0: only BR._all sets bit 0x1 and returns true, and other
     * field ids leave the flags unchanged.
     */
    private boolean onChangeViewModelPlaying(android.databinding.ObservableField<java.lang.Boolean> viewModelPlaying, int fieldId) {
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
     * Handles the refreshing field in slot 1 with the same rule and bit 0x2.
     */
    private boolean onChangeViewModelTempSwitch(android.databinding.ObservableField<java.lang.Boolean> viewModelTempSwitch, int fieldId) {
        switch (fieldId) {
            case com.jalvevex.wegapapplication.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, cast to ForecastPresenter; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 8 :
                    setViewModel((com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, 0xd and 0xe, so a new presenter recomputes both icons and moves
     * both listeners to its fields.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaying((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTempSwitch((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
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
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading2 = null;
        com.jalvevex.wegapapplication.ui.forecast.map.ForecastPresenter viewModel = this.viewModel;
        java.lang.Boolean viewModelLoading2Get = null;
        boolean viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJava = false;
        android.graphics.drawable.Drawable viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJavaPlayPauseButtonAndroidDatabindingDrawableOniconTmpPause = null;
        android.graphics.drawable.Drawable viewModelRefreshingTrueViewModelRefreshingTempRainButtonAndroidDatabindingDrawableOniconTmpTempRainButtonAndroidDatabindingDrawableOniconTmpImage = null;
        java.lang.Boolean viewModelRefreshingGet = null;
        boolean viewModelRefreshingGetAndroidDatabindingDynamicConverterSafeUnboxJava = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing2 = null;


        // 0xf covers all four bits. Example: with only refreshing changed (0x2), 0x2 & 0xd is 0
        // and 0x2 & 0xe is 0x2, so only the temperature/rain icon is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loading2
                            viewModelLoading2 = viewModel.loading2;
                        }
                        // A null presenter registers null in slot 0, which removes the listener on
                        // an earlier presenter's loading2.
                        updateRegistration(0, viewModelLoading2);



                        // If the presenter or loading2 is null, or get() returns null, safeUnbox
                        // gives false and the button shows ic_play; only true gives ic_pause.
                        if (viewModelLoading2 != null) {
                            // read viewModel.loading2.get()
                            viewModelLoading2Get = viewModelLoading2.get();
                        }


                        // read viewModel.loading2.get() == null ? false : viewModel.loading2.get()
                        viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJava = android.databinding.DynamicUtil.safeUnbox(viewModelLoading2Get);
                    // Bits 0x10 to 0x80 are set on the local copy only, to record which icon
                    // branch was taken; mDirtyFlags is not changed here or in the matching block
                    // below.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJava) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }




                        // read (viewModel.loading2.get() == null ? false : viewModel.loading2.get()) ? @drawable/ic_pause : @drawable/ic_play
                        viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJavaPlayPauseButtonAndroidDatabindingDrawableOniconTmpPause = viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJava ? getDrawableFromResource(playPauseButton, R.drawable.ic_pause) : getDrawableFromResource(playPauseButton, R.drawable.ic_play);
                }
                // Mirrors the block above for refreshing in slot 1.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing2 = viewModel.refreshing;
                        }
                        updateRegistration(1, viewModelRefreshing2);



                        // Null or false gives ic_rain_indicator and true gives ic_temp_indicator.
                        if (viewModelRefreshing2 != null) {
                            // read viewModel.refreshing.get()
                            viewModelRefreshingGet = viewModelRefreshing2.get();
                        }


                        // read viewModel.refreshing.get() == null ? false : viewModel.refreshing.get()
                        viewModelRefreshingGetAndroidDatabindingDynamicConverterSafeUnboxJava = android.databinding.DynamicUtil.safeUnbox(viewModelRefreshingGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelRefreshingGetAndroidDatabindingDynamicConverterSafeUnboxJava) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }




                        // read (viewModel.refreshing.get() == null ? false : viewModel.refreshing.get()) ? @drawable/ic_temp_indicator : @drawable/ic_rain_indicator
                        viewModelRefreshingTrueViewModelRefreshingTempRainButtonAndroidDatabindingDrawableOniconTmpTempRainButtonAndroidDatabindingDrawableOniconTmpImage = viewModelRefreshingGetAndroidDatabindingDynamicConverterSafeUnboxJava ? getDrawableFromResource(tempRainButton, R.drawable.ic_temp_indicator) : getDrawableFromResource(tempRainButton, R.drawable.ic_rain_indicator);
                }
        }
        // Each icon is applied only when its own mask matches, so a change to one field leaves the
        // other icon as it is.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPauseButton, viewModelLoading2GetAndroidDatabindingDynamicConverterSafeUnboxJavaPlayPauseButtonAndroidDatabindingDrawableOniconTmpPause);
        }
        // The listener is attached only on a full rebind, since it is final and reads the
        // presenter at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.playPauseButton.setOnClickListener(this.playPauseListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tempRainButton, viewModelRefreshingTrueViewModelRefreshingTempRainButtonAndroidDatabindingDrawableOniconTmpTempRainButtonAndroidDatabindingDrawableOniconTmpImage);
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
            // Replaces the flags rather than ORing them in; 0x8 is in both masks, so the next pass
            // redoes both icons and the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    public static TempMapLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException naming the tag it found is
        // thrown.
        if (!"layout/temp_map_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TempMapLayoutBinding(bindingComponent, view);
    }
}
