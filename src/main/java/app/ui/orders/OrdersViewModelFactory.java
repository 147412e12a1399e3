package app.ui.orders;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class OrdersViewModelFactory extends NoScreenFactory {
}
