package app.contracts;

import app.ui.NoScreenFactory;

/** Named by HomeNewsFragment's factory lookup; see {@link NoScreenFactory}. */
public final class ContractsViewModelFactory extends NoScreenFactory {
}
