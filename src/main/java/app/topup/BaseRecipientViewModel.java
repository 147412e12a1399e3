/*
 * Subclasses supply live selection and contact values, mediator-backed success and error streams,
 * a contact-selected callback, and the chosen recipient with its name.
 */
package app.topup;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import subscription2.ActionModel;

/**
 * Define the contract for managing contact selection and recipient data
 *
 */
public abstract class BaseRecipientViewModel extends ViewModel {
    public abstract MutableLiveData getSelectedState();

    /**
     * Raw Function1, so the callback's argument and result types are fixed only by the subclass.
     */
    public abstract Function1 getOnContactSelected();

    public abstract MutableLiveData getContactState();

    public abstract MediatorLiveData getSuccessState();

    public abstract MediatorLiveData getErrorState();

    public abstract String getRecipientName();

    public abstract ActionModel getRecipient();

}
