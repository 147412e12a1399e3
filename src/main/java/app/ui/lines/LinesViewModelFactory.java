package app.ui.lines;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class LinesViewModelFactory extends NoScreenFactory {
}
