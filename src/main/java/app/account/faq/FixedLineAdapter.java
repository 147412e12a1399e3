/*
 * Shows fixed-line entries as rows with a number, a title taken from the entry's first attribute
 * and a tappable subtitle. ListAdapter holds the list, filled through the constructor and
 * setItems. A tap on a row's subtitle passes that row's item to the onActionClick callback
 * supplied at construction.
 */
package app.account.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssetDetailNumberItemBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse.FixedLineItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FixedLineAdapter extends ListAdapter<FixedLineItem, FixedLineAdapter.FixedLineViewHolder> {
   @NotNull
   public static final FixedLineAdapter.Companion Companion = new FixedLineAdapter.Companion((DefaultConstructorMarker)null);
   @NotNull
   private static final DiffUtil.ItemCallback<FixedLineItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FixedLineItem>() {
      @Override
      public boolean areContentsTheSame(@NotNull FixedLineItem oldItem, @NotNull FixedLineItem newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areItemsTheSame(@NotNull FixedLineItem oldItem, @NotNull FixedLineItem newItem) {
         return Intrinsics.areEqual(oldItem.getCli(), newItem.getCli());
      }
   };
   @NotNull
   private final Function1<? super FixedLineItem, Unit> onActionClick;

   public FixedLineAdapter(@NotNull List initialList, @NotNull Function1<? super FixedLineItem, Unit> onActionClick) {
      super(DIFF_CALLBACK);
      this.onActionClick = onActionClick;
      this.setItems(initialList);
   }

   @NotNull
   public final List<FixedLineItem> getItems() {
      return this.getCurrentList();
   }

   public final void setItems(@NotNull List value) {
      this.submitList(value);
   }

   @Override
   public void onBindViewHolder(@NotNull FixedLineAdapter.FixedLineViewHolder holder, int position) {
      holder.bind(this.getItem(position));
   }

   @NotNull
   @Override
   public FixedLineAdapter.FixedLineViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      AssetDetailNumberItemBinding binding = AssetDetailNumberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new FixedLineAdapter.FixedLineViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // Counts the list last applied by submitList, not one whose diff is still running.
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

   public final class FixedLineViewHolder extends RecyclerView.ViewHolder {
      private final AssetDetailNumberItemBinding binding;

      public FixedLineViewHolder(AssetDetailNumberItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(@NotNull final FixedLineItem item) {
         // -1 is RecyclerView.NO_POSITION; such a holder is left untouched.
         if (this.getBindingAdapterPosition() != -1) {
            AssetDetailNumberItemBinding binding = this.binding;
            TextView valueText = binding.valueText;
            String cli = item.getCli();
            // Shows the link account when there is no cli. If both are null, the TextView shows
            // empty text.
            valueText.setText(cli == null ? item.getLinkAccount() : cli);
            TextView titleText = binding.titleText;
            List<AccountManagementAssetDetailResponse.AssignerAttributes> attributes = item.getAttributes();
            AccountManagementAssetDetailResponse.AssignerAttributes firstAttribute;
            String value;
            // A null or empty list, or a null first entry, leaves the title empty.
            if (attributes != null && !attributes.isEmpty() && (firstAttribute = attributes.get(0)) != null) {
               value = firstAttribute.getValue();
            } else {
               value = null;
            }

            titleText.setText(value == null ? "" : value);
            View subtitleText = binding.subtitleText;
            final FixedLineAdapter adapter = FixedLineAdapter.this;
            // Only the subtitle view gets the listener, not the whole row. The listener is
            // replaced on each bind, so it always reports the item bound last.
            subtitleText.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  FixedLineAdapter.FixedLineViewHolder.this.onItemClick(adapter, item, view);
               }
            });
         }

      }

      /**
       * Forwards the tapped item to the adapter's onActionClick callback.
       */
      private final void onItemClick(FixedLineAdapter adapter, FixedLineItem item, View view) {
         adapter.onActionClick.invoke(item);
      }
   }
}
