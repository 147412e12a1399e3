package app.ui.support;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class SupportViewModelFactory extends NoScreenFactory {
}
