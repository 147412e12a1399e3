/*
 * Click handler that accepts one appointment and does nothing; the view model exposes this single
 * shared instance as noopItemClick.
 */
package app.appointments;

import app.appointments2.AppointmentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpAppointmentHandler extends Lambda implements Function1 {

    public static final NoOpAppointmentHandler INSTANCE
            = new NoOpAppointmentHandler();

    NoOpAppointmentHandler() {
        super(1);
    }

    public final void handleClick(AppointmentDetails appointmentDetails) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentDetails, "$noName_0");
    }

    @Override
    public Object invoke(Object obj) {
        handleClick(

                (AppointmentDetails) obj);
        return Unit.INSTANCE;
    }
}
