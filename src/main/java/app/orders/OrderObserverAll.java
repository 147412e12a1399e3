/*
 * Observer that, on each change, hands its captured LiveData and OrderItemViewModel to
 * OrderItemViewModel.onAllChanged. The emitted value goes only to b_2.a, and the handler receives
 * null in its place.
 */
package app.orders;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

public final class OrderObserverAll implements Observer {

    /**
     * Both fields are fixed at construction and reused on every change.
     */
    public final LiveData liveData;

    public final OrderItemViewModel viewModel;

    public OrderObserverAll(LiveData liveData, OrderItemViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveData liveData = this.liveData;
        OrderItemViewModel viewModel = this.viewModel;
        android.support.v4.media.session.b_2.a(obj);
        OrderItemViewModel.onAllChanged(liveData, viewModel, null);
    }
}
