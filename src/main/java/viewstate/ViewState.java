/*
 * Abstract view state exposing an observable highlight flag, a one-argument secondary callback,
 * and a primary ViewFactory.
 */
package viewstate;

import androidx.databinding.ObservableBoolean;

import app.payment.ViewFactory;
import kotlin.jvm.functions.Function1;

public abstract class ViewState {
    public abstract ObservableBoolean isHighlighted();
    public abstract Function1 getSecondary();
    public abstract ViewFactory getPrimary();
}
