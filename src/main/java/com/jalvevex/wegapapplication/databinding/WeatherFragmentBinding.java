/*
 * Binds the weather fragment layout to a WeatherPresenter: seven ObservableFields feed text views,
 * and a click on the weather icon calls the presenter's onBackClick(). Changes enter in three
 * ways: setViewModel(), invalidateAll() and field callbacks through onFieldChange(). Each sets
 * bits in mDirtyFlags before a pass is scheduled. executeBindings() takes and clears those bits
 * under the lock, re-reads only the fields whose masks match, and re-registers a listener on each
 * field it read. It then writes only the matching views. The two RecyclerViews are exposed for
 * callers to fill and are not bound here.
 */
package com.jalvevex.wegapapplication.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.ui.weather.WeatherPresenter;

/**
 * Binds weather texts, an icon and two lists to a WeatherPresenter. Bits 0x1 to 0x40 are rainfall,
 * weatherCondition, currentDate, lastUpdated, hasForecastData, cityName and temperature. 0x80
 * means the view model was replaced, and 0x100 means a full invalidation.
 */
public class WeatherFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so there are no child bindings to forward work to.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the two lists are found by id, at slots 9 and 10. The other views also come from
     * mapBindings(), and the constructor clears their tags once it holds them.
     */
    private static final SparseIntArray sViewsWithIds;

    private WeatherPresenter viewModel;
    // Each of the low seven bits marks one observable field of the view model as changed.
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView cityNameText;

    private final ImageView weatherIcon;

    private final TextView weatherText;

    private final TextView lastUpdateText;

    private final TextView temperatureText;

    private final TextView weatherDescText;

    private final TextView titleText;

    private final TextView recommendText;

    public final RecyclerView nextWeatherList;

    public final RecyclerView recommendsList;

    public WeatherFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 7 is the number of observable slots, matching slots 0 to 6 used with
        // updateRegistration() and onFieldChange().
        super(bindingComponent, view, 7);

        // Eleven slots: 0 is the root, 1 to 8 are the text views and the icon in the order
        // assigned below, and 9 and 10 are the lists.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.cityNameText = (TextView) bindings[1];
        this.cityNameText.setTag(null);

        this.weatherIcon = (ImageView) bindings[2];
        this.weatherIcon.setTag(null);

        this.weatherText = (TextView) bindings[3];
        this.weatherText.setTag(null);

        this.lastUpdateText = (TextView) bindings[4];
        this.lastUpdateText.setTag(null);

        this.temperatureText = (TextView) bindings[5];
        this.temperatureText.setTag(null);

        this.weatherDescText = (TextView) bindings[6];
        this.weatherDescText.setTag(null);

        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);

        this.recommendText = (TextView) bindings[8];
        this.recommendText.setTag(null);

        this.nextWeatherList = (RecyclerView) bindings[10];
        this.recommendsList = (RecyclerView) bindings[9];

        setRootTag(view);


        // Source id 1 tags this listener's clicks for _internalCallbackOnClick(). It is built
        // before invalidateAll(), whose 0x100 bit is what makes executeBindings() attach it to
        // weatherIcon.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static WeatherFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/weather_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeatherFragmentBinding(bindingComponent, view);
    }

    /**
     * Handles slot 0, which executeBindings() registers on viewModel.rainfall. fieldId 0 sets 0x1
     * and returns true to ask for a pass, so the next pass refreshes titleText; any other fieldId
     * is ignored.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2 for the slot 1 field, which leads to a new weatherDescText.
     */
    private boolean onChangeViewModelWeather(android.databinding.ObservableField<String> viewModelWeather, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4 for the slot 2 field, which leads to a new weatherText.
     */
    private boolean onChangeViewModelCity(android.databinding.ObservableField<String> viewModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8 for the slot 3 field, so lastUpdateText is formatted again.
     */
    private boolean onChangeViewModelUpdateTime(android.databinding.ObservableField<String> viewModelUpdateTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10 for the slot 4 field, which picks the recommendText string again.
     */
    private boolean onChangeViewModelRecommend(android.databinding.ObservableField<Boolean> viewModelRecommend, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x20 for the slot 5 field, which leads to a new cityNameText.
     */
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<String> viewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x40 for the slot 6 field, so temperatureText is formatted again.
     */
    private boolean onChangeViewModelTemperature(android.databinding.ObservableField<Double> viewModelTemperature, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Both sourceId and view are ignored, since only one listener exists. The view model is read
     * at click time, so a listener attached once keeps working after setViewModel() swaps it. A
     * click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel
        WeatherPresenter viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackClick();
        }
    }

    /**
     * Sets bit 0x80, which every field mask in executeBindings() includes, so all seven fields are read again
     * from the new view model.
     */
    public void setViewModel(WeatherPresenter WeatherPresenter) {
        this.viewModel = WeatherPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells this binding's property listeners that variable 8, the id setVariable() accepts,
        // has changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setViewModel((WeatherPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each field is passed with in executeBindings(): 0 rainfall, 1 weatherCondition,
        // 2 currentDate, 3 lastUpdated, 4 hasForecastData, 5 cityName, 6 temperature. Each cast
        // must match that field's type.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelWeather((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCity((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelUpdateTime((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRecommend((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelDescription((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelTemperature((android.databinding.ObservableField<Double>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // lands after this block sets fresh bits and gets its own pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        WeatherPresenter viewModel = this.viewModel;
        String viewModelWeatherGet = null;
        String viewModelCityGet;
        String viewModelDescriptionGet;
        String recommendTxt;
        String lastUpdateTxt;
        String temperatureTxt;

        // 0x1ff covers every bit a setter can set. If none is set, the else branch nulls the
        // values. Every view mask below is a subset of 0x1ff, so nothing is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each field mask joins its own bit with 0x80 and 0x100. For example, 0x181 = 0x100 |
            // 0x80 | 0x1, so the rainfall is re-read when it changes, when the view model is
            // replaced, or on a full invalidation.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rainfall, shown in titleText
                    viewModelTitle = viewModel.rainfall;
                }
                // Moves slot 0's listener onto the field just read, or onto none when it is null.
                // Later changes to that field then arrive in onFieldChange() as slot 0.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Same pattern for slot 1: weatherCondition is read for weatherDescText when 0x2, 0x80
            // or 0x100 is set.
            if ((dirtyFlags & 0x182L) != 0) {
                android.databinding.ObservableField<String> viewModelWeather;
                if (viewModel != null) {
                    viewModelWeather = viewModel.weatherCondition;
                } else {
                    viewModelWeather = null;
                }
                updateRegistration(1, viewModelWeather);

                if (viewModelWeather != null) {
                    viewModelWeatherGet = viewModelWeather.get();
                }
            }
            // Slot 2: currentDate is read for weatherText. The else branches leave it null, but
            // then the view mask also fails and nothing is written.
            if ((dirtyFlags & 0x184L) != 0) {
                android.databinding.ObservableField<String> viewModelCity;
                if (viewModel != null) {
                    viewModelCity = viewModel.currentDate;
                } else {
                    viewModelCity = null;
                }
                updateRegistration(2, viewModelCity);

                if (viewModelCity != null) {
                    viewModelCityGet = viewModelCity.get();
                } else {
                    viewModelCityGet = null;
                }
            } else {
                viewModelCityGet = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                android.databinding.ObservableField<String> viewModelUpdateTime;
                if (viewModel != null) {
                    viewModelUpdateTime = viewModel.lastUpdated;
                } else {
                    viewModelUpdateTime = null;
                }
                updateRegistration(3, viewModelUpdateTime);

                String viewModelUpdateTimeGet = viewModelUpdateTime != null ? viewModelUpdateTime.get() : null;
                // The format is applied even when the field or its value is null, so on a full
                // invalidation the text is always rebuilt from the last_update_format resource.
                lastUpdateTxt = String.format(lastUpdateText.getResources().getString(R.string.last_update_format), viewModelUpdateTimeGet);
            } else {
                lastUpdateTxt = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                android.databinding.ObservableField<Boolean> viewModelRecommend;
                if (viewModel != null) {
                    viewModelRecommend = viewModel.hasForecastData;
                } else {
                    viewModelRecommend = null;
                }
                updateRegistration(4, viewModelRecommend);

                // null is read as false
                boolean hasForecastsGet = android.databinding.DynamicUtil.safeUnbox(viewModelRecommend != null ? viewModelRecommend.get() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (hasForecastsGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Example: a null field, a null value or false gives weather_no_recommend; true
                // gives weather_recommend.
                recommendTxt = hasForecastsGet ? recommendText.getResources().getString(R.string.weather_recommend)
                        : recommendText.getResources().getString(R.string.weather_no_recommend);
            } else {
                recommendTxt = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                android.databinding.ObservableField<String> viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.cityName;
                } else {
                    viewModelDescription = null;
                }
                // Slot 5 is registered on cityName, whose text goes to cityNameText.
                updateRegistration(5, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                } else {
                    viewModelDescriptionGet = null;
                }
            } else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                android.databinding.ObservableField<Double> viewModelTemperature;
                if (viewModel != null) {
                    viewModelTemperature = viewModel.temperature;
                } else {
                    viewModelTemperature = null;
                }
                updateRegistration(6, viewModelTemperature);

                Double viewModelTemperatureGet = viewModelTemperature != null ? viewModelTemperature.get() : null;
                // temperature_format receives the Double itself, which is null when the field or
                // the view model is missing.
                temperatureTxt = String.format(temperatureText.getResources().getString(R.string.temperature_format), viewModelTemperatureGet);
            } else {
                temperatureTxt = null;
            }
        } else {
            lastUpdateTxt = null;
            temperatureTxt = null;
            viewModelCityGet = null;
            viewModelDescriptionGet = null;
            viewModelWeatherGet = null;
            recommendTxt = null;
            viewModelTitleGet = null;
        }


        // Each view is written under the same mask its value was read under, so a value left null
        // by a skipped read is never written. Example: a temperature change gives flags 0x40. Only
        // 0x40 & 0x1c0 is non-zero, so only temperatureText is set.
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityNameText, viewModelDescriptionGet);
        }
        // Attached only on a full invalidation, not when the view model is replaced. That is
        // enough because the callback reads this.viewModel on each click.
        if ((dirtyFlags & 0x100L) != 0) {
            this.weatherIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherText, viewModelCityGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateText, lastUpdateTxt);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureText, temperatureTxt);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescText, viewModelWeatherGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendText, recommendTxt);
        }
    }

    /**
     * There are no child bindings, so only this binding's flags decide.
     */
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
     * Replaces all bits with 0x100, which is part of every mask in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            // Dropping earlier field bits loses nothing, because every field mask includes 0x100,
            // so every field is re-read.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    static {
        // Runs at class load, before any constructor calls mapBindings() with this map.
        // rcvRecommends goes to slot 9 and rcvNextWeather to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvRecommends, 9);
        sViewsWithIds.put(R.id.rcvNextWeather, 10);
    }

    /**
     * Assigned once in the constructor. executeBindings() attaches it to weatherIcon, and its
     * clicks come back to this binding through the Listener interface.
     */
    private final View.OnClickListener clickListener;
}
