/*
 * Binds a sub-menu card. The title shows the SubModule's start and end pages through the menu_page
 * format, the subtitle shows its name, and a click on the card passes the SubModule to the
 * presenter. setPresenter sets bit 1 and setSubMenu bit 2, each requesting a rebind. invalidateAll
 * sets bit 4, the only bit that attaches the card's listener.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.SubModule;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class SubMenuItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    public final TextView titleView;
    private final CardView card;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    private OnItemClickListener presenter;
    private SubModule subMenu;
    public final TextView subtitleView;

    public SubMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the root container at 0, the card at 1, the subtitle at 2 and the
        // title at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static SubMenuItemBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_sub_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubMenuItemBinding(component, view);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Reads both fields at click time, so a later setSubMenu needs no new listener; with no
        // presenter the click is dropped.
        OnItemClickListener presenter = this.presenter;
        SubModule subModule = this.subMenu;

        if (presenter != null) {
            presenter.onItemClick(subModule);
        }
    }

    public void setSubMenu(SubModule subModule) {
        this.subMenu = subModule;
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
                setSubMenu((SubModule) obj);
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
        Integer startPage;
        Integer endPage;
        String str;
        String pageText = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnItemClickListener presenter = this.presenter;
        SubModule subModule = this.subMenu;
        // Mask 6 covers a new submenu and a full refresh. setSubMenu after construction gives
        // flags 4|2 = 6, while setPresenter alone gives 1 and skips this block.
        if ((flags & 6) != 0) {
            if (subModule != null) {
                str = subModule.getName();
                endPage = subModule.getEndPage();
                startPage = subModule.getStartPage();
            } else {
                str = null;
                endPage = null;
                startPage = null;
            }
            // The two page numbers fill the menu_page resource in start, end order.
            pageText = String.format(this.titleView.getResources().getString(R.string.menu_page), startPage, endPage);
        } else {
            str = null;
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, pageText);
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
        // Bit 4 is set only by invalidateAll, which the constructor calls, so the card gets its
        // listener on the first pass.
        if ((flags & 4) != 0) {
            this.card.setOnClickListener(this.clickListener);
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
