package app.orders;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

public final class OrderObserverAll implements Observer {

    public final z_2 liveData;

    public final OrderItemViewModel viewModel;

    public OrderObserverAll(z_2 liveData, OrderItemViewModel viewModel) {
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    /**
     * The changed value goes only to b_2.a. onAllChanged receives null in its place.
     */
    @Override
    public final void onChanged(Object obj) {
        z_2 liveData = this.liveData;
        OrderItemViewModel viewModel = this.viewModel;
        android.support.v4.media.session.b_2.a(obj);
        OrderItemViewModel.onAllChanged(liveData, viewModel, null);
    }
}
