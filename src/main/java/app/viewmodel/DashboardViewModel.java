/*
 * Signals that a view was shown: onViewShown posts a one-time TRUE event to the exposed LiveData,
 * then passes the view to the success-click listener taken from AddressConfig when the view model
 * is constructed.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.OneTimeEvent;

import address.AddressConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModel extends ViewModel {
    private final MutableLiveData liveData = new MutableLiveData();
    private final Function1 viewListener = AddressConfig.instance.getOnSuccessButtonClick();

    public final LiveData<OneTimeEvent<Boolean>> getLiveData() {
        return liveData;
    }

    public final void onViewShown(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setValue must run on the main thread; active observers receive the event before the
        // listener is invoked.
        liveData.setValue(new OneTimeEvent(Boolean.TRUE));
        viewListener.invoke(view);
    }
}
