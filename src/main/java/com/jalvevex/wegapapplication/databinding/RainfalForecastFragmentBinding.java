/*
 * Binds the rainfall forecast screen, a ScrollView holding five LineChart views and one TextView,
 * to a ForecastPresenter. The presenter's stationName is an ObservableField registered as local
 * field 0. A change to it arrives through onFieldChange and sets dirty bit 0x1. Setting a new
 * presenter sets 0x2, and invalidateAll sets 0x4. executeBindings re-reads and applies the station
 * name when any of these bits is set, and attaches the click callback only on a 0x4 pass. A click
 * goes through _internalCallbackOnClick to the presenter's showStationDialog.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.forecast.rainfall.ForecastPresenter;

public class RainfalForecastFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five charts have no expressions, so they are mapped to slots 2 to 6 by id and keep
        // their tags.
        sViewsWithIds.put(R.id.chartNoRain, 2);
        sViewsWithIds.put(R.id.chartRain1, 3);
        sViewsWithIds.put(R.id.chartRain2, 4);
        sViewsWithIds.put(R.id.chartRain3, 5);
        sViewsWithIds.put(R.id.chartRain4, 6);
    }
    // views
    private final ScrollView scrollView;
    public final com.github.mikephil.charting.charts.LineChart chartNoRain;
    public final com.github.mikephil.charting.charts.LineChart chartRain1;
    public final com.github.mikephil.charting.charts.LineChart chartRain2;
    public final com.github.mikephil.charting.charts.LineChart chartRain3;
    public final com.github.mikephil.charting.charts.LineChart chartRain4;
    public final TextView forecastText;
    // variables
    private ForecastPresenter mForecast;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    /**
     * All bits set initially, so a binding is reported pending until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public RainfalForecastFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, which updateRegistration(0, ...) later
        // fills with the station-name field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chartNoRain = (com.github.mikephil.charting.charts.LineChart) bindings[2];
        this.chartRain1 = (com.github.mikephil.charting.charts.LineChart) bindings[3];
        this.chartRain2 = (com.github.mikephil.charting.charts.LineChart) bindings[4];
        this.chartRain3 = (com.github.mikephil.charting.charts.LineChart) bindings[5];
        this.chartRain4 = (com.github.mikephil.charting.charts.LineChart) bindings[6];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.forecastText = (TextView) bindings[1];
        this.forecastText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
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
                setForecast((ForecastPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setForecast(ForecastPresenter Forecast) {
        this.mForecast = Forecast;
        synchronized(this) {
            // Bit 0x2 means the presenter object itself was replaced, which forces the station
            // name to be read again from the new presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the station-name observable, is watched; changes to anything else do
        // not cause a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeForecastText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForecastText(ObservableField<String> ForecastText, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 marks bit 0x1 and returns true so a rebind is
            // scheduled; other field ids are ignored.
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
        ObservableField<String> ForecastText = null;
        ForecastPresenter forecast = mForecast;
        String forecastText = null;

        // Mask 0x7 covers all three bits. A station-name change alone gives 0x1, so 0x1 & 0x7 is
        // non-zero and the name is re-read, while 0x1 & 0x4 is zero and the listener is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (forecast != null) {
                    // read forecast.stationName
                    ForecastText = forecast.stationName;
                }
                // Registers the current field in slot 0, or passes null when there is no
                // presenter, so only the field of the presenter now held can trigger
                // onFieldChange.
                updateRegistration(0, ForecastText);


                // With no presenter or no field, forecastText stays null and that null is what
                // gets applied to the TextView.
                if (ForecastText != null) {
                    // read forecast.stationName.get()
                    forecastText = ForecastText.get();
                }
        }
        // The click listener reads mForecast only at click time, so it is attached on full
        // invalidation alone and need not be reset when the presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.forecastText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.forecastText, forecastText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static RainfalForecastFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/rainfal_forecast_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RainfalForecastFragmentBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, View arg0) {

        ForecastPresenter forecast = mForecast;
        boolean forecastJavaLangObjectNull = false;



        forecastJavaLangObjectNull = (forecast) != (null);
        if (forecastJavaLangObjectNull) {


            forecast.showStationDialog();
        }
    }
}
