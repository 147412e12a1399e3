/*
 * Shows referent entries in a RecyclerView with a plain adapter rather than a diffing one:
 * updateItems copies a new list into a private backing list and redraws every row, while
 * onBindViewHolder reads the entry at the position and writes its name and surname into the row's
 * two text views.
 */
package app.account.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ManageAccountReferentBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.account_management.AccountManagementResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReferentAdapter extends RecyclerView.Adapter<ReferentAdapter.ReferentViewHolder> {
    /**
     * Owned by the adapter; callers' lists are copied in, so later changes to them don't show
     * until updateItems is called again.
     */
    private final List items = (List)(new ArrayList());

    public void updateItems(List value) {
        // A null list is ignored and the current rows stay on screen.
        if (value != null) {
            this.items.clear();
            this.items.addAll((Collection)value);
            // Without diff data the whole list is rebound, including when the new list is empty.
            this.notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public ReferentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ManageAccountReferentBinding binding = ManageAccountReferentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ReferentViewHolder(binding);
    }

    public void bindItem(@NonNull ReferentViewHolder holder, int position) {
        holder.bind((AccountManagementResponse.ReferentItem) this.items.get(position));
    }

    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReferentAdapter.ReferentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class ReferentViewHolder extends RecyclerView.ViewHolder {
        private final ManageAccountReferentBinding binding;

        public ReferentViewHolder(@NonNull ManageAccountReferentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NonNull AccountManagementResponse.ReferentItem referentItem) {
            ManageAccountReferentBinding itemBinding = this.binding;
            itemBinding.emailText.setText(referentItem.getName());
            itemBinding.statusText.setText(referentItem.getSurname());
        }
    }
}
