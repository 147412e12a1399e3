/*
 * Handles the button shown after an address is saved. A click posts a true loading event and then
 * hands the clicked View to the success callback taken from AddressConfig.instance.
 */
package app.address;

import android.view.View;

import address.AddressConfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.viewmodel2.OneTimeEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitViewModel extends ViewModel {
    private final MutableLiveData<OneTimeEvent<Boolean>> loading = new MutableLiveData<>();
    /**
     * Read once when the ViewModel is created, so later changes to the config's callback do not
     * reach this instance.
     */
    private final Function1 action = AddressConfig.instance.getOnSuccessButtonClick();

    public final LiveData<OneTimeEvent<Boolean>> getLoading() {
        return this.loading;
    }

    public final void onSuccessButtonClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Loading is posted before the callback runs, so observers see it even if the callback
        // navigates away or throws.
        this.loading.setValue(new OneTimeEvent(true));
        Function1 action = this.action;
        action.invoke(view);
    }
}
