/*
 * Holds the binding for a layout with one TextView and two variables, a Page item and an
 * OnItemClickListener presenter. The setters only store their argument; they set no dirty bit and
 * request no rebind. executeBindings only takes and clears the flags without touching the view, so
 * hasPendingBindings returns false after a pass.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class TextItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final TextView textView;
    private long dirtyFlags = -1;
    private OnItemClickListener presenter;
    private Page item;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        // The root itself is the only bound view.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TextItemBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextItemBinding(component, view);
    }

    public void setItem(Page page) {
        this.item = page;
    }

    public void setPresenter(OnItemClickListener onItemClickListener) {
        this.presenter = onItemClickListener;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        switch (i) {
            case 1:
                setPresenter((OnItemClickListener) obj);
                return true;
            case 2:
                setItem((Page) obj);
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

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Sets bit 4 and requests a rebind; the next pass clears the bit again.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
