package ui;

import androidx.lifecycle.b0_2;

import app.topup.BaseSetupViewModel;
import app.topup.BaseTopUpViewModel;
import app.topup.ScreenStates;

public abstract class ScreenState<T, A extends BaseTopUpViewModel, S extends BaseSetupViewModel> extends ScreenStates {

    public abstract A getAction();

    public abstract S getNavigation();

    public abstract b0_2 getData();

    public abstract b0_2 getErrorState2();

    public abstract b0_2 getLoadingState2();
}
