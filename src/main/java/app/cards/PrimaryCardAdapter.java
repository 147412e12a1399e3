/*
 * Shows cards as currency detail rows. There is one card type, so getItemViewType reports
 * PRIMARY_CARD's ordinal (0) for every position, onCreateViewHolder inflates
 * CurrencyDetailsBinding for every view type, and bindItem's type check therefore passes for each
 * row. Each bind wraps the BaseCard in a new CurrencyViewModel and hands it to the binding.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plans.CurrencyViewModel;
import app.ui.base.BaseCard;
import app.ui.binding.CurrencyDetailsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryCardAdapter extends RecyclerView.Adapter {
   /**
    * Shared by reference with the caller; setItems replaces it without notifying the RecyclerView.
    */
   private List items;

   public void bindItem(PrimaryCardAdapter.CardViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Rows are bound only when their view type equals PRIMARY_CARD's ordinal; since
      // getItemViewType always returns it, every row is bound.
      if (this.getItemViewType(position) == PrimaryCardAdapter.CardType.PRIMARY_CARD.ordinal()) {
         android.support.v4.media.session.b_2.a(this.items.get(position));
         holder.bind((BaseCard)this.items.get(position));
      }

   }

   public final void setItems(List arrayList) {
      Intrinsics.checkNotNullParameter(arrayList, "arrayList");
      this.items = arrayList;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return PrimaryCardAdapter.CardType.PRIMARY_CARD.ordinal();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((PrimaryCardAdapter.CardViewHolder)holder, position);
   }

   @Override
   public PrimaryCardAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CurrencyDetailsBinding binding;
      // Both branches inflate the same layout, so the holder built never depends on viewType.
      if (viewType == PrimaryCardAdapter.CardType.PRIMARY_CARD.ordinal()) {
         binding = CurrencyDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026                   false)");
      } else {
         binding = CurrencyDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026                   false)");
      }

      return new PrimaryCardAdapter.CardViewHolder(binding);
   }

   public PrimaryCardAdapter(List list) {
      super();
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   public final class CardViewHolder extends RecyclerView.ViewHolder {
      /**
       * Typed as the general ViewDataBinding; bind acts only when it is a CurrencyDetailsBinding,
       * which is what onCreateViewHolder always supplies.
       */
      private final ViewDataBinding binding;

      public final void bind(BaseCard item) {
         Intrinsics.checkNotNullParameter(item, "item");
         if (this.binding instanceof CurrencyDetailsBinding) {
            CurrencyViewModel viewModel = new CurrencyViewModel(item);
            ((CurrencyDetailsBinding)this.binding).setViewModel(viewModel);
         }

      }

      public CardViewHolder(ViewDataBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }

   /**
    * Each constant's ordinal doubles as its RecyclerView view type, so reordering constants
    * changes those numbers.
    */
   public static enum CardType {
      PRIMARY_CARD;
   }
}
