/*
 * Abstract contract for a top-up screen: four mutable live values, submit, cancel and next
 * callbacks, a mediator-backed title, and providers for product and payment info. It holds no
 * state itself; subclasses create and own all of it.
 */
package app.topup;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import ui.NullableIntProvider;

import ui.container.ViewGroupInitializer;

/**
 * Abstract base ViewModel for TopUp flow screens
 *
 */
public abstract class BaseTopUpViewModel extends ViewModel {
    abstract public MutableLiveData getFirstState();

    abstract public MutableLiveData getSecondState();

    abstract public MutableLiveData getStatusState();

    abstract public MutableLiveData getAmountState();

    abstract public Function1 getOnSubmit();

    abstract public Function0 getOnCancel();

    abstract public Function1 getOnNext();

    abstract public MediatorLiveData getLiveTitle();

    abstract public ViewGroupInitializer getProductInfo();

    abstract public NullableIntProvider getPaymentInfo();

}
