package app.ui.profile;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class ProfileEditViewModelFactory extends NoScreenFactory {
}
