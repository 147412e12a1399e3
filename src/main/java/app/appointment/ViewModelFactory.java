package app.appointment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments2.SelectedAppointment;

import rp.m;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   private final SelectedAppointment selectedAppointment;

   public ViewModelFactory(SelectedAppointment selectedAppointment) {
      super();
      m.g(selectedAppointment, "selectedAppointment");
      this.selectedAppointment = selectedAppointment;
   }

   @Override
   public ViewModel create(Class modelClass) {
      m.g(modelClass, "modelClass");
      // Any class other than AppointmentTermsViewModel throws. Each accepted call builds a new
      // view model that shares the same selectedAppointment.
      if (!m.b(modelClass, AppointmentTermsViewModel.class)) {
         throw new IllegalStateException("Cannot create an instance of " + modelClass.getName());
      } else {
         return new AppointmentTermsViewModel(selectedAppointment);
      }
   }
}
