package app.payment2;

import androidx.lifecycle.r0_2;

/**
 * Shared base for payment view models. It declares no state or behaviour of its own.
 */
public abstract class PaymentViewModel extends r0_2 {

}
