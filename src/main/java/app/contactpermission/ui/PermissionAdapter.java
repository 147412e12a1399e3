/*
 * Shows permission profiles as rows whose icon toggles each profile's selected state. Through a
 * boolean callback it tells the caller whether the confirm button should be enabled. Selecting a
 * row always reports true. Deselecting one scans displayedItems and reports whether any profile is
 * still selected. The state lives in the PermissionProfile objects, which displayedItems shares
 * with the list they came from, so anyone holding those objects sees the toggles.
 */
package app.contactpermission.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import app.ui.binding.PermissionProfileBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two lists are kept. items is the caller's list. displayedItems is the copy that is bound to
 * rows and read by the last-row rule and the confirm-button check.
 */
public final class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {

    private final List<PermissionProfile> items;

    /**
     * Receives true when any profile is selected and false after the last selected one is turned
     * off.
     */
    private final Function1 onUpdateConfirmButtonStatus;

    private final ArrayList<PermissionProfile> displayedItems;

    public PermissionAdapter(List<PermissionProfile> list, Function1 updateConfirmButtonStatus) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(updateConfirmButtonStatus, "updateConfirmButtonStatus");
        this.items = list;
        this.onUpdateConfirmButtonStatus = updateConfirmButtonStatus;
        // A new ArrayList of the same references, so updateItems can clear it without clearing the
        // caller's list.
        this.displayedItems = new ArrayList<>(list);
    }

    public final List<PermissionProfile> getItems() {
        return items;
    }

    public final Function1 getOnUpdateConfirmButtonStatus() {
        return onUpdateConfirmButtonStatus;
    }

    /**
     * Reads the row from displayedItems, not items, and hands the profile and its position to the
     * holder.
     */
    public void bindItem(PermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        var item = displayedItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item, position);
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var binding = PermissionProfileBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new PermissionViewHolder(binding);
    }

    /**
     * Replaces only the rows shown, which the confirm-button scan reads; items stays as passed to
     * the constructor. The whole list is swapped without a diff, so every row is redrawn.
     */
    public final void updateItems(List<PermissionProfile> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        displayedItems.clear();
        displayedItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class PermissionViewHolder extends RecyclerView.ViewHolder {

        private final PermissionProfileBinding binding;

        public PermissionViewHolder(PermissionProfileBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(PermissionProfile permissionProfile, int position) {
            Intrinsics.checkNotNullParameter(permissionProfile, "permissionProfile");
            binding.setPermissionProfile(permissionProfile);
            // Only the last row shown is disabled. With 3 rows shown, rows 0 and 1 are enabled and
            // row 2 is not.
            binding.setEnabledFlag(position != displayedItems.size() - 1);
            binding.setVisibleFlag(permissionProfile.getState());
            // The listener holds this row's profile object, so a tap changes the state stored in
            // displayedItems directly and updates the icon binding without a rebind.
            binding.iconView.setOnClickListener(view -> {
                if (permissionProfile.getState()) {
                    // Clearing the state before the scan keeps the tapped row from counting as
                    // still selected.
                    permissionProfile.setState(false);
                    binding.setVisibleFlag(false);
                    var enable = PermissionAdapter.this.displayedItems;
                    Function1 updateButtonStatus = PermissionAdapter.this.getOnUpdateConfirmButtonStatus();

                    // The confirm button stays enabled while any profile is still selected
                    boolean enableConfirmButton;
                    // Example with three rows shown, rows 0 and 1 selected: tapping row 0 clears
                    // it, the scan finds row 1 and reports true. Tapping row 1 next finds nothing
                    // selected and reports false. An empty list reports false.
                    if (enable instanceof Collection && enable.isEmpty()) {
                        enableConfirmButton = false;
                    } else {
                        enableConfirmButton = false;
                        for (Object element : enable) {
                            if (((PermissionProfile) element).getState()) {
                                enableConfirmButton = true;
                                break;
                            }
                        }
                    }
                    updateButtonStatus.invoke(enableConfirmButton);
                } else {
                    // No scan is needed here, because this profile is now selected and so the
                    // button is enabled.
                    permissionProfile.setState(true);
                    binding.setVisibleFlag(true);
                    PermissionAdapter.this.getOnUpdateConfirmButtonStatus()
                            .invoke(true);
                }
            });
        }
    }
}
