/*
 * Binds a tour card: the title TextView shows the Guide's title, and a click on the card passes
 * the Guide to the OnItemClickListener presenter. setPresenter sets bit 1 and setTour bit 2, each
 * requesting a rebind. invalidateAll sets bit 4, which attaches the card's listener. The title is
 * refreshed when bit 2 or bit 4 is set.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Guide;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class TourItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The arrow has an id but no binding expression, so mapBindings places it at index 3 by
        // id.
        viewsWithIds.put(R.id.arrow_right, 3);
    }
    public final ImageView arrowView;
    private final LinearLayout container;
    public final TextView titleView;
    private final CardView card;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    private OnItemClickListener presenter;
    private Guide tour;

    public TourItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // Not cleared with setTag(null), because it was found by id rather than by a binding tag.
        this.arrowView = (ImageView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static TourItemBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_tour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TourItemBinding(component, view);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Fields are read when clicked, so the click reports the current tour, or null if none was
        // set; with no presenter nothing happens.
        OnItemClickListener presenter = this.presenter;
        Guide tour = this.tour;
        if (presenter != null) {
            presenter.onItemClick(tour);
        }
    }

    public void setTour(Guide tour) {
        this.tour = tour;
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
                setTour((Guide) obj);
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
        Guide tour = this.tour;
        // A presenter change alone (flags 1) skips this, since the presenter only matters on
        // click. After setTour on a fresh binding, flags is 4|2 = 6 and the title is rebound, to
        // null if the tour is null.
        if ((flags & 6) != 0) {
            if (tour != null) {
                str = tour.getTitle();
            }
        }
        // Only a full refresh attaches the listener; the constructor's invalidateAll makes the
        // first pass do it.
        if ((flags & 4) != 0) {
            this.card.setOnClickListener(this.clickListener);
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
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
