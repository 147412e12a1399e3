package app.orders;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;

public final class OrderObserverDetails implements Observer {

    public final z_2 liveData;

    public OrderObserverDetails(z_2 liveData) {
        this.liveData = liveData;
    }

    /**
     * The changed value goes only to b_2.a. onDetailsChanged receives null in its place.
     */
    @Override
    public final void onChanged(Object obj) {
        z_2 liveData = this.liveData;
        android.support.v4.media.session.b_2.a(obj);
        OrderItemViewModel.onDetailsChanged(liveData, null);
    }
}
