/*
 * Binds a single-TextView station row: the text shows the Station's name, and a click passes that
 * Station to the OnItemClickListener presenter. Each setter sets its dirty bit (presenter 1,
 * station 2) and requests a rebind. invalidateAll sets bit 4, which also attaches the click
 * listener.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.wegapapplication.data.remote.model.Station;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class StationItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickListener;
    public final TextView nameView;
    private long dirtyFlags = -1;
    private OnItemClickListener presenter;
    private Station station;

    public StationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static StationItemBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StationItemBinding(component, view);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read at click time, so the presenter gets whatever Station is current,
        // null included; without a presenter the click is ignored.
        OnItemClickListener presenter = this.presenter;
        Station station = this.station;

        if (presenter != null) {
            presenter.onItemClick(station);
        }
    }

    public void setStation(Station station) {
        this.station = station;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setPresenter(OnItemClickListener onItemClickListener) {
        this.presenter = onItemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        switch (i) {
            case 1:
                setPresenter((OnItemClickListener) obj);
                return true;
            case 2:
                setStation((Station) obj);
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        OnItemClickListener presenter = this.presenter;
        Station station = this.station;
        // Mask 6 means a new station or a full refresh. A presenter-only change (flags 1) leaves
        // the views alone, since the presenter is used only when clicked.
        if ((flags & 6) != 0 && station != null) {
            str = station.getName();
        }
        if ((flags & 6) != 0) {
            // With no station, the name text is set to null.
            TextViewBindingAdapter.setText(this.nameView, str);
        }
        // Attached only on a full refresh, which the constructor triggers.
        if ((flags & 4) != 0) {
            this.nameView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
