package app.ui.home;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class HomeViewModelFactory extends NoScreenFactory {
}
