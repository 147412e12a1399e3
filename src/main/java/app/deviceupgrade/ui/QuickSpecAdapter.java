/*
 * RecyclerView adapter that shows QuickSpecs entries, one NoticeBinding row each.
 * onCreateViewHolder inflates the row and wraps it, together with the parent, in a
 * QuickSpecViewHolder. onBindViewHolder casts the holder and forwards to bindHolder, which casts
 * the entry at that position and sets it as the binding's page model. The list is fixed at
 * construction and has no setter.
 */
package app.deviceupgrade.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoticeBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the views displaying the quick specs.
 */
public final class QuickSpecAdapter extends RecyclerView.Adapter {

  /**
   * Raw list whose entries must be QuickSpecs, since bindHolder casts each one.
   */
  private List items;

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public QuickSpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself.
    NoticeBinding binding = NoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …          false\n        )");
    // The holder stores the parent ViewGroup as its view field, not the inflated row.
    return new QuickSpecViewHolder(parent, binding);
  }

  public void bindHolder(QuickSpecViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    android.support.v4.media.session.b_2.a(this.items.get(position));
    holder.bindQuickSpec((QuickSpecs) this.items.get(position));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    this.bindHolder((QuickSpecViewHolder) viewHolder, i);
  }

  public QuickSpecAdapter(List list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.items = list;
  }

  public static final class QuickSpecViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    private final NoticeBinding binding;

    public final void bindQuickSpec(QuickSpecs quickSpec) {
      Intrinsics.checkNotNullParameter(quickSpec, "quickSpec");
      this.binding.setPageModel(quickSpec);
    }

    public QuickSpecViewHolder(View view, NoticeBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.view = view;
      this.binding = binding;
    }
  }
}
