package app.ui.traffic;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class TrafficViewModelFactory extends NoScreenFactory {
}
