/*
 * Declares, for a screen, typed accessors to its action and navigation view models, plus live data
 * holders for its data, error and loading state.
 */
package ui;

import androidx.lifecycle.MutableLiveData;

import app.topup.BaseSetupViewModel;
import app.topup.BaseTopUpViewModel;
import app.topup.ScreenStates;

public abstract class ScreenState<T, A extends BaseTopUpViewModel, S extends BaseSetupViewModel> extends ScreenStates {

    public abstract A getAction();

    public abstract S getNavigation();

    public abstract MutableLiveData getData();

    public abstract MutableLiveData getErrorState2();

    public abstract MutableLiveData getLoadingState2();
}
