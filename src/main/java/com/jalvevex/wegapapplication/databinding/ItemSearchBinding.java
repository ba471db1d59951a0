/*
 * Binds one text search result card: a title built from the Item's position through the
 * item_search_title string resource, a subtitle with its content, and a card click that passes the
 * Item to an OnItemClickListener. Setters set dirty bits 0x1 for the handler and 0x2 for the item,
 * and invalidateAll sets 0x4. executeBindings rebuilds both texts for 0x2 or 0x4 and attaches the
 * card listener only for 0x4. The handler and item are read at click time in
 * _internalCallbackOnClick.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class ItemSearchBinding extends ViewDataBinding implements OnClickListener.Listener  {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.support.v7.widget.CardView card;
    private final android.view.View.OnClickListener clickListener;
    private OnItemClickListener clickHandler;
    private final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    private Item searchResult;
    private long mDirtyFlags = -1;
    public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the card is the root at 0, the title is at 1 and the subtitle at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.card = ((android.support.v7.widget.CardView) bindings[0]);
        this.card.setTag(null);
        this.subtitleView = ((android.widget.TextView) bindings[2]);
        this.subtitleView.setTag(null);
        this.titleView = ((android.widget.TextView) bindings[1]);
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
            // Id 1 is the click handler and id 2 the Item; any other id returns false.
            case 1 :
                setClickHandler((OnItemClickListener) variable);
                break;
            case 2 :
                setSearchResult((Item) variable);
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
    public void setSearchResult(Item searchResult) {
        this.searchResult = searchResult;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild both texts.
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
        java.lang.String titlePageText = null;
        java.lang.String searchResultContent = null;
        // Stays 0 when no Item is set.
        int searchResultPosition = 0;
        Item searchResult = this.searchResult;

        // 0x6 means a new item or a full rebind. With a null item the content stays null and the
        // position stays 0, so the title is the item_search_title format applied to 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // Both fields are read only when an item is present; a handler change alone never
                // reaches here.
                if (searchResult != null) {
                    // read searchResult.content
                    searchResultContent = searchResult.getContent();
                    // read searchResult.position
                    searchResultPosition = searchResult.getPosition();
                }


                // format searchResult.position with R.string.item_search_title
                titlePageText = String.format(titleView.getResources().getString(R.string.item_search_title), searchResultPosition);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once per full rebind; it needs no update when the handler
            // changes.
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, searchResultContent);
            // The title string was looked up through titleView's own resources before being
            // formatted.
            TextViewBindingAdapter.setText(this.titleView, titlePageText);
        }
    }
    public static ItemSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string, otherwise a RuntimeException is thrown.
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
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
        // searchResult
        Item searchResult = null;


        clickHandler = this.clickHandler;
        searchResult = this.searchResult;
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Clicks without a handler are ignored; the Item passed on may be null.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(searchResult);
        }
    }
}
