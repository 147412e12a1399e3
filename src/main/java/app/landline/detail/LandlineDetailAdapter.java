/*
 * Displays title and value rows for landline details using a ListAdapter, which diffs each
 * submitted list against the current one with DIFF_CALLBACK. The constructor submits the initial
 * list through setItems, and later setItems calls take the same submitList path. onBindViewHolder
 * reads the current item by position through bindItem, and the holder writes its title and value
 * into the row binding.
 */
package app.landline.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LandlineItemBinding;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LandlineDetailAdapter extends ListAdapter<LandlineDetailItem, LandlineDetailAdapter.ItemViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Identity and contents both come down to title and value, because areItemsTheSame uses the
     * item's equals. A row whose value changes from "10" to "12" therefore counts as a different
     * item, so the diff reports a removal and an insertion rather than an update.
     */
    private static final DiffUtil.ItemCallback<LandlineDetailItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<LandlineDetailItem>() {
        @Override
        public boolean areItemsTheSame(LandlineDetailItem oldItem, LandlineDetailItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(LandlineDetailItem oldItem, LandlineDetailItem newItem) {
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
        }
    };

    public LandlineDetailAdapter(@NonNull List<LandlineDetailItem> initialList) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(initialList, "initialList");
        setItems(initialList);
    }

    public final void setItems(@NonNull List<LandlineDetailItem> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        submitList(value);
    }

    /**
     * getItem reads from the current list, so position must lie between 0 and getItemCount() - 1.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LandlineDetailItem item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    /**
     * Returns the list ListAdapter holds after its last committed submission, which getItemCount
     * also relies on.
     */
    public final List<LandlineDetailItem> getCurrentItems() {
        List<LandlineDetailItem> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return currentList;
    }

    @Override
    public int getItemCount() {
        return getCurrentItems().size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        LandlineItemBinding binding = LandlineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Companion holds no state or members; the public constructor taking a marker only delegates
     * to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final LandlineItemBinding binding;

        public ItemViewHolder(@NonNull LandlineItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NonNull LandlineDetailItem item) {
            LandlineItemBinding binding = this.binding;
            Intrinsics.checkNotNullParameter(item, "item");
            binding.titleText.setText(item.getTitle());
            binding.valueText.setText(item.getValue());
        }
    }

}
