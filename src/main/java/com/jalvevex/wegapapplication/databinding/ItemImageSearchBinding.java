/*
 * Binds one image search result: an ImageView shows the image at the Item's link and reports
 * clicks to an OnItemClickListener. setClickHandler and setSearchResult set dirty bits 0x1 and
 * 0x2, and invalidateAll sets 0x4. executeBindings reloads the image through ViewBinder.loadImage
 * when the item changed or on a full rebind, and attaches the click listener only on a full
 * rebind. The click callback reads both fields at click time, so a new handler takes effect
 * without a rebind.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvevex.wegapapplication.share.ViewBinder;
import com.jalvevex.wegapapplication.data.remote.model.Item;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class ItemImageSearchBinding extends ViewDataBinding implements OnClickListener.Listener  {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.ImageView imageView;
    private final android.view.View.OnClickListener clickListener;
    private OnItemClickListener clickHandler;
    private Item searchResult;
    private long mDirtyFlags = -1;
    public ItemImageSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the ImageView is itself the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = ((android.widget.ImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // The first pass then runs with bit 0x4, which both loads the image and attaches the
        // listener.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the click handler and id 2 the Item; any other id returns false.
        switch(variableId) {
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
        java.lang.String searchResultLink = null;
        Item searchResult = this.searchResult;

        // 0x6 covers a new item (0x2) and a full rebind (0x4); a handler change alone (0x1) skips
        // this. A null item leaves the link null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {



                if (searchResult != null) {
                    // read searchResult.link
                    searchResultLink = searchResult.getLink();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBinder.loadImage(this.imageView, searchResultLink);
        }
        // After setSearchResult the flags are 0x2, and 0x2 & 0x4 is 0, so the listener attached
        // earlier is kept.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }
    public static ItemImageSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string, otherwise a RuntimeException is thrown.
        if (!"layout/item_image_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageSearchBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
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
        // Clicks without a handler are ignored; sourceId is not checked because only one listener
        // exists, and the Item passed may be null.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(searchResult);
        }
    }
}
