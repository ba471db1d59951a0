/*
 * Binds a reader page layout from two variables, a Page and a ReaderPresenter. It fills the
 * page-index text, colours and labels a header from the reader, and hands the content container to
 * ViewBinder to inflate the page body. setPage sets bit 1, setReader bit 2 and invalidateAll bit
 * 4. executeBindings then updates each group of views only when one of the bits it depends on is
 * set.
 */
package com.jalvevex.wegapapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.share.ViewBinder;
import com.jalvevex.wegapapplication.ui.reader.ReaderPresenter;

public class PageFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The scroll view has an id but no binding expression, so mapBindings finds it by id and
        // stores it at index 4 instead of finding it by a binding tag.
        viewsWithIds.put(R.id.pageScroll, 4);
    }

    public final LinearLayout contentView;
    public final TextView indexView;
    public final ScrollView scrollView;
    public final TextView contentTextView;
    private final LinearLayout rootView;
    private long dirtyFlags = -1;
    private Page page;
    private ReaderPresenter reader;

    public PageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentView = (LinearLayout) bindings[2];
        this.contentView.setTag(null);
        this.indexView = (TextView) bindings[3];
        this.indexView.setTag(null);
        // Not cleared with setTag(null), since it was found by id and carries no binding tag.
        this.scrollView = (ScrollView) bindings[4];
        this.contentTextView = (TextView) bindings[1];
        this.contentTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PageFragmentBinding bind(View view, DataBindingComponent component) {
        if (!"layout/page_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageFragmentBinding(component, view);
    }

    public void setPage(Page page) {
        this.page = page;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property ids 4 and 8 match the cases that setVariable routes to setPage and setReader.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setReader(ReaderPresenter readerPresenter) {
        this.reader = readerPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        switch (i) {
            case 4:
                setPage((Page) obj);
                return true;
            case 8:
                setReader((ReaderPresenter) obj);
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
        int currentPage = 0;
        Page page = this.page;
        String str = null;
        ReaderPresenter readerPresenter = this.reader;
        String moduleName;
        // currentPage is read for any dirty bit because the content inflation below uses it. For
        // example, setPage alone gives flags 1, which still re-reads the current page from the
        // reader.
        if ((flags & 7) != 0) {
            // Mask 5 means the page changed or a full refresh; a null page puts a null index into
            // the page_index format.
            if ((flags & 5) != 0) {
                Integer pageIndex = page != null ? page.getPage() : null;
                str = String.format(this.indexView.getResources().getString(R.string.page_index), pageIndex);
            }
            if (readerPresenter != null) {
                currentPage = readerPresenter.getCurrentPage();
            }
            if ((flags & 6) != 0 && readerPresenter != null) {
                moduleName = readerPresenter.getModuleName();
            } else {
                moduleName = null;
            }
        } else {
            moduleName = null;
            str = null;
            currentPage = 0;
        }
        // The content is rebuilt for any change, since it depends on page, currentPage and the
        // reader together.
        if ((flags & 7) != 0) {
            ViewBinder.inflateReaderContent(this.contentView, page, currentPage, readerPresenter);
        }
        // Mask 6 means a new reader or a full refresh. currentPage is converted into a
        // ColorDrawable for the index view's background and also tints the content text view,
        // which then gets the reader's module name as its text.
        if ((flags & 6) != 0) {
            ViewBindingAdapter.setBackground(this.indexView, Converters.convertColorToDrawable(currentPage));
            ViewBinder.tintBackground(this.contentTextView, currentPage);
            TextViewBindingAdapter.setText(this.contentTextView, moduleName);
        }
        if ((flags & 5) != 0) {
            TextViewBindingAdapter.setText(this.indexView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets only bit 4, which every mask in executeBindings includes, so the next pass rebinds all
     * views.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
