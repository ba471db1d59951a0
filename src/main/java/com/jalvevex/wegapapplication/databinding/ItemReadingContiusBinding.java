/*
 * Binds one card that shows a Page's text summary and reports card clicks with that Page.
 * setClickHandler and setBookmarkEntry set dirty bits 0x1 and 0x2, and invalidateAll sets 0x4.
 * executeBindings rewrites the title text for 0x2 or 0x4 and attaches the card's click listener
 * only for 0x4. The click callback reads the handler and the page at click time; subModuleName is
 * mapped by id but never written here.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class ItemReadingContiusBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // subModuleName has an id but no binding expression, so it reaches slot 3 through this id
        // table.
        sViewsWithIds.put(R.id.subModuleName, 3);
    }
    private final android.widget.LinearLayout root;
    private final android.support.v7.widget.CardView card;
    private final android.view.View.OnClickListener clickListener;
    private OnItemClickListener clickHandler;
    public final android.widget.TextView subModuleName;
    private final android.widget.TextView titleView;
    private Page bookmarkEntry;
    private long mDirtyFlags = -1;
    public ItemReadingContiusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root at 0, card at 1, title at 2 and subModuleName at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.card = ((android.support.v7.widget.CardView) bindings[1]);
        this.card.setTag(null);
        this.titleView = ((android.widget.TextView) bindings[2]);
        this.titleView.setTag(null);
        this.subModuleName = ((android.widget.TextView) bindings[3]);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Full-rebind bit, placed above the two setter bits 0x1 and 0x2.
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
            // Id 1 is the click handler and id 2 the Page; any other id returns false.
            case 1 :
                setClickHandler((OnItemClickListener) variable);
                break;
            case 2 :
                setBookmarkEntry((Page) variable);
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
    public void setBookmarkEntry(Page bookmarkEntry) {
        this.bookmarkEntry = bookmarkEntry;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the text summary.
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
        java.lang.String bookmarkEntryTextSummary = null;
        Page bookmarkEntry = this.bookmarkEntry;

        // Mask 0x6 means a new page (0x2) or a full rebind (0x4). After only setClickHandler the
        // flags are 0x1, and 0x1 & 0x6 is 0, so nothing is recomputed or written.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null page the summary stays null, and the title is set from that null.
                if (bookmarkEntry != null) {
                    // read bookmarkEntry.textSummary
                    bookmarkEntryTextSummary = bookmarkEntry.getTextSummary();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The card, not the root, is the click target; its listener is attached once per full
            // rebind.
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, bookmarkEntryTextSummary);
        }
    }
    public static ItemReadingContiusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string, otherwise a RuntimeException is thrown.
        if (!"layout/item_reading_contius_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReadingContiusBinding(bindingComponent, view);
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
        // bookmarkEntry
        Page bookmarkEntry = null;


        clickHandler = this.clickHandler;
        bookmarkEntry = this.bookmarkEntry;
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Clicks without a handler are ignored; the page passed on may be null.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(bookmarkEntry);
        }
    }
}
