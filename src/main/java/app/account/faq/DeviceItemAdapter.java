/*
 * Shows device entries as expandable rows, each carrying its own nested RecyclerView of
 * DeviceDetailAdapter rows. The expanded state is stored on the DeviceItem itself. bind reads it
 * to set the hidden section's visibility and the arrow. A tap on the header flips it, updates the
 * same views and then reports the item to the onArrowClick callback given to the constructor.
 * Because the state lives on the item and not on the holder, a recycled row shows the right state
 * when it is bound again.
 */
package app.account.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemAssetDetailDeviceRouterBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.DeviceItem;

import java.util.List;

import app.core.ViewAnimations;
import app.extensions.DimensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceItemAdapter extends ListAdapter<DeviceItem, DeviceItemAdapter.DeviceItemViewHolder> {
   @NotNull
   public static final DeviceItemAdapter.Companion Companion = new DeviceItemAdapter.Companion((DefaultConstructorMarker)null);
   @NotNull
   private static final DiffUtil.ItemCallback<DeviceItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DeviceItem>() {
      @Override
      public boolean areContentsTheSame(@NotNull DeviceItem oldItem, @NotNull DeviceItem newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(@NotNull DeviceItem oldItem, @NotNull DeviceItem newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }
   };
   @NotNull
   private final Function1<? super DeviceItem, Unit> onArrowClick;

   /**
    * A null initial list is passed to submitList and shows no rows.
    */
   public DeviceItemAdapter(@Nullable List initialList, @NotNull Function1<? super DeviceItem, Unit> onArrowClick) {
      super(DIFF_CALLBACK);
      this.onArrowClick = onArrowClick;
      this.setItems(initialList);
   }

   public final List<DeviceItem> getItems() {
      return this.getCurrentList();
   }

   public final void setItems(List items) {
      this.submitList(items);
   }

   @Override
   public void onBindViewHolder(@NotNull DeviceItemAdapter.DeviceItemViewHolder holder, int position) {
      holder.bind(this.getItem(position));
   }

   @NotNull
   @Override
   public DeviceItemAdapter.DeviceItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      ItemAssetDetailDeviceRouterBinding binding = ItemAssetDetailDeviceRouterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new DeviceItemAdapter.DeviceItemViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      List<DeviceItem> items = this.getItems();
      return DimensKt.orZero(items != null ? Integer.valueOf(items.size()) : null);
   }

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   public final class DeviceItemViewHolder extends RecyclerView.ViewHolder {
      private final ItemAssetDetailDeviceRouterBinding binding;

      public DeviceItemViewHolder(ItemAssetDetailDeviceRouterBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(@NotNull final DeviceItem itemValue) {
         // A position of -1 means the holder is detached from the data, so nothing is bound.
         if (this.getBindingAdapterPosition() != -1) {
            final ItemAssetDetailDeviceRouterBinding binding = this.binding;
            final DeviceItemAdapter adapter = DeviceItemAdapter.this;
            binding.titleText.setText(itemValue.getTitle());
            // Visibility and arrow are set from the stored flag on every bind. Otherwise a
            // recycled holder would keep the open or closed look of the item it showed before.
            ViewAnimations.instance.setVisibilityFlag(binding.hideableLayout, itemValue.isExpanded());
            ViewAnimations.instance.animateArrow(binding.expandableViewArrow, itemValue.isExpanded());
            RecyclerView it = binding.itemsRecyclerView;
            List<DeviceItem.DeviceDetail> details = itemValue.getDetails();
            DeviceDetailAdapter detailAdapter;
            // A new nested adapter and a new layout manager are created on every bind. Null
            // details set a null adapter, so the nested list shows nothing instead of the previous
            // item's details.
            if (details != null) {
               detailAdapter = new DeviceDetailAdapter(details);
            } else {
               detailAdapter = null;
            }

            it.setAdapter(detailAdapter);
            it.setLayoutManager(new LinearLayoutManager(it.getContext()));
            // The listener captures this bind's item and binding. The next bind replaces it, so a
            // tap always acts on the item currently shown.
            binding.detailLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  DeviceItemAdapter.DeviceItemViewHolder.this.onDetailClick(itemValue, binding, adapter, view);
               }
            });
         }

      }

      /**
       * Order matters here. The flag is flipped first so the visibility and arrow calls read the
       * new value. The callback runs last and receives the item already toggled.
       */
      private final void onDetailClick(DeviceItem item, ItemAssetDetailDeviceRouterBinding binding, DeviceItemAdapter adapter, View view) {
         item.setExpanded(!item.isExpanded());
         ViewAnimations animations = ViewAnimations.instance;
         ConstraintLayout hideableLayout = binding.hideableLayout;
         animations.setVisibilityFlag(hideableLayout, item.isExpanded());
         AppCompatImageView arrow = binding.expandableViewArrow;
         animations.animateArrow(arrow, item.isExpanded());
         adapter.onArrowClick.invoke(item);
      }
   }
}
