/*
 * Shows permission profiles as rows you can select, with row 0 acting as a select-all entry. It
 * reports through a boolean callback whether the confirm button should be enabled. Rows are bound
 * from displayedItems, a shallow copy of the list the adapter was given, so a toggle changes the
 * profile objects themselves, not copies. Tapping row 0 sets every profile to the opposite of row
 * 0's state. Tapping another row changes it only while row 0 is selected. Once all the other rows
 * are deselected, row 0 is cleared too.
 */
package app.contactpermission.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import app.ui.binding.PermissionProfileBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GroupPermissionAdapter extends RecyclerView.Adapter<GroupPermissionAdapter.GroupPermissionViewHolder> {

    /**
     * The list passed to the constructor; updateItems leaves it unchanged and rows are never bound
     * from it.
     */
    private final List<PermissionProfile> items;

    /**
     * Receives false when the last non-first row is deselected, and the new select-all value after
     * row 0 is tapped.
     */
    private final Function1 onUpdateConfirmButtonStatus;

    private final ArrayList<PermissionProfile> displayedItems;

    public GroupPermissionAdapter(List<PermissionProfile> list, Function1 updateConfirmButtonStatus) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(updateConfirmButtonStatus, "updateConfirmButtonStatus");
        this.items = list;
        this.onUpdateConfirmButtonStatus = updateConfirmButtonStatus;
        // Copying the references lets updateItems clear and refill the rows without emptying the
        // caller's list.
        this.displayedItems = new ArrayList<>(list);
    }

    public final List<PermissionProfile> getItems() {
        return items;
    }

    public final Function1 getOnUpdateConfirmButtonStatus() {
        return onUpdateConfirmButtonStatus;
    }

    public void bindItem(GroupPermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        var item = displayedItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item, position);
    }

    @Override
    public GroupPermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var binding = PermissionProfileBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new GroupPermissionViewHolder(binding);
    }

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
    public void onBindViewHolder(GroupPermissionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class GroupPermissionViewHolder extends RecyclerView.ViewHolder {

        private final PermissionProfileBinding binding;

        public GroupPermissionViewHolder(PermissionProfileBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * visibleFlag is row 0's current state. While it is false, a tap leaves the profile
         * unchanged and only redraws the icon from its existing state. Example with rows all, A,
         * B, all selected: tapping A deselects it, count is 1 and size - 1 is 2, so nothing more
         * happens. Tapping B then makes count 2, which equals 2, so row 0 is cleared and the
         * callback gets false.
         */
        private final void updateItemState(boolean visibleFlag, final PermissionProfile permissionProfile) {
            if (visibleFlag) {
                permissionProfile.setState(!permissionProfile.getState());
                binding.setVisibleFlag(permissionProfile.getState());
                var enable = GroupPermissionAdapter.this.displayedItems;

                // Counts deselected profiles across all of displayedItems, including the "all" entry at
                // index 0.
                int count;
                if (enable instanceof Collection && enable.isEmpty()) {
                    count = 0;
                } else {
                    count = 0;
                    for (var item : enable) {
                        if (!((PermissionProfile) item).getState()) {
                            // Throws if the count wraps past Integer.MAX_VALUE rather than letting
                            // it go negative.
                            if (++count < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                        }
                    }
                }

                // Once every entry except the first one is deselected, the "all" entry is cleared too
                if (count == GroupPermissionAdapter.this.displayedItems.size() - 1) {
                    // Assumes displayedItems is non-empty, since index 0 is read directly.
                    GroupPermissionAdapter.this.displayedItems.get(0).setState(false);
                    // Only row 0 is redrawn here, because the tapped row already updated its own
                    // binding above.
                    GroupPermissionAdapter.this.notifyItemChanged(0);
                    GroupPermissionAdapter.this.getOnUpdateConfirmButtonStatus().invoke(false);
                }
            } else {
                binding.setVisibleFlag(permissionProfile.getState());
            }
        }

        /**
         * visibleFlag is row 0's state before the tap, so every profile, row 0 included, takes the
         * opposite value. The whole list is redrawn because every row changes.
         */
        private final void toggleAll(boolean visibleFlag) {
            binding.setVisibleFlag(!visibleFlag);

            for (var item : GroupPermissionAdapter.this.displayedItems) {
                item.setState(!visibleFlag);
            }

            GroupPermissionAdapter.this.getOnUpdateConfirmButtonStatus().invoke(!visibleFlag);
            GroupPermissionAdapter.this.notifyDataSetChanged();
        }

        public final void bind(final PermissionProfile permissionProfile, final int position) {
            Intrinsics.checkNotNullParameter(permissionProfile, "permissionProfile");
            binding.setPermissionProfile(permissionProfile);
            // Every row except the last one shown is enabled; with 4 rows, only row 3 is disabled.
            binding.setEnabledFlag(position != GroupPermissionAdapter.this.displayedItems.size() - 1);
            binding.setVisibleFlag(permissionProfile.getState());
            binding.iconView.setOnClickListener(view -> {
                if (position == 0) {
                    toggleAll(permissionProfile.getState());
                } else if (position != 0) {
                    // Row 0's state is read when the tap happens, not at bind time, so a
                    // select-all change made after this row was bound is honoured.
                    updateItemState(GroupPermissionAdapter.this.displayedItems.get(0).getState(), permissionProfile);
                }
            });
        }
    }
}
