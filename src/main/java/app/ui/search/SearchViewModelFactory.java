package app.ui.search;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class SearchViewModelFactory extends NoScreenFactory {
}
