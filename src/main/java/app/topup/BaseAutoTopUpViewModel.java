package app.topup;

import androidx.lifecycle.ViewModel;

import app.state.ScreenViewModel;

import settings.TopUpSettings;

import ui.ScreenState;

/**
 * Abstract base ViewModel for Auto Top-Up flow managing state and configuration
 *
 */
public abstract class BaseAutoTopUpViewModel extends ViewModel {
    abstract public TopUpSettings getTopUpSettings();

    abstract public ScreenViewModel getScheduleState();

    /**
     * Schedule and frequency state use different holder types: ScreenViewModel and ScreenState.
     */
    abstract public ScreenState getFrequencyState();

    abstract public RecipientType getRecipientType();


}
