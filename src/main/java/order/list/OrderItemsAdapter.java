/*
 * RecyclerView adapter that shows order items, each bound to an inflated OrderDetailsBindingBase
 * row. It displays its own copy of the list given at construction, and updateOrders replaces that
 * copy in full. A row click looks up the item at the holder's current adapter position and asks an
 * OrderDetailNavigator to open its detail along with the adapter's single order number.
 */
package order.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OrderDetailsBindingBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.OrderModel;

import app.orders.OrderDetailNavigator;

public final class OrderItemsAdapter extends RecyclerView.Adapter {
    /**
     * Created once in the constructor and shared by every row's click listener.
     */
    private final OrderDetailNavigator orderClickHandler;
    /**
     * Mutable copy that backs getItemCount, binding and click lookup; changes to the caller's list
     * do not reach it.
     */
    private final ArrayList orderItems;
    private final List orders;
    private final String orderNumber;

    public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
        private final OrderDetailsBindingBase binding;

        public OrderItemViewHolder(OrderDetailsBindingBase orderItemBinding) {
            super(orderItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(orderItemBinding, "binding");
            this.binding = orderItemBinding;
        }

        /**
         * Static helper that the click lambda calls with both the adapter and the holder it was
         * bound in.
         */
        private static final void onItemClick(OrderItemsAdapter orderItemsAdapter, OrderItemViewHolder orderItemViewHolder, View view) {
            Intrinsics.checkNotNullParameter(orderItemsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(orderItemViewHolder, "this$1");
            OrderDetailNavigator orderClickHandler = OrderItemsAdapter.getOrderClickHandler(orderItemsAdapter);
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // The position is read at click time rather than bind time, so a row moved since
            // binding still maps to its current item. NO_POSITION, as during a pending layout or
            // after removal, makes the click a no-op.
            int position = orderItemViewHolder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Object obj = OrderItemsAdapter.getOrderItems(orderItemsAdapter).get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "orderItems[bindingAdapterPosition]");
            // Every row opens its own item of the same order number, the one the adapter holds.
            orderClickHandler.showOrderDetail(view, (OrderModel) obj, orderItemsAdapter.getOrderNumber());
        }

        /**
         * setOnClickListener replaces any earlier listener, so rebinding a recycled row leaves
         * exactly one listener on it.
         */
        public final void bind(OrderModel orderModel) {
            Intrinsics.checkNotNullParameter(orderModel, "orderItem");
            this.binding.setItem(orderModel);
            View root = this.binding.getRoot();
            OrderItemsAdapter orderItemsAdapter = OrderItemsAdapter.this;
            OrderItemViewHolder holder = this;
            root.setOnClickListener(view -> onItemClick(orderItemsAdapter, holder, view));
        }
    }

    public OrderItemsAdapter(List list, String str) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(str, "orderNumber");
        this.orders = list;
        this.orderNumber = str;
        // Because the list is copied, later edits to the caller's list are not shown until
        // updateOrders is called.
        this.orderItems = new ArrayList(list);
        this.orderClickHandler = new OrderDetailNavigator();
    }

    public static final OrderDetailNavigator getOrderClickHandler(OrderItemsAdapter adapter) {
        return adapter.orderClickHandler;
    }

    public static final ArrayList getOrderItems(OrderItemsAdapter adapter) {
        return adapter.orderItems;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    /**
     * Called from onBindViewHolder; the RecyclerView position indexes orderItems directly, so it
     * must be below getItemCount.
     */
    public void bindViewHolder(OrderItemViewHolder orderItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(orderItemViewHolder, "holder");
        OrderModel item = (OrderModel) this.orderItems.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        orderItemViewHolder.bind(item);
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        OrderDetailsBindingBase inflate = OrderDetailsBindingBase.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
        return new OrderItemViewHolder(inflate);
    }

    /**
     * Clearing and refilling keeps the same ArrayList that click lookups read.
     * notifyDataSetChanged then rebinds every visible row, and an empty list leaves the adapter
     * showing nothing.
     */
    public final void updateOrders(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.orderItems.clear();
        this.orderItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.orderItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        bindViewHolder((OrderItemViewHolder) holder, i);
    }
}
