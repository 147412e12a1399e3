/*
 * Abstract contract for screen view models built on ScreenStates. Subclasses must expose loading,
 * error and success live data, plus an events view model.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

import app.topup.BaseSetupViewModel;
import app.topup.ScreenStates;

public abstract class ScreenViewModel extends ScreenStates {

    public abstract MutableLiveData getLoadingState3();

    public abstract MutableLiveData getErrorState3();

    public abstract MutableLiveData getSuccessState();

    public abstract BaseSetupViewModel getEvents();
}
