/*
 * Base RecyclerView adapter whose subclasses only choose a layout for each row. That layout id
 * serves as the view type; it is inflated and bound with data binding, and each row's binding gets
 * the item and the shared click listener. The list is kept by reference, not copied, so changes to
 * it appear once the adapter is notified.
 */
package com.jalvevex.wegapapplication.ui.search2;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvevex.wegapapplication.data.remote.model.BaseModel;

import java.util.List;

public abstract class BaseAdapter<T extends BaseModel> extends RecyclerView.Adapter {
    private OnItemClickListener listener;
    protected List<T> items;
    
    public BaseAdapter() {
    }
    
    public BaseAdapter(List<T> items) {
        this.items = items;
    }
    
    @Override
    public int getItemCount() {
        // The no-argument constructor leaves items null, which counts as zero rows.
        return items != null ? items.size() : 0;
    }
    
    /**
     * the item layout id of a row, used as its view type
     */
    public abstract int getItemLayoutId(int position);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only creates BaseViewHolder.
        bindItem((BaseViewHolder) holder, position);
    }
    
    public void bindItem(BaseViewHolder holder, int position) {
        T t = items.get(position);
        // binding variable ids: 2 = item, 1 = click listener
        holder.getBinding().setVariable(2, t);
        holder.getBinding().setVariable(1, listener);
        holder.getBinding().executePendingBindings();
    }
    
    /**
     * callback click.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    /**
     * Generate ViewHolder, the view type is the item layout id
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, then DataBindingUtil.bind gets the binding for
        // the inflated root; viewType must be a layout id, as getItemViewType returns.
        return new BaseViewHolder<>(DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)));
    }
    
    /**
     * ViewHolder
     */
    public static class BaseViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private V binding;
        
        public BaseViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public V getBinding() {
            return binding;
        }
    }
}
