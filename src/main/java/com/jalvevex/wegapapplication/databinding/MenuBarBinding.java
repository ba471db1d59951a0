/*
 * Binds a toolbar layout to a ToolbarConfig presenter. The title TextView follows the presenter's
 * observable title, and two ImageViews show its search and menu icons and send clicks back to it.
 * Setters and the title observer only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and updates just the views whose bits are set. Bit 1 marks a
 * title change, bit 2 a new presenter and bit 4 a full refresh from invalidateAll, which is also
 * the only bit that attaches the click listeners.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.share.ViewBinder;
import com.jalvevex.wegapapplication.ui.search2.ToolbarConfig;

public class MenuBarBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener downClickListener;
    private final View.OnClickListener upClickListener;
    public final ImageView upView;
    public final ImageView downView;
    public final TextView labelView;
    private final RelativeLayout container;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 4, so the first
     * binding pass refreshes everything and attaches the listeners.
     */
    private long dirtyFlags = -1;
    private ToolbarConfig presenter;

    public MenuBarBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, slot 0, which executeBindings fills
        // with the presenter's title field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.upView = (ImageView) bindings[3];
        this.upView.setTag(null);
        this.downView = (ImageView) bindings[2];
        this.downView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // The callback ids select the case in _internalCallbackOnClick: id 1 (the down view) calls
        // onMenuClick and id 2 (the up view) calls onSearchClick.
        this.downClickListener = new OnClickListener(this, 1);
        this.upClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static MenuBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The inflated layout tags its root with this string; any other tag means the view did not
        // come from this layout, so binding fails at once.
        if (!"layout/menu_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuBarBinding(bindingComponent, view);
    }

    /**
     * Reached through onFieldChange when the registered title field changes. Field id 0 sets bit 1
     * and returns true so the library schedules a rebind; any other id reports no change.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        switch (i) {
            case 1: {
                // Reads the presenter at click time, so a presenter set after the listeners were
                // attached still gets the click; with a null presenter the click is dropped.
                ToolbarConfig presenter = this.presenter;
                if (presenter != null) {
                    presenter.onMenuClick();
                }
                break;
            }
            case 2: {
                ToolbarConfig presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSearchClick();
                }
                break;
            }
            default:
                break;
        }
    }

    public void setPresenter(ToolbarConfig toolbarConfig) {
        this.presenter = toolbarConfig;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 3 matches the case that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        switch (i) {
            case 3:
                setPresenter((ToolbarConfig) obj);
                return z;
            default:
                z = false;
                return z;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeTitle((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> title = null;
        int menuIcon = 0;
        ToolbarConfig presenter = this.presenter;
        String str = null;
        int searchIcon;
        int searchVisibility;
        int menuVisibility;
        // Any dirty bit reaches this block, so the title is re-read and its registration in slot 0
        // is renewed whenever the presenter changes, the title changes or everything is
        // invalidated; with no presenter a null title is registered.
        if ((flags & 7) != 0) {
            if (presenter != null) {
                title = presenter.getTitle();
            }
            updateRegistration(0, title);
            if (title != null) {
                str = title.get();
            }
            // Icons are read only for a new presenter or a full refresh. After setPresenter on a
            // fresh binding, flags is 4|2 = 6 and this block runs; a title-only change gives 1 and
            // skips it.
            if ((flags & 6) != 0) {
                if (presenter != null) {
                    searchIcon = presenter.getSearchIcon();
                    menuIcon = presenter.getMenuIcon();
                } else {
                    searchIcon = 0;
                }
                boolean noSearchIcon = searchIcon == 0;
                boolean noMenuIcon = menuIcon == 0;
                if ((flags & 6) != 0) {
                    if (noSearchIcon) {
                        flags |= 16;
                    } else {
                        flags |= 8;
                    }
                }
                if ((flags & 6) != 0) {
                    if (noMenuIcon) {
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
                // a missing icon hides its view
                searchVisibility = noSearchIcon ? View.GONE : View.VISIBLE;
                menuVisibility = noMenuIcon ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are never applied, because the view updates below test the same
                // mask 6.
                menuIcon = 0;
                menuVisibility = 0;
                searchVisibility = 0;
                searchIcon = 0;
            }
        } else {
            str = null;
            menuIcon = 0;
            menuVisibility = 0;
            searchVisibility = 0;
            searchIcon = 0;
        }
        if ((flags & 6) != 0) {
            ViewBinder.setImage(this.upView, searchIcon);
            this.upView.setVisibility(searchVisibility);
            ViewBinder.setImage(this.downView, menuIcon);
            this.downView.setVisibility(menuVisibility);
        }
        // Listeners are attached only on a full refresh. The click handler reads the presenter
        // when clicked, so the listeners need no reattaching when the presenter changes.
        if ((flags & 4) != 0) {
            this.upView.setOnClickListener(this.upClickListener);
            this.downView.setOnClickListener(this.downClickListener);
        }
        // A title field change alone leaves flags at 1, so only this text is updated and the icons
        // and listeners stay as they are.
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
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
