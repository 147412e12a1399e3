/*
 * Lists CallEnums values in a RecyclerView, one RecyclerListBinding row per entry.
 * onCreateViewHolder inflates that row for every view type, onBindViewHolder casts to
 * UsageViewHolder and goes through bindItem, and the holder sets the entry itself as the binding's
 * view model, so the layout reads its fields directly.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.CallEnums;
import app.ui.binding.RecyclerListBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UsageListAdapter extends RecyclerView.Adapter {
   /**
    * Caller's list, not copied; setItems swaps the reference without notifying, so the caller has
    * to refresh the view.
    */
   private List items;

   @Override
   public UsageListAdapter.UsageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerListBinding binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new UsageListAdapter.UsageViewHolder(binding);
   }

   public void bindItem(UsageListAdapter.UsageViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      android.support.v4.media.session.b_2.a(this.items.get(position));
      holder.bind((CallEnums)this.items.get(position));
   }

   public final void setItems(List newList) {
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.items = newList;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((UsageListAdapter.UsageViewHolder)holder, position);
   }

   public UsageListAdapter(List list) {
      super();
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   public final class UsageViewHolder extends RecyclerView.ViewHolder {
      private final RecyclerListBinding binding;

      public final void bind(CallEnums item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.setViewModel(item);
      }

      public UsageViewHolder(RecyclerListBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }
}
