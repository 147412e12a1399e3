/*
 * Drives a four-step booking flow of service, store, time slot and summary by storing each choice
 * and advancing currentStep. stepMediator mirrors currentStep as a 1-based position for a progress
 * view, and stepTitles holds each step's localized label in enum order. Calls must run in the
 * order onServiceSelected, onStoreSelected, onTimeSlotSelected, confirmBooking. The getters throw
 * IllegalArgumentException for any choice not yet made, and confirmBooking needs the
 * SelectedAppointment built in onTimeSlotSelected. The booking result is published through
 * getLoading as a one-time event.
 */
package booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

import app.appointments2.AppointmentsHolder;
import app.appointments2.DaySlot;
import app.appointments2.SelectedAppointment;
import app.appointments2.SelectedService;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlot;
import app.localization.LocalizedStrings;
import app.viewmodel2.OneTimeEvent;
import resources.AddonConstants;

import kotlin.jvm.internal.Intrinsics;

public final class BookingViewModel extends ViewModel
{
	private final MutableLiveData currentStep;
	private final MediatorLiveData stepMediator;
	private final MutableLiveData summaryState;
	private DaySlot selectedDaySlot;
	private SelectedAppointment selectedAppointment;
	private SelectedService selectedService;
	private Store2 selectedStore;
	private TimeSlot selectedTimeSlot;
	private final StoreRepository repository;

	public BookingViewModel()
	{
		this.currentStep = new MutableLiveData(BookingViewModel.BookingStep.SERVICE);
		// Starts with a false event, so getLoading holds a value before any booking is made.
		this.summaryState = new MutableLiveData(new OneTimeEvent(false));
		MediatorLiveData stepMediator = new MediatorLiveData();
		// Once the mediator is observed, every currentStep value, including the initial SERVICE,
		// is translated into a position.
		stepMediator.addSource(this.currentStep, step -> updateProgress(stepMediator, (BookingStep)step));
		this.stepMediator = stepMediator;
		this.repository = AppointmentsHolder.instance.requireAppointments();
		// Titles are resolved once, at construction, and follow BookingStep declaration order, so
		// they line up with the positions from updateProgress.
		Object[] values = BookingViewModel.BookingStep.values();
		ArrayList<Object> arrayList = new ArrayList<Object>(values.length);
		for(int i = 0; i < values.length; ++i)
		{
			arrayList.add(LocalizedStrings.getStringById$default(LocalizedStrings.instance, ((BookingViewModel.BookingStep)values[i]).getLabelResId(), null, 2, null));
		}

		this.stepTitles = arrayList;
	}

	private static final void updateProgress(final MediatorLiveData $this$updateProgress, final BookingStep currentStep)
	{
		Intrinsics.checkNotNullParameter($this$updateProgress, "$this_apply");
		// The position is the enum index plus one: SERVICE gives 1 and TIME_SLOT gives 3.
		$this$updateProgress.setValue(ArraysKt.indexOf(BookingStep.values(), (Object)currentStep) + 1);
	}

	public final MediatorLiveData getStepMediator()
	{
		return this.stepMediator;
	}

	private final List stepTitles;

	public final StoreRepository getSelectedSlotInfo()
	{
		return this.repository;
	}

	public final SelectedAppointment getSelectedAppointment()
	{
		if(this.selectedAppointment == null)
		{
			throw new IllegalArgumentException(
							"No SelectedAppointment has been created. Ensure all step is called before calling this method.".toString());
		}

		return this.selectedAppointment;
	}

	public final DaySlot getSelectedDaySlot()
	{
		if(this.selectedDaySlot == null)
		{
			throw new IllegalArgumentException("No DaySlot has been selected. Ensure `onTimeSlotSelected` is called before calling this method".toString());
		}

		return this.selectedDaySlot;
	}

	/**
	 * The service is not null-checked. A null service is stored, and the failure only shows later
	 * when getSelectedService throws.
	 */
	public final void onServiceSelected(final SelectedService service)
	{
		this.selectedService = service;
		this.currentStep.setValue(BookingViewModel.BookingStep.STORE);
	}

	public final void onStoreSelected(final Store2 store)
	{
		this.selectedStore = store;
		this.currentStep.setValue(BookingViewModel.BookingStep.TIME_SLOT);
	}

	public final SelectedService getSelectedService()
	{
		if(this.selectedService != null) return this.selectedService;
		throw new IllegalArgumentException("No service has been selected. Ensure `onServiceSelected` is called before calling this method".toString());
	}

	public final Store2 getSelectedStore()
	{
		if(this.selectedStore != null) return this.selectedStore;
		throw new IllegalArgumentException("No store has been selected. Ensure `onStoreSelected` is called before calling this method".toString());
	}

	public final TimeSlot getSelectedTimeSlot()
	{
		if(this.selectedTimeSlot != null) return this.selectedTimeSlot;
		throw new IllegalArgumentException("No TimeSlot has been selected. Ensure `onTimeSlotSelected` is called before calling this method".toString());
	}

	public final void confirmBooking()
	{
		// Throws before any repository call if onTimeSlotSelected has not built the appointment.
		// The callback's boolean becomes the new event on summaryState.
		this.repository.bookAppointment(this.getSelectedAppointment(), booked -> this.summaryState.setValue(new OneTimeEvent(booked)));
	}

	public final void onTimeSlotSelected(final DaySlot selectedDaySlot, final TimeSlot selectedTimeSlot)
	{
		Intrinsics.checkNotNullParameter(selectedDaySlot, "daySlot");
		Intrinsics.checkNotNullParameter(selectedTimeSlot, "timeSlot");
		// The day and time slot are stored before validation, so they stay set even when the
		// checks below throw.
		this.selectedDaySlot = selectedDaySlot;
		this.selectedTimeSlot = selectedTimeSlot;
		// These calls check that a service and a store were chosen. A missing one throws, and the
		// step does not move to SUMMARY.
		this.getSelectedService();
		this.getSelectedStore();
		final long date = this.getSelectedDaySlot().getDate();
		this.getSelectedTimeSlot();
		// The appointment captures the current choices. Choosing another service or store later
		// does not change it until this method runs again.
		this.selectedAppointment = new SelectedAppointment(this.getSelectedService(), this.getSelectedStore(), date, this.getSelectedTimeSlot());
		this.currentStep.setValue(BookingViewModel.BookingStep.SUMMARY);
	}

	public final List getSteps()
	{
		return this.stepTitles;
	}

	public final LiveData<OneTimeEvent<Boolean>> getLoading()
	{
		return this.summaryState;
	}

	public final LiveData<BookingStep> getCurrentStep()
	{
		return this.currentStep;
	}

	/**
	 * Declaration order defines both the flow order and the progress positions.
	 */
	public enum BookingStep
	{
		SERVICE(AddonConstants.stepService),
		STORE(AddonConstants.stepStore),
		TIME_SLOT(AddonConstants.stepTimeSlot),
		SUMMARY(AddonConstants.stepSummary);

		private final int labelResId;

		private BookingStep(final int labelResId)
		{
			this.labelResId = labelResId;
		}

		public final int getLabelResId()
		{
			return this.labelResId;
		}
	}
}
