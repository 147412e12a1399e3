/*
 * RecyclerView adapter over a private copy of a settings item list. The constructor and setItems
 * copy the caller's list into the internal ArrayList. onCreateViewHolder inflates one spaced-text
 * row per holder, and onBindViewHolder routes to bindItem. setItems replaces all items and
 * triggers a full rebind.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SpacedTextBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import settings2.SettingsItem;

public final class PermissionsAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this copy, so later changes to the caller's list do not appear until
     * setItems is called.
     */
    private final ArrayList items = new ArrayList();

    public PermissionsAdapter(List permissionsList) {
        Intrinsics.checkNotNullParameter(permissionsList, "permissionsList");
        items.addAll(permissionsList);
    }

    /**
     * Only the last row is flagged. With three items, positions 0 and 1 bind with false and
     * position 2 binds with true. A single item is always flagged.
     */
    public void bindItem(PermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "permissionsList[position]");
        holder.bind(
            ((SettingsItem) item),
            position == getItemCount() - 1
        );
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        SpacedTextBinding binding = SpacedTextBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …          false\n        )");
        return new PermissionViewHolder(binding);
    }

    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll((Collection) list);
        // Rebinds every visible row, which also moves the last-row flag to the new final item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PermissionViewHolder.
        bindItem((PermissionViewHolder)holder, position);
    }
}
