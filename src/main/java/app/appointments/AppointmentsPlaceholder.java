package app.appointments;

import app.ui.NoScreenFactory;

/** Named by the screens' factory lookups; see {@link NoScreenFactory}. */
public final class AppointmentsPlaceholder extends NoScreenFactory {
}
