/*
 * Creates an OrderItemViewModel on the main coroutine dispatcher from an order id and an order
 * item id. It does so whatever model class is asked for, and rejects a null or empty id with
 * IllegalArgumentException.
 */
package app.orders;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewModelFactory implements ViewModelProvider.Factory {

    private final String orderId;

    private final String orderItemId;

    public OrderViewModelFactory(String str, String str2) {
        this.orderId = str;
        this.orderItemId = str2;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The order id is checked first, so when both ids are missing the message names the order
        // id.
        if (this.orderId != null && this.orderId.length() != 0) {
            if (!(this.orderItemId == null || this.orderItemId.length() == 0)) {
                // Reached only when both ids are non-null and non-empty.
                return new OrderItemViewModel(this.orderId, this.orderItemId, kotlinx.coroutines.Dispatchers.getMain());
            }
            throw new IllegalArgumentException("You should provide a correct order item Id".toString());
        }
        throw new IllegalArgumentException("You should provide a correct order Id".toString());
    }
}
