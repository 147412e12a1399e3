package app.ui.payments;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class PaymentsViewModelFactory extends NoScreenFactory {
}
