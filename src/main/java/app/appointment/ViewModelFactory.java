/*
 * Lets ViewModelProvider construct AppointmentTermsViewModel with the SelectedAppointment captured
 * when the factory is created; that is the only class it can build.
 */
package app.appointment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments2.SelectedAppointment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   private final SelectedAppointment selectedAppointment;

   public ViewModelFactory(SelectedAppointment selectedAppointment) {
      super();
      Intrinsics.checkNotNullParameter(selectedAppointment, "selectedAppointment");
      this.selectedAppointment = selectedAppointment;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // Exact class match: a subclass or any other ViewModel type fails with IllegalStateException
      // instead of being created.
      if (!Intrinsics.areEqual(modelClass, AppointmentTermsViewModel.class)) {
         throw new IllegalStateException("Cannot create an instance of " + modelClass.getName());
      } else {
         return new AppointmentTermsViewModel(selectedAppointment);
      }
   }
}
