/*
 * Empty abstract ViewModel base with no state or behavior of its own.
 */
package app.payment2;

import androidx.lifecycle.ViewModel;

public abstract class PaymentViewModel extends ViewModel {

}
