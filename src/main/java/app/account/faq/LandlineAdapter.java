/*
 * Shows landline entries as rows titled with the entry's number. The constructor and setItems fill
 * the list into ListAdapter. A tap anywhere on a row's content layout sends that row's item to the
 * onActionClick callback given at construction. DIFF_CALLBACK identifies rows by a different key
 * for each kind of entry.
 */
package app.account.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssetDetailLinkAccountBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LandlineAdapter extends ListAdapter<LandlineCompanyObject, LandlineAdapter.LandlineViewHolder> {
   @NotNull
   public static final LandlineAdapter.Companion Companion = new LandlineAdapter.Companion((DefaultConstructorMarker)null);
   @NotNull
   private static final DiffUtil.ItemCallback<LandlineCompanyObject> DIFF_CALLBACK = new DiffUtil.ItemCallback<LandlineCompanyObject>() {
      @Override
      public boolean areContentsTheSame(@NotNull LandlineCompanyObject oldItem, @NotNull LandlineCompanyObject newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      // Identity depends on kind: two link accounts match by linkAccountId, and two wireless links
      // match by cli. The link-account check runs first, so items flagged as both are compared by
      // id. A pair of different kinds, or items with neither flag, never match. For example, a
      // link account and a wireless link with the same cli stay separate rows, and a changed list
      // shows such items as removed and re-inserted.
      @Override
      public boolean areItemsTheSame(@NotNull LandlineCompanyObject oldItem, @NotNull LandlineCompanyObject newItem) {
         boolean same;
         if (oldItem.isLinkAccount() && newItem.isLinkAccount()) {
            same = Intrinsics.areEqual(oldItem.getLinkAccountId(), newItem.getLinkAccountId());
         } else if (oldItem.isLinkWireless() && newItem.isLinkWireless()) {
            same = Intrinsics.areEqual(oldItem.getCli(), newItem.getCli());
         } else {
            same = false;
         }

         return same;
      }
   };
   /**
    * Receives the row's item whenever its content layout is tapped.
    */
   @NotNull
   private final Function1<? super LandlineCompanyObject, Unit> onActionClick;

   public LandlineAdapter(@NotNull List initialList, @NotNull Function1<? super LandlineCompanyObject, Unit> onActionClick) {
      super(DIFF_CALLBACK);
      this.onActionClick = onActionClick;
      this.setItems(initialList);
   }

   @NotNull
   public final List<LandlineCompanyObject> getItems() {
      return this.getCurrentList();
   }

   public final void setItems(@NotNull List value) {
      this.submitList(value);
   }

   @Override
   public void onBindViewHolder(@NotNull LandlineAdapter.LandlineViewHolder holder, int position) {
      holder.bind(this.getItem(position));
   }

   @NotNull
   @Override
   public LandlineAdapter.LandlineViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      AssetDetailLinkAccountBinding binding = AssetDetailLinkAccountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new LandlineAdapter.LandlineViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // Size of the list currently shown. A list passed to setItems is not counted until its diff
      // has been applied.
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

   public final class LandlineViewHolder extends RecyclerView.ViewHolder {
      private final AssetDetailLinkAccountBinding binding;

      public LandlineViewHolder(AssetDetailLinkAccountBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final void bind(@NotNull final LandlineCompanyObject item) {
         // A holder with no adapter position (-1) keeps its previous content.
         if (this.getBindingAdapterPosition() != -1) {
            AssetDetailLinkAccountBinding binding = this.binding;
            TextView titleText = binding.titleText;
            String number = item.getNumber();
            // A null number shows as empty text.
            titleText.setText(number == null ? "" : number);
            View contentLayout = binding.contentLayout;
            final LandlineAdapter adapter = LandlineAdapter.this;
            // Set again on each bind, so a recycled row reports its current item and not the one
            // it showed before.
            contentLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  LandlineAdapter.LandlineViewHolder.this.onItemClick(adapter, item, view);
               }
            });
         }

      }

      private final void onItemClick(LandlineAdapter adapter, LandlineCompanyObject item, View view) {
         adapter.onActionClick.invoke(item);
      }
   }
}
