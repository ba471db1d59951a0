/*
 * Binds a list of Module objects to item_menu rows. Each row shows the name, a page range built
 * from the menu_page string, an image loaded by Glide and a corner tinted with the module's color.
 * Each bind attaches a ModuleItemClickListener, which reports the tapped module to the listener
 * the fragment sets. The list may be null, which counts as zero rows, and setModules replaces its
 * content and redraws every row.
 */
package com.jalvevex.wegapapplication.ui.gap_module;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvevex.wegapapplication.R;
import com.jalvevex.wegapapplication.data.remote.model.Module;
import com.jalvevex.wegapapplication.share.ShareUtils;
import com.jalvevex.wegapapplication.ui.search2.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so ModuleItemClickListener can log under the adapter's name.
     */
    final String tag = getClass().getSimpleName();

    private List<Module> modules;
    private Context context;

    /**
     * Package-private because ModuleItemClickListener reads it when a row is tapped.
     */
    OnItemClickListener listener;

    public ModuleAdapter(Context context, List<Module> modules) {
        this.context = context;
        // Stores the caller's list itself. setModules later clears and refills this same object,
        // so a list passed here, such as the cached one, changes with it.
        this.modules = modules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only creates ModuleViewHolder instances.
        bindItem((ModuleViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return modules != null ? modules.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ModuleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new ModuleViewHolder(view);
    }

    public void bindItem(ModuleViewHolder holder, int position) {
        Module module = modules.get(position);

        holder.title.setText(module.getName());

        // The start and end pages fill the two placeholders of menu_page in that order, for
        // example 3 and 7.
        String range = String.format(context.getString(R.string.menu_page), module.getStartPage(), module.getEndPage());
        holder.index.setText(range);

        // A new listener on every bind, so a recycled row reports the module it now shows.
        holder.itemView.setOnClickListener(ModuleItemClickListener.create(this, module));

        // The placeholder shows until the image loads. DiskCacheStrategy.ALL keeps both the
        // original and the resized image on disk.
        Glide.with(context)
                .load(module.getImg())
                .placeholder(R.drawable.ic_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.icon);

        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for strings it cannot read.
        ShareUtils.tintDrawable(holder.corner.getDrawable(), Color.parseColor(module.getColor()));

    }

    /**
     * Example: with no list yet and newItems [a, b], a new ArrayList is filled with a and b,
     * giving 2 rows. With newItems null, the field becomes null and the count drops to 0. With an
     * empty newItems, that list itself becomes the field.
     */
    public void setModules(List<Module> newItems) {
        if (this.modules == null) {
            this.modules = new ArrayList<>();
        }

        if (newItems != null && newItems.size() > 0) {
            this.modules.clear();
            this.modules.addAll(newItems);
        } else {
            this.modules = newItems;
        }
        // The whole list is redrawn, because no single changed positions are reported.
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not search the row
     * again.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView corner;
        public TextView title;
        public TextView index;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            corner = (ImageView) itemView.findViewById(R.id.conner);
            title = (TextView) itemView.findViewById(R.id.title);
            index = (TextView) itemView.findViewById(R.id.index);
        }
    }
}
