/*
 * Row holder for the permissions list. On bind, it gives its spaced-text binding a
 * SettingsItemState that wraps the item and its selected flag.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SpacedTextBinding;

import kotlin.jvm.internal.Intrinsics;

import settings2.SettingsItem;

public final class PermissionViewHolder extends RecyclerView.ViewHolder {
    private final SpacedTextBinding binding;

    public PermissionViewHolder(SpacedTextBinding binding) {
        // The binding's root becomes the row's item view. super must run first, so getRoot is
        // called before the null check below.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(SettingsItem item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setTextModel(new SettingsItemState(item, selected));
    }
}
