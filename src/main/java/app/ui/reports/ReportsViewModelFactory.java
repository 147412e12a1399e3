package app.ui.reports;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class ReportsViewModelFactory extends NoScreenFactory {
}
