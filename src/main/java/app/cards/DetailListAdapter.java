/*
 * Single-layout RecyclerView adapter that shows each ListItem in a two-line text row.
 * onCreateViewHolder inflates the same TwoLineTextBinding whatever the view type, and
 * onBindViewHolder forwards to bindItem, which passes the item at the position to the holder,
 * whose binding receives it as its item variable.
 */
package app.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import subscription2.ListItem;
import app.ui.binding.TwoLineTextBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetailListAdapter extends RecyclerView.Adapter {
   /**
    * Caller's list kept by reference; setItems swaps it without any notify call, so a refresh has
    * to be triggered by the caller.
    */
   private List items;

   public void bindItem(DetailListAdapter.DetailViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      android.support.v4.media.session.b_2.a(this.items.get(position));
      holder.bind((ListItem)this.items.get(position));
   }

   public final void setItems(List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
      this.bindItem((DetailListAdapter.DetailViewHolder)holder, position);
   }

   @Override
   public DetailListAdapter.DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      TwoLineTextBinding binding = TwoLineTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new DetailListAdapter.DetailViewHolder(binding);
   }

   public DetailListAdapter(List list) {
      super();
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   public final class DetailViewHolder extends RecyclerView.ViewHolder {
      private final TwoLineTextBinding binding;

      public final void bind(ListItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.setItem(item);
      }

      public DetailViewHolder(TwoLineTextBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }
}
