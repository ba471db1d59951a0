/*
 * Binds a recommendation detail layout to a Recommendation item and an OnItemClickListener. The
 * item supplies the title view's text and background colour. The item and listener together fill
 * the detail layout through ViewBinder.inflateReferences. setRecommend marks bit 0x1, setItem
 * marks 0x2 and invalidateAll marks 0x4; executeBindings uses these bits to pick which views to
 * refresh. Nothing here is observed, so new values reach the views only through the setters or
 * invalidateAll.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.share.ViewBinder;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class RecommendDetailLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id-only entries: all three views are found through binding tags, which is why each has
     * its tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final LinearLayout detailLayout;
    public final TextView titleView;
    // variables
    private OnItemClickListener mRecommend;
    private Recommendation mItem;

    /**
     * All bits set initially, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RecommendDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailLayout = (LinearLayout) bindings[2];
        this.detailLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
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
            // Id 1 takes the click listener and id 8 the item; any other id returns false.
            case 1 :
                setRecommend((OnItemClickListener) variable);
                break;
            case 8 :
                setItem((Recommendation) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRecommend(OnItemClickListener Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(Recommendation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemClickListener recommend = mRecommend;
        java.lang.String titleViewColorHex = null;
        String titleViewName = null;
        Recommendation item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


                // The item is read only when the item bit 0x2 or the full bit 0x4 is set. On a
                // listener-only change the title values stay null, but the 0x6 check further down
                // then skips applying them.
                if (((dirtyFlags & 0x6L) != 0) && (item != null)) {
                    // read item.moduleColor
                    titleViewColorHex = item.getModuleColor();
                    // read item.name
                    titleViewName = item.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs on any bit, including a listener-only change, because it takes both values.
                // For flags 0x1, 0x1 & 0x7 is non-zero so the references are rebuilt, while 0x1 &
                // 0x6 is zero so the title is untouched.
                ViewBinder.inflateReferences(this.detailLayout, item, recommend);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item both the name and the colour are null, and they are passed on
                // as null.
                TextViewBindingAdapter.setText(this.titleView, titleViewName);
                ViewBinder.setBackgroundColorHex(this.titleView, titleViewColorHex);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full bit alone covers both masks used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static RecommendDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, throwing with the tag it
        // found.
        if (!"layout/recommend_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendDetailLayoutBinding(bindingComponent, view);
    }
}
