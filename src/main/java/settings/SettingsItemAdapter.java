/*
 * Shows a list of SettingsItemUiModel entries in a RecyclerView, one row per entry. Each row
 * inflates an ItemListBindingBase layout, and binding sets a SettingsItemWrapper around the entry
 * on that layout. A null list is treated as empty, so the adapter then shows no rows.
 */
package settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemListBindingBase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount and bindItem both check for this rather than failing.
     */
    private ArrayList items;

    public SettingsItemAdapter(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return items;
    }

    /**
     * Looks up the entry at position and hands it to the holder; a null list or a null entry
     * leaves the holder's earlier content in place, which shows because RecyclerView reuses
     * holders.
     */
    public void bindItem(SettingsItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SettingsItemUiModel item = null;
        ArrayList list = this.items;
        if (list != null) {
            item = (SettingsItemUiModel) list.get(position);
            if (item != null) {
                holder.bind(item);
                return;
            }
        }

    }

    @Override
    public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView adds the row to the parent
        // itself.
        ItemListBindingBase binding = ItemListBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new SettingsItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        ArrayList list = this.items;
        if (list != null) {
            count = list.size();
        }

        return count;
    }

    public static final class SettingsItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemListBindingBase binding;

        public final void bind(SettingsItemUiModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // A new wrapper on each bind, so the layout reads the title, sub title, sub items and
            // image key of the entry now at this row.
            this.binding.setItem(new SettingsItemWrapper(item));
        }

        public SettingsItemViewHolder(
            ItemListBindingBase binding
        ) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter creates only
        // SettingsItemViewHolder instances.
        bindItem((SettingsItemViewHolder) holder, position);
    }
}
