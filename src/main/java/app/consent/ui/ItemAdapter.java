/*
 * RecyclerView adapter that shows a list as rows inflated from InfoRowBinding. onCreateViewHolder
 * inflates one row per holder, getItemCount reports the list size, and onBindViewHolder passes the
 * holder, cast to ItemViewHolder, on to bindItem.
 */
package app.consent.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InfoRowBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter {

    private ArrayList items;

    public ItemAdapter(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return items;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final InfoRowBinding binding;

        public ItemViewHolder(InfoRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passing false keeps the inflater from attaching the row, because RecyclerView attaches
        // it itself; the parent is passed only so the row gets the right layout params.
        InfoRowBinding inflate = InfoRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");

        return new ItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        ArrayList list = items;
        // A null list counts as empty, so the list shows zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ArrayList list = items;
        // With a null list there is nothing at any position, so nothing is bound.
        if (list != null) {
            android.support.v4.media.session.b_2.a(list.get(position));
        }
    }
}
