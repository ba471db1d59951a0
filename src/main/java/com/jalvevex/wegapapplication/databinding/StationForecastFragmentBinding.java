/*
 * Binds a station forecast screen to a StationPresenter: three observable string fields of the
 * presenter fill three text views, and two of those text views pass clicks on to presenter
 * methods. Changes arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and touches only the views
 * whose bits are set. Bits 0x1, 0x2 and 0x4 stand for the displayDate, shortDate and currentDate
 * fields, 0x8 for a new presenter and 0x10 for a full rebind. The four charts are only looked up
 * and exposed to callers, with no bound values.
 */
package com.jalvevex.wegapapplication.databinding;

import android.view.View;

public class StationForecastFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each chart's view id to its slot in the bindings array, so mapBindings places these
     * unbound views in slots 4 to 7.
     */
    private static final  android.util.SparseIntArray sViewsWithIds;
    /**
     * May be null; every read below checks for null first, so clicks before a presenter is set do
     * nothing and the three texts are set to null.
     */
    private  com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter viewModel;
    // views
    public final  com.github.mikephil.charting.charts.BarChart barChart;
    public final  com.github.mikephil.charting.charts.LineChart lineChartTemp;
    public final  com.github.mikephil.charting.charts.LineChart lineChartWindDirection;
    public final  com.github.mikephil.charting.charts.LineChart lineChartWindSpeed;
    private final  android.widget.ScrollView scrollView;
    public final  android.widget.TextView nextDayText;
    public final  android.widget.TextView dateText;
    public final  android.widget.TextView prevDayText;
    /**
     * nextDayListener carries source id 2 and prevDayListener id 1; _internalCallbackOnClick tells
     * them apart only by that id.
     */
    private final  android.view.View.OnClickListener nextDayListener;
    private final  android.view.View.OnClickListener prevDayListener;
    // listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source id 2 opens the date picker and id 1 the station picker; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDatePicker();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showStationPicker();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.barChart, 4);
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.lineChartTemp, 5);
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.lineChartWinDirection, 6);
        sViewsWithIds.put(com.jalvevex.wegapapplication.R.id.lineChartWindSpeed, 7);
    }
    public StationForecastFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 reserves three observable slots, used as local field ids 0 to 2 by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Eight slots: 0 is the ScrollView root, 1 to 3 the text views and 4 to 7 the charts.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barChart = (com.github.mikephil.charting.charts.BarChart) bindings[4];
        this.lineChartTemp = (com.github.mikephil.charting.charts.LineChart) bindings[5];
        this.lineChartWindDirection = (com.github.mikephil.charting.charts.LineChart) bindings[6];
        this.lineChartWindSpeed = (com.github.mikephil.charting.charts.LineChart) bindings[7];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, so the lookup tag does not
        // stay on the view.
        this.scrollView.setTag(null);
        this.nextDayText = (android.widget.TextView) bindings[3];
        this.nextDayText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.prevDayText = (android.widget.TextView) bindings[1];
        this.prevDayText.setTag(null);
        // Stores this binding on the root, so a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.nextDayListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.prevDayListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the click listeners and fills all three
        // texts.
        invalidateAll();
    }
    /**
     * Only BR._all sets the displayDate bit 0x1 and returns true; any other field id returns false
     * and leaves the flags as they are.
     */
    private boolean onChangeViewModelDate(android.databinding.ObservableField<String> viewModelDate, int fieldId) {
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
     * Same rule with bit 0x2, for the shortDate field registered in slot 1.
     */
    private boolean onChangeViewModelPrevDay(android.databinding.ObservableField<String> viewModelPrevDay, int fieldId) {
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
     * Same rule with bit 0x4, for the currentDate field registered in slot 2.
     */
    private boolean onChangeViewModelNextDay(android.databinding.ObservableField<String> viewModelNextDay, int fieldId) {
        switch (fieldId) {
            case com.jalvevex.wegapapplication.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, cast to StationPresenter, so an object of another type throws
     * ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 8 :
                    setViewModel((com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x8 is in all three field masks, so a new presenter causes every field to be reread and
     * its listener moved to the new observables.
     */
    public void setViewModel(com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Routes a change from slot 0, 1 or 2 to its handler; these slot numbers match the first
     * argument of updateRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPrevDay((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNextDay((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelDateGetT = null;
        com.jalvevex.wegapapplication.ui.forecast.station.StationPresenter viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelShortDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelPrevDay = null;
        java.lang.String javaLangStringViewModelPrevDayGetT = null;
        android.databinding.ObservableField<java.lang.String> viewModelNextDay = null;
        java.lang.String javaLangStringViewModelNextDayGetT = null;


        // Each inner mask is one field's bit plus 0x8 and 0x10. Example: with only currentDate
        // changed (0x4), 0x4 & 0x19 and 0x4 & 0x1a are both 0, so only the third block runs and
        // only prevDayText is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.displayDate
                            viewModelShortDate = viewModel.displayDate;
                        }
                        // With a null presenter this registers null in slot 0, which removes the
                        // listener on an earlier presenter's field; the text then becomes null.
                        updateRegistration(0, viewModelShortDate);


                        if (viewModelShortDate != null) {
                            // read viewModel.displayDate.get()
                            javaLangStringViewModelDateGetT = viewModelShortDate.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.shortDate
                            viewModelPrevDay = viewModel.shortDate;
                        }
                        updateRegistration(1, viewModelPrevDay);


                        if (viewModelPrevDay != null) {
                            // read viewModel.shortDate.get()
                            javaLangStringViewModelPrevDayGetT = viewModelPrevDay.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.currentDate
                            viewModelNextDay = viewModel.currentDate;
                        }
                        updateRegistration(2, viewModelNextDay);


                        if (viewModelNextDay != null) {
                            // read viewModel.currentDate.get()
                            javaLangStringViewModelNextDayGetT = viewModelNextDay.get();
                        }
                }
        }
        // Listeners are attached only on a full rebind, because both listener objects are final
        // and look up the current presenter at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nextDayText.setOnClickListener(this.nextDayListener);
            this.prevDayText.setOnClickListener(this.prevDayListener);
        }
        // The texts pair with the values read above: nextDayText takes shortDate, dateText takes
        // displayDate and prevDayText takes currentDate.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextDayText, javaLangStringViewModelPrevDayGetT);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, javaLangStringViewModelDateGetT);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.prevDayText, javaLangStringViewModelNextDayGetT);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived during a
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in; 0x10 is in every mask, so the next
            // pass redoes all texts and listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    public static StationForecastFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/station_forecast_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StationForecastFragmentBinding(bindingComponent, view);
    }
}
