/*
 * Observer that, on each change, calls OrderItemViewModel.onItemsChanged with its captured
 * LiveData and null. The emitted value itself goes only to b_2.a.
 */
package app.orders;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

public final class OrderObserverItems implements Observer {

    public final LiveData liveData;

    public OrderObserverItems(LiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveData liveData = this.liveData;
        android.support.v4.media.session.b_2.a(obj);
        OrderItemViewModel.onItemsChanged(liveData, null);
    }
}
