/*
 * Lists DeviceDetail entries as simple title/value rows in a RecyclerView, and DeviceItemAdapter
 * nests it inside each expandable device row. ListAdapter holds the list: the constructor and
 * setItems pass it to submitList, and getItems and getItemCount read the list currently shown.
 */
package app.account.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssetDeviceDataItemBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.DeviceItem.DeviceDetail;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DeviceDetailAdapter extends ListAdapter<DeviceDetail, DeviceDetailAdapter.DeviceDetailViewHolder> {
   @NotNull
   public static final DeviceDetailAdapter.Companion Companion = new DeviceDetailAdapter.Companion((DefaultConstructorMarker)null);
   @NotNull
   private static final DiffUtil.ItemCallback<DeviceDetail> DIFF_CALLBACK = new DiffUtil.ItemCallback<DeviceDetail>() {
      @Override
      public boolean areContentsTheSame(@NotNull DeviceDetail oldItem, @NotNull DeviceDetail newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(@NotNull DeviceDetail oldItem, @NotNull DeviceDetail newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }
   };

   public DeviceDetailAdapter(@NotNull List initialList) {
      super(DIFF_CALLBACK);
      this.setItems(initialList);
   }

   @NotNull
   public final List<DeviceDetail> getItems() {
      return this.getCurrentList();
   }

   public final void setItems(@NotNull List value) {
      this.submitList(value);
   }

   @Override
   public void onBindViewHolder(@NotNull DeviceDetailAdapter.DeviceDetailViewHolder holder, int position) {
      holder.bind(this.getItem(position));
   }

   @NotNull
   @Override
   public DeviceDetailAdapter.DeviceDetailViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      AssetDeviceDataItemBinding binding = AssetDeviceDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new DeviceDetailAdapter.DeviceDetailViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // Counts only the list already applied. A list passed to setItems whose diff is still
      // running is not counted yet.
      return this.getItems().size();
   }

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   public final class DeviceDetailViewHolder extends RecyclerView.ViewHolder {
      private final AssetDeviceDataItemBinding binding;

      public DeviceDetailViewHolder(AssetDeviceDataItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(@NotNull DeviceDetail item) {
         // Skips holders with no adapter position (-1, RecyclerView.NO_POSITION), so the row keeps
         // its old texts.
         if (this.getBindingAdapterPosition() != -1) {
            AssetDeviceDataItemBinding binding = this.binding;
            binding.titleView.setText(item.getTitle());
            binding.valueView.setText(item.getValue());
         }

      }
   }
}
