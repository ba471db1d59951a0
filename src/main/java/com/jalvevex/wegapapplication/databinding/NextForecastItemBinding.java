/*
 * Binds one forecast list item: an icon ImageView and three TextViews are filled from a Forecast,
 * and the rain and temperature values are formatted through string resources. setForecast sets bit
 * 2 and requests a rebind, and invalidateAll sets bit 4. executeBindings updates every view
 * whenever either bit is set. No observable fields are tracked, so the super constructor gets zero
 * slots and onFieldChange always reports no change.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Forecast;
import com.jalvevex.wegapapplication.share.ViewBinder;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class NextForecastItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    public final ImageView iconView;
    private final LinearLayout container;
    private final TextView temperatureView;
    private final TextView rainView;
    public final TextView dateView;
    /**
     * The constructor's invalidateAll call replaces this with 4, so the first pass binds all views
     * even before setForecast is called.
     */
    private long dirtyFlags = -1;
    private OnItemClickListener presenter;
    private Forecast forecast;

    public NextForecastItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // mapBindings returns the tagged views in layout order, with the root at index 0;
        // setTag(null) clears each binding tag once it has been used.
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.temperatureView = (TextView) bindings[3];
        this.temperatureView.setTag(null);
        this.rainView = (TextView) bindings[4];
        this.rainView.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NextForecastItemBinding bind(View view, DataBindingComponent component) {
        if (!"layout/next_forecast_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NextForecastItemBinding(component, view);
    }

    public void setForecast(Forecast forecast1) {
        this.forecast = forecast1;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 2 matches the case that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setPresenter(OnItemClickListener onItemClickListener) {
        // Unlike setForecast, this only stores the reference: it sets no dirty bit and requests no
        // rebind.
        this.presenter = onItemClickListener;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        switch (i) {
            case 1:
                setPresenter((OnItemClickListener) obj);
                return true;
            case 2:
                setForecast((Forecast) obj);
                return true;

            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String format = null;
        String rainText;
        String iconUrl;
        int iconCode;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Forecast forecast1 = this.forecast;
        // Mask 6 covers a new forecast (bit 2) and a full refresh (bit 4). For example, a fresh
        // binding given a forecast has flags 4|2 = 6.
        if ((flags & 6) != 0) {
            Double rain;
            Double temp;
            if (forecast1 != null) {
                iconCode = forecast1.getIconCode();
                iconUrl = forecast1.getIconUrl();
                rain = forecast1.getRain();
                temp = forecast1.getTemp();
            } else {
                rain = null;
                temp = null;
                iconUrl = null;
                iconCode = 0;
            }
            // The format strings are looked up through the views' own Resources before the
            // nullable Double values are formatted into them.
            rainText = String.format(this.rainView.getResources().getString(R.string.rain_format), rain);
            format = String.format(this.temperatureView.getResources().getString(R.string.temperature_format), temp);
        } else {
            // Reached only when flags is 0, because nothing in this class sets bit 1; the views
            // below are then left unchanged.
            iconUrl = null;
            iconCode = 0;
            rainText = null;
        }
        if ((flags & 6) != 0) {
            ViewBinder.setWeatherIcon(this.iconView, iconCode);
            TextViewBindingAdapter.setText(this.temperatureView, format);
            TextViewBindingAdapter.setText(this.rainView, rainText);
            TextViewBindingAdapter.setText(this.dateView, iconUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
