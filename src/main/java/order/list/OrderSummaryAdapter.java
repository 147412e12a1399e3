/*
 * RecyclerView adapter that shows StatsModel rows through StatsBinding. It displays its own copy
 * of the constructor's list, which updateOrders replaces in full, and binds the item at each
 * position. Rows get no click handling.
 */
package order.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StatsBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.StatsModel;

public final class OrderSummaryAdapter extends RecyclerView.Adapter {
    /**
     * Copy that backs the count and binding, kept apart from the caller's list.
     */
    private final ArrayList orderSnapshot;
    private final List orders;

    public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        private final StatsBinding binding;

        public OrderSummaryViewHolder(StatsBinding statsBinding) {
            super(statsBinding.getRoot());
            Intrinsics.checkNotNullParameter(statsBinding, "binding");
            this.binding = statsBinding;
        }

        /**
         * Only sets the stats variable on the binding; no listener is attached.
         */
        public final void bind(StatsModel statsModel) {
            Intrinsics.checkNotNullParameter(statsModel, "order");
            this.binding.setStats(statsModel);
        }
    }

    public OrderSummaryAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.orders = list;
        this.orderSnapshot = new ArrayList(list);
    }

    public void bindViewHolder(OrderSummaryViewHolder orderSummaryViewHolder, int i) {
        Intrinsics.checkNotNullParameter(orderSummaryViewHolder, "holder");
        StatsModel orderItem = (StatsModel) this.orderSnapshot.get(i);
        Intrinsics.checkNotNullExpressionValue(orderItem, "orderItem");
        orderSummaryViewHolder.bind(orderItem);
    }

    @Override
    public OrderSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        StatsBinding inflate = StatsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        return new OrderSummaryViewHolder(inflate);
    }

    /**
     * Clears and refills the same list, then rebinds all visible rows; with no per-item
     * notifications, no item animations run.
     */
    public final void updateOrders(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.orderSnapshot.clear();
        this.orderSnapshot.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.orderSnapshot.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        bindViewHolder((OrderSummaryViewHolder) holder, i);
    }
}
