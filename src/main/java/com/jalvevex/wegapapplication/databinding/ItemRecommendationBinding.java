/*
 * Binds one recommendation card: a cover image tinted with the Recommendation's module color, a
 * title showing its name, and a card click that passes the Recommendation to an
 * OnItemClickListener. The two setters set dirty bits 0x1 and 0x2, and invalidateAll sets 0x4.
 * executeBindings re-reads the model and rewrites the tint and title for 0x2 or 0x4, and attaches
 * the card listener only for 0x4. The click callback uses the handler and item stored at click
 * time, so changing the handler needs no rebind.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvevex.wegapapplication.share.ViewBinder;
import com.jalvevex.wegapapplication.data.remote.model.Recommendation;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class ItemRecommendationBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout root;
    private final android.view.View.OnClickListener clickListener;
    private OnItemClickListener clickHandler;
    private Recommendation recommendationItem;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    private final android.support.v7.widget.CardView card;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView titleView;
    public ItemRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, card at 1, title at 2 and cover image at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coverImage = ((android.widget.ImageView) bindings[3]);
        this.coverImage.setTag(null);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.card = ((android.support.v7.widget.CardView) bindings[1]);
        this.card.setTag(null);
        this.titleView = ((android.widget.TextView) bindings[2]);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit, placed above the setter bits 0x1 and 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Id 1 is the click handler and id 2 the Recommendation; any other id returns false.
            case 1 :
                setClickHandler((OnItemClickListener) variable);
                break;
            case 2 :
                setRecommendationItem((Recommendation) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickHandler(OnItemClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setRecommendationItem(Recommendation recommendationItem) {
        this.recommendationItem = recommendationItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemClickListener clickHandler = this.clickHandler;
        java.lang.String recommendationItemModuleColor = null;
        Recommendation recommendationItem = this.recommendationItem;
        java.lang.String recommendationItemName = null;

        // 0x6 means a new item or a full rebind; a handler change alone (0x1) skips both this
        // block and the view writes below.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the item is null, color and name stay null and are still passed on to the
                // tint and text calls.
                if (recommendationItem != null) {
                    // read recommendationItem.moduleColor
                    recommendationItemModuleColor = recommendationItem.getModuleColor();
                    // read recommendationItem.name
                    recommendationItemName = recommendationItem.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The color is handed over as a String; turning it into a tint is left to
            // ViewBinder.setImageTint.
            ViewBinder.setImageTint(this.coverImage, recommendationItemModuleColor);
            TextViewBindingAdapter.setText(this.titleView, recommendationItemName);
        }
        // After setRecommendationItem the flags are 0x2, and 0x2 & 0x4 is 0, so the listener
        // attached earlier stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
    }
    public static ItemRecommendationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string, otherwise a RuntimeException is thrown.
        if (!"layout/item_recommendation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendationBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.jalvevex.wegapapplication.ui.search2.OnItemClickListener clickHandler = null;
        // recommendationItem
        Recommendation recommendationItem = null;


        clickHandler = this.clickHandler;
        recommendationItem = this.recommendationItem;
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Clicks without a handler are ignored; the item passed may be null.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(recommendationItem);
        }
    }
}
