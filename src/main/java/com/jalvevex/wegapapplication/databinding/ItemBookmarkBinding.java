/*
 * Binds one bookmark row: three text views show fields of a Page, and two click targets go to
 * separate handlers. The setters store the Page, an OnItemClickListener or a BookmarkPresenter and
 * set dirty bits 0x4, 0x1 and 0x2; invalidateAll uses 0x8. executeBindings touches views only for
 * bit 0x4 or 0x8, because the handlers are not copied into the views but read from the fields when
 * a click arrives. In _internalCallbackOnClick, source id 1 opens the bookmark through
 * clickHandler and id 2 asks bookmarkClickHandler to confirm its deletion.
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
import com.jalvevex.wegapapplication.ui.bookmark.BookmarkPresenter;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

public class ItemBookmarkBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
      static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout root;
    public final android.widget.TextView titleView;
    public final android.widget.TextView pageIndexView;
    public final android.widget.TextView subtitleView;
    private final android.widget.ImageView deleteButton;
    private final android.view.View.OnClickListener deleteListener;
    private final android.view.View.OnClickListener openListener;
    private OnItemClickListener clickHandler;
    private BookmarkPresenter bookmarkClickHandler;
    private Page bookmark;
    private long mDirtyFlags = -1;
    public ItemBookmarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, subtitle at 1, title at 2, page index at 3 and the delete image
        // at 4; each tag is cleared once its view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = ((android.widget.TextView) bindings[2]);
        this.titleView.setTag(null);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.deleteButton = ((android.widget.ImageView) bindings[4]);
        this.deleteButton.setTag(null);
        this.pageIndexView = ((android.widget.TextView) bindings[3]);
        this.pageIndexView.setTag(null);
        this.subtitleView = ((android.widget.TextView) bindings[1]);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        deleteListener = new OnClickListener(this, 2);
        // Each listener's number is the source id switched on in _internalCallbackOnClick:
        // deleteListener uses 2 and this one uses 1.
        openListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; the three setter bits 0x1, 0x2 and 0x4 sit below it.
            mDirtyFlags = 0x8L;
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
        // Ids 2, 1 and 8 map to the page, the row click handler and the presenter; any other id
        // returns false.
        switch(variableId) {
            case 2 :
                setBookmarkEntry((Page) variable);
                break;
            case 1 :
                setClickHandler((OnItemClickListener) variable);
                break;
            case 8 :
                setBookmarkClickHandler((BookmarkPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBookmarkEntry(Page bookmark) {
        this.bookmark = bookmark;
        synchronized(this) {
            // Only this bit, or the full-rebind bit 0x8, makes executeBindings re-read the page
            // and rewrite the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClickHandler(OnItemClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setBookmarkClickHandler(BookmarkPresenter bookmarkClickHandler) {
        this.bookmarkClickHandler = bookmarkClickHandler;
        synchronized(this) {
            // A new presenter needs no view update, since the delete click reads this field at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bookmarkPage = null;
        java.lang.String bookmarkTextSummary = null;
        java.lang.String bookmarkTitle = null;
        OnItemClickListener clickHandler = this.clickHandler;
        BookmarkPresenter bookmarkClickHandler = this.bookmarkClickHandler;
        Page bookmark = this.bookmark;

        String bookmarkPageBookmarkPage = null;
        // 0xc is 0x4 | 0x8, a new page or a full invalidate. After setBookmarkEntry alone the
        // flags are 0x4, so the texts are recomputed while the listener block below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null page all three reads are skipped, so the texts are set from nulls
                // and the page_index format receives a null Integer.
                if (bookmark != null) {
                    // read bookmark.page
                    bookmarkPage = bookmark.getPage();
                    // read bookmark.textSummary
                    bookmarkTextSummary = bookmark.getTextSummary();
                    // read bookmark.title
                    bookmarkTitle = bookmark.getTitle();
                }


                // format bookmark.page with R.string.page_index
                bookmarkPageBookmarkPage = String.format(pageIndexView.getResources().getString(R.string.page_index), bookmarkPage);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind (0x8); they never need replacing
            // because they look up the current handlers at click time.
            this.titleView.setOnClickListener(openListener);
            this.deleteButton.setOnClickListener(deleteListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The title view gets the page's text summary and the subtitle view its title, while
            // the page index view gets the formatted page number.
            TextViewBindingAdapter.setText(this.titleView, bookmarkTextSummary);
            TextViewBindingAdapter.setText(this.pageIndexView, bookmarkPageBookmarkPage);
            TextViewBindingAdapter.setText(this.subtitleView, bookmarkTitle);
        }
    }
    public static ItemBookmarkBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag string, otherwise a RuntimeException is thrown.
        if (!"layout/item_bookmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookmarkBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.jalvevex.wegapapplication.ui.search2.OnItemClickListener clickHandler1 = null;
        // bookmark
        Page bookmark = null;
        // bookmarkClickHandler != null
        boolean bookmarkClickHandlerJavaLangObjectNull = false;
        // bookmarkClickHandler
        BookmarkPresenter bookmarkClickHandler = null;



        // sourceId comes from the listener that fired: 1 from the title view, 2 from the delete
        // button.
        switch(sourceId) {
            case 1: {
                // clickHandler
                clickHandler1 = this.clickHandler;
                // bookmark
                bookmark = this.bookmark;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                // A click before clickHandler is set is dropped; the bookmark passed on may still
                // be null.
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler1.onItemClick(bookmark);
                }
                break;
            }
            case 2: {
                // bookmark
                bookmark = this.bookmark;
                // bookmarkClickHandler
                bookmarkClickHandler = this.bookmarkClickHandler;
                // bookmarkClickHandler != null
                bookmarkClickHandlerJavaLangObjectNull = (bookmarkClickHandler) != (null);
                // Likewise, a delete click with no presenter set does nothing.
                if (bookmarkClickHandlerJavaLangObjectNull) {



                    bookmarkClickHandler.confirmDelete(bookmark);
                }
                break;
            }
        }
    }
}
