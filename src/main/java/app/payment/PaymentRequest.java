/*
 * Abstract payment request whose subclasses supply options, an action item, items, a session id
 * and no-argument error and success callbacks.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class PaymentRequest {

    public abstract PaymentOptions getOptions();

    public abstract ItemModel getAction();

    public abstract List getItems();

    public abstract String getSessionId();

    public abstract Function0 getOnError();

    public abstract Function0 getOnSuccess();
}
