/*
 * Shows a list of PermissionProfile toggles in a RecyclerView and tells a callback whether a
 * confirm button should be enabled. onCreateViewHolder inflates a ToggleStatusBinding per row,
 * onBindViewHolder hands the profile at that position to the holder's bind, and bind wires a click
 * listener on the row's status arrow. A click flips the profile's state in place, updates the
 * row's active flag, then scans the whole list and invokes onUpdateConfirmButton with true when at
 * least one profile is on.
 */
package app.privacy.tracking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.permissions.PermissionProfileViewModel;
import app.ui.binding.ToggleStatusBinding;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionProfileAdapter extends RecyclerView.Adapter<PermissionProfileAdapter.PermissionProfileViewHolder> {
    /**
     * May be null, in which case getItemCount returns 0 and no row is ever bound.
     */
    private List<PermissionProfile> items;
    /**
     * Receives a Boolean after every click: true when any profile in the list is on.
     */
    private Function1 onUpdateConfirmButton;

    public final class PermissionProfileViewHolder extends RecyclerView.ViewHolder {
        private final ToggleStatusBinding binding;

        public PermissionProfileViewHolder(ToggleStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Flips the profile and reports whether any profile in the list is still enabled.
        private static final void onProfileClick(PermissionProfile permissionProfile, PermissionProfileViewHolder holder, List list, PermissionProfileAdapter this$0, View view) {
            boolean z = false;
            Intrinsics.checkNotNullParameter(permissionProfile, "$permissionProfile");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(list, "$list");
            Intrinsics.checkNotNullParameter(this$0, "this$1");
            // Turning a profile off: after the flip the list is searched for any profile still on.
            // Switching off the last enabled profile therefore sends false.
            if (permissionProfile.getState()) {
                permissionProfile.setState(false);
                holder.binding.setIsActive(Boolean.FALSE);
                Iterable iterable = list;
                boolean z2 = true;
                // An empty collection skips the search and leaves z2 true, so the callback gets
                // false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((PermissionProfile) it.next()).getState()) {
                                z2 = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (z2) {
                    z = true;
                }
                // z is true when nothing is on, so its negation is the "any enabled" answer the
                // callback expects.
                PermissionProfileAdapter.getOnUpdateConfirmButton(this$0).invoke(Boolean.valueOf(!z));
                return;
            }
            // Turning a profile on: the same search runs. Because the clicked profile is now on,
            // the result is true whenever that profile is in list.
            permissionProfile.setState(true);
            holder.binding.setIsActive(Boolean.TRUE);
            Iterable iterable2 = list;
            if (!((iterable2 instanceof Collection) && ((Collection) iterable2).isEmpty())) {
                Iterator it2 = iterable2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (((PermissionProfile) it2.next()).getState()) {
                        z = true;
                        break;
                    }
                }
            }
            PermissionProfileAdapter.getOnUpdateConfirmButton(this$0).invoke(Boolean.valueOf(z));
        }

        public final void bind(PermissionProfile permissionProfile) {
            Intrinsics.checkNotNullParameter(permissionProfile, "permissionProfile");
            // A new PermissionProfileViewModel is created on every bind, including when a recycled
            // holder is bound again.
            this.binding.setViewModel(new PermissionProfileViewModel(permissionProfile));
            List<? extends PermissionProfile> list = PermissionProfileAdapter.this.getItems();
            if (list != null) {
                PermissionProfileAdapter permissionProfileAdapter = PermissionProfileAdapter.this;
                // Every row except the last gets isEnabled true. For example, with 3 profiles,
                // positions 0 and 1 are enabled and position 2 is not.
                this.binding.setIsEnabled(Boolean.valueOf(getBindingAdapterPosition() != list.size() - 1));
                this.binding.setIsActive(Boolean.valueOf(permissionProfile.getState()));
                // The listener captures this profile and the list as they were at bind time, and
                // rebinding a recycled holder replaces it.
                this.binding.statusArrow.setOnClickListener(view -> onProfileClick(permissionProfile, this, list, permissionProfileAdapter, view));
            }
        }
    }

    /**
     * items2 may be null, but the callback is required.
     */
    public PermissionProfileAdapter(List<PermissionProfile> items2, Function1 updateConfirmButtonStatus) {
        Intrinsics.checkNotNullParameter(updateConfirmButtonStatus, "updateConfirmButtonStatus");
        this.items = items2;
        this.onUpdateConfirmButton = updateConfirmButtonStatus;
    }

    /**
     * Gives the holder's static click handler access to the private callback field.
     */
    public static final Function1 getOnUpdateConfirmButton(PermissionProfileAdapter $this) {
        return $this.onUpdateConfirmButton;
    }

    public final List<PermissionProfile> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(PermissionProfileViewHolder holder, int position) {
        PermissionProfile permissionProfile;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends PermissionProfile> list = this.items;
        if (list == null) {
            permissionProfile = null;
        } else {
            // Only reached when items is non-null, and position must be within its size.
            permissionProfile = (PermissionProfile) list.get(position);
        }
        if (permissionProfile != null) {
            holder.bind(permissionProfile);
        }
    }

    @Override
    public PermissionProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ToggleStatusBinding binding = ToggleStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new PermissionProfileViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        List<? extends PermissionProfile> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
