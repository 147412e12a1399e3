/*
 * Binds an appointment date step to a TimeSlotViewModel: an included calendar layout, a time-slot
 * chip group, a subtitle and a confirm button. Four observed inputs, the selected-slot,
 * selected-day and time-slots LiveData plus the nested calendar binding, map local field ids 0–3
 * to dirty bits through onFieldChange. setViewModel and invalidateAll set bits 0x10 and 0x20.
 * executeBindings snapshots and clears the mask, re-registers the LiveData it needs, reads their
 * values and updates only the views tied to changed bits. It finishes by running the calendar
 * binding's own pending work, and clicking confirm calls the view model's confirmSelection.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.appointments2.DaySlot;
import app.appointments2.TimeSlot;
import kotlin.jvm.functions.Function1;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;
import app.timeslot.ChipBinder;
import app.timeslot.TimeSlotViewModel;

public class AppointmentDateBinding extends ChipSelectionBinding implements ClickListener.ClickCallback {

    /**
     * Nine slots in total; slot 2, the content layout, hosts one included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final NestedScrollView rootScrollView;
    private final ConstraintLayout contentLayout;
    private final View.OnClickListener clickCallback;

    static {
        // The include tagged "appointment_date_calender" inside slot 2 is bound into slot 7 of the
        // bindings array.
        sIncludes.setIncludes(2, new String[]{"appointment_date_calender"}, new int[]{7}, new int[]{LayoutIds.appointment_date_calender});
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id rather than by binding tag, landing at slots 6 and 8.
        sViewsWithIds.put(ViewIds.selected_date_text_view, 6);
        sViewsWithIds.put(ViewIds.calendar_view, 8);
    }

    public AppointmentDateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private AppointmentDateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3 as dispatched in onFieldChange.
        super(bindingComponent, view, 4, (CalendarBinding) bindings[7], (View) bindings[6], (TextView) bindings[1],
                (Button) bindings[5], (CardView) bindings[8], (View) bindings[4], (ChipGroup) bindings[3]);
        // Registers the calendar binding as a child so it shares this binding's rebind cycle.
        setContainedBinding(calendarBinding);
        stepSubtitleText.setTag(null);
        confirmButton.setTag(null);
        slotsContainer.setTag(null);
        rootScrollView = (NestedScrollView) bindings[0];
        rootScrollView.setTag(null);
        contentLayout = (ConstraintLayout) bindings[2];
        contentLayout.setTag(null);
        timeSlotChipGroup.setTag(null);
        setRootTag(view);
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field id 1; marks bit 0x2. Only a whole-object change (Indexes._all) counts, and any other
     * field id returns false.
     */
    private boolean onChangeCalendarBinding(CalendarBinding binding, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 3; marks bit 0x8, which the 0x38 checks in executeBindings react to.
     */
    private boolean onChangeTimeSlots(LiveData data, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 2; marks bit 0x4, part of the 0x35 mask that rebuilds the chips.
     */
    private boolean onChangeSelectedDay(LiveData data, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0; marks bit 0x1, which drives both the chips and the confirm button's enabled
     * state.
     */
    private boolean onChangeSelectedSlot(LiveData data, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports the nested calendar's pending work, because executeBindings runs that work
        // at its end.
        if (calendarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask tested in executeBindings, so a full invalidation
            // refreshes every view, including the one-time texts.
            dirtyFlags = 32L;
        }
        // Invalidates the nested calendar too, so both bindings rebind together.
        calendarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 selected slot, 1 calendar binding, 2 selected day, 3
        // time slots.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeTimeSlots((LiveData) object, fieldId);
                }
                return onChangeSelectedDay((LiveData) object, fieldId);
            }
            return onChangeCalendarBinding((CalendarBinding) object, fieldId);
        }
        return onChangeSelectedSlot((LiveData) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the calendar's LiveData observers follow the same lifecycle.
        calendarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once, so the null check and the call use the same reference. With no
        // view model, a click does nothing.
        TimeSlotViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.confirmSelection();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (Indexes.viewModel == variableId) {
            setViewModel((TimeSlotViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(TimeSlotViewModel viewModel) {
        // Stored before the bit is set, so a rebind already running on another thread cannot miss
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TimeSlotViewModel viewModel = this.viewModel;
        Function1 slotClickHandler;
        DaySlot selectedDay;
        List timeSlots;
        TimeSlot selectedSlot = null;
        // 0x3d is every bit except 0x2. A calendar-binding change alone skips all reads here and
        // only reaches the nested executeBindingsOn at the end.
        if ((0x3dL & dirty) != 0L) {
            // 0x35 is selected slot, selected day, view model and full refresh, which are the
            // inputs the chips and the confirm button depend on.
            if ((dirty & 0x35L) != 0L) {
                LiveData selectedSlotData;
                LiveData selectedDayData;
                if (viewModel != null) {
                    slotClickHandler = viewModel.getSlotClickHandler();
                    selectedSlotData = viewModel.getSelectedSlot();
                    selectedDayData = viewModel.getSelectedDay();
                } else {
                    slotClickHandler = null;
                    selectedDayData = null;
                    selectedSlotData = null;
                }
                // Moves the observers for fields 0 and 2 onto the current LiveData objects. A null
                // argument leaves those fields unobserved.
                updateLiveDataRegistration(0, selectedSlotData);
                updateLiveDataRegistration(2, selectedDayData);
                // Both values stay null when there is no view model or the LiveData holds no value
                // yet.
                selectedSlot = selectedSlotData != null ? (TimeSlot) selectedSlotData.getValue() : null;
                selectedDay = selectedDayData != null ? (DaySlot) selectedDayData.getValue() : null;
                long enabledFlags = dirty & 0x31L;
                if (enabledFlags != 0L && enabledFlags != 0L) {
                    dirty |= 0x40L;
                }
            } else {
                slotClickHandler = null;
                selectedDay = null;
            }
            // 0x38 is time slots, view model and full refresh.
            if ((dirty & 0x38L) != 0L) {
                LiveData timeSlotsData;
                if (viewModel != null) {
                    timeSlotsData = viewModel.getTimeSlots();
                } else {
                    timeSlotsData = null;
                }
                updateLiveDataRegistration(3, timeSlotsData);
                if (timeSlotsData != null) {
                    timeSlots = (List) timeSlotsData.getValue();
                } else {
                    timeSlots = null;
                }
            } else {
                timeSlots = null;
            }
        } else {
            slotClickHandler = null;
            selectedDay = null;
            timeSlots = null;
        }
        // The calendar root, confirm button and slots container are shown or hidden from the slot
        // list, while the selected-date view uses the empty-list variant.
        if ((0x38L & dirty) != 0L) {
            ChipBinder.bindVisibility(calendarBinding.getRoot(), timeSlots);
            ChipBinder.bindEmptyVisibility(selectedDateView, timeSlots);
            ChipBinder.bindVisibility(confirmButton, timeSlots);
            ChipBinder.bindVisibility(slotsContainer, timeSlots);
        }
        if ((0x30L & dirty) != 0L) {
            // The view model is passed to the calendar only when it changed or on full refresh.
            calendarBinding.setViewModel(viewModel);
        }
        if ((0x20L & dirty) != 0L) {
            // Texts come from localization keys with no format arguments, and the click listener
            // is attached once per full invalidation.
            TextBindings.setLocalizedText(stepSubtitleText, "book_appointment_date_step_subtile", null);
            confirmButton.setOnClickListener(clickCallback);
            TextBindings.setLocalizedText(confirmButton, "book_appointment_date_cta_button_title", null);
        }
        if ((dirty & 0x31L) != 0L) {
            // Example: if the selected-slot LiveData holds null, the button is disabled until a
            // slot is picked.
            confirmButton.setEnabled(selectedSlot != null);
        }
        if ((dirty & 0x35L) != 0L) {
            // Chips are built from the selected day, with the click handler and the current
            // selection, rather than from the time-slot list.
            ChipBinder.bindChips(timeSlotChipGroup, selectedDay, slotClickHandler, selectedSlot);
        }
        // Runs after this binding's own updates, so the calendar sees the view model set just
        // above.
        ViewDataBinding.executeBindingsOn(calendarBinding);
    }
}
