/*
 * Backs an appointment terms screen. The constructor looks up the appointment stored under an
 * empty key in SelectedAppointment, caches its service and store names as title and subtitle, and
 * builds a TimeSlotSummary for the appointment day. Accepting posts a one-shot true event through
 * state, while privacy and terms taps go to whatever callbacks AppointmentsHolder holds at that
 * moment. buildConsentText builds the localized consent sentence and makes the two embedded labels
 * clickable.
 */
package app.appointment;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.appointments2.AppointmentDetails;
import app.appointments2.AppointmentsHolder;
import app.appointments2.SelectedAppointment;

import booking.TimeSlotSummary;

import app.localization.LocalizedStrings;

import app.viewmodel2.OneTimeEvent;

import kotlin.jvm.functions.Function1;

import resources.AddonConstants;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentTermsViewModel extends ViewModel {
   private final MutableLiveData state = new MutableLiveData();
   private final TimeSlotSummary appointmentInfo;
   private final long appointmentDay;
   private final String subtitle;
   private final String title;
   private AppointmentDetails appointment;

   public AppointmentTermsViewModel(SelectedAppointment selectedAppointment) {
      super();
      Intrinsics.checkNotNullParameter(selectedAppointment, "selectedAppointment");
      // The result is dereferenced on the next lines, so construction relies on findAppointment
      // returning a non-null appointment for the empty key.
      AppointmentDetails details = selectedAppointment.findAppointment("");
      this.appointment = details;
      this.title = details.getServiceName();
      this.subtitle = details.getStoreName();
      selectedAppointment.getAppointmentTimeSlot();
      this.appointmentDay = selectedAppointment.getAppointmentDay();
      this.appointmentInfo = new TimeSlotSummary(this.appointmentDay, null, true);
   }

   /**
    * True only when part is non-empty and occurs in text, case-sensitively; without the length
    * check an empty label would match at index 0 and get a zero-length span.
    */
   private final boolean containsText(String part, String text) {
      boolean result;
      if (part.length() > 0 && kotlin.text.StringsKt.contains(text, part, false)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final LiveData<OneTimeEvent<Boolean>> getState() {
      return this.state;
   }

   public final void onPrivacyClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      Function1 f;
      // The callback is optional: when the holder has none, the tap does nothing.
      if ((f = AppointmentsHolder.instance.getRepositoryFlow()) != null) {
         f.invoke(view);
      }

   }

   public final void onAcceptClick() {
      // Uses setValue, so this must be called on the main thread.
      this.state.setValue(new OneTimeEvent(true));
   }

   public final void onTermsClick(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      Function1 f;
      if ((f = AppointmentsHolder.instance.getAppointmentsFlow()) != null) {
         f.invoke(view);
      }

   }

   public final AppointmentDetails getAppointment() {
      return this.appointment;
   }

   public final TimeSlotSummary getAppointmentInfo() {
      return this.appointmentInfo;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final SpannableString buildConsentText(ClickableSpan privacyPolicyClickableSpan, ClickableSpan termsAndConditionsClickableSpan) {
      Intrinsics.checkNotNullParameter(privacyPolicyClickableSpan, "privacyPolicyClickableSpan");
      Intrinsics.checkNotNullParameter(termsAndConditionsClickableSpan, "termsAndConditionsClickableSpan");
      String privacyLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.PRIVACY_LABEL, null, 2, null);
      String termsLabel = LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.TERMS_LABEL, null, 2, null);
      // Both labels are passed in as format arguments, so the consent text normally contains them
      // verbatim, which the span searches below rely on.
      String consent = LocalizedStrings.instance.getStringById(AddonConstants.CONSENT_TEXT, new String[]{privacyLabel, termsLabel});
      SpannableString spannableConsent = new SpannableString(consent);
      if (this.containsText(privacyLabel, consent)) {
         int privacyPos;
         // Only the first occurrence is linked; e.g. consent "Read Privacy and Privacy" with label
         // "Privacy" gives position 5 and a span from 5 to 12.
         privacyPos = kotlin.text.StringsKt.indexOf(consent, privacyLabel, 0, false);
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
         // label is not pulled into the link.
         spannableConsent.setSpan(privacyPolicyClickableSpan, privacyPos, privacyPos + privacyLabel.length(), 33);
      }

      if (this.containsText(termsLabel, consent)) {
         int privacyPos2;
         // The search restarts at 0, independent of the privacy position, so if one label contains
         // the other the two spans can overlap.
         privacyPos2 = kotlin.text.StringsKt.indexOf(consent, termsLabel, 0, false);
         // the span goes on the first occurrence
         int termsPos = privacyPos2;
         spannableConsent.setSpan(termsAndConditionsClickableSpan, termsPos, termsPos + termsLabel.length(), 33);
      }

      return spannableConsent;
   }
}
