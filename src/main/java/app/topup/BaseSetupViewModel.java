/*
 * Abstract contract that a setup screen binds to: an AmountFormState for input, a
 * SubscriptionRepository, mediator streams for loading, error and progress, a mutable result
 * stream, summary text, and continue and dialog actions.
 */
package app.topup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import subscription2.SubscriptionRepository;

import topup.bindings.ContinueAction;

/**
 * Abstract base ViewModel for Auto TopUp Setup flows
 *
 */
public abstract class BaseSetupViewModel extends ViewModel {

    abstract public AmountFormState getFormState();

    abstract public SubscriptionRepository getRepository();

    abstract public MediatorLiveData getLoadingState();

    abstract public ContinueAction getContinueAction();

    /**
     * Function0 takes no arguments, so the dialog action is a plain callback.
     */
    abstract public Function0 getDialogAction();

    abstract public MediatorLiveData getErrorState();

    abstract public MutableLiveData getResultState();

    abstract public ObservableField getSummaryText();

    abstract public MediatorLiveData getProgressState();

}
