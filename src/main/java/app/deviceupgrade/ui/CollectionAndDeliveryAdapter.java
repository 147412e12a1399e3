/*
 * RecyclerView adapter that renders CollectionAndDelivery entries, one SingleImageBinding row
 * each. onCreateViewHolder inflates the row and wraps it, together with the parent, in a
 * CollectionViewHolder. onBindViewHolder casts the holder and forwards to bindHolder, which casts
 * the entry at that position and sets it as the binding's view model. setItems can swap the list.
 */
package app.deviceupgrade.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.overlay.CollectionAndDelivery;
import app.ui.binding.SingleImageBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the collection and delivery items.
 */
public final class CollectionAndDeliveryAdapter extends RecyclerView.Adapter {

  /**
   * Raw list whose entries must be CollectionAndDelivery, since bindHolder casts each one.
   */
  private List items;

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    SingleImageBinding binding = SingleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …          false\n        )");
    // The holder stores the parent ViewGroup as its view field, not the inflated row.
    return new CollectionViewHolder(parent, binding);
  }

  public void bindHolder(CollectionViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    android.support.v4.media.session.b_2.a(this.items.get(position));
    holder.bindCollectionAndDelivery((CollectionAndDelivery) this.items.get(position));
  }

  /**
   * Replaces only the reference, so the RecyclerView still needs a notify call before it redraws.
   */
  public final void setItems(List items) {
    Intrinsics.checkNotNullParameter(items, "<set-?>");
    this.items = items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    this.bindHolder((CollectionViewHolder) viewHolder, i);
  }

  public CollectionAndDeliveryAdapter(List list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.items = list;
  }

  public static final class CollectionViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    private final SingleImageBinding binding;

    public final void bindCollectionAndDelivery(CollectionAndDelivery collectionAndDelivery) {
      Intrinsics.checkNotNullParameter(collectionAndDelivery, "collectionAndDelivery");
      this.binding.setViewModel(collectionAndDelivery);
    }

    public CollectionViewHolder(View view, SingleImageBinding binding) {
      // super receives the binding root, so the row view that RecyclerView manages is the inflated
      // layout.
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.view = view;
      this.binding = binding;
    }
  }
}
