/*
 * Shows Page items as RecyclerView rows, each row's layout chosen from the page's index and filled
 * through data binding. getItemViewType returns a layout id, onCreateViewHolder inflates that same
 * id, and onBindViewHolder gives the row's binding the page, the click listener and the presenter.
 * Set the listener and presenter before rows are bound, since each bind reads those fields as they
 * are at that moment. removeItem redraws every row.
 */
package com.jalvevex.wegapapplication.ui.bookmark;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Page;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter {
    private List<Page> items = new ArrayList<>();
    private OnItemClickListener listener;

    private BookmarkPresenter presenter;


    public BookmarkAdapter(List<Page> items) {
        // The pages are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // the view type is the item layout id
    @Override
    public int getItemViewType(int position) {
        int index = items.get(position).getIndex();
        // Index 2 picks item_reading_contius, index 1 picks item_text, and any other value picks
        // item_bookmark; for example, BookmarkFragment sets index 2 on the page it puts first.
        return index == 2 ? R.layout.item_reading_contius : index == 1 ? R.layout.item_text : R.layout.item_bookmark;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BookmarkViewHolder.
        bindViewHolder((BookmarkViewHolder) holder, position);
    }

    public void removeItem(Page page) {
        // List.remove compares with equals and drops only the first match; if nothing matches, the
        // list stays the same but all rows are still redrawn.
        items.remove(page);
        notifyDataSetChanged();
    }

    /**
     * callback click.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(BookmarkViewHolder holder, int position) {
        holder.bind(items.get(position), listener, presenter);
    }

    /**
     * set presenter bound to each item.
     */
    public void setPresenter(BookmarkPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Generate ViewHolder
     */
    public BookmarkViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return BookmarkViewHolder.inflate(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    /**
     * ViewHolder
     */
    static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public BookmarkViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static BookmarkViewHolder inflate(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // viewType is the layout id from getItemViewType; passing false leaves attaching the
            // row to the RecyclerView.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new BookmarkViewHolder(binding);
        }

        public void bind(Object obj, OnItemClickListener listener, BookmarkPresenter presenter) {
            // binding variable ids: 2 = item, 1 = click listener, 8 = presenter
            binding.setVariable(2, obj);
            binding.setVariable(1, listener);
            binding.setVariable(8, presenter);
            // Applies the new values at once, so the row is drawn with them and not on a later
            // frame.
            binding.executePendingBindings();
        }
    }
}
