package app.ui.documents;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class DocumentsViewModelFactory extends NoScreenFactory {
}
