package app.ui.contacts;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class ContactsViewModelFactory extends NoScreenFactory {
}
