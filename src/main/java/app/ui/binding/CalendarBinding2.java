/*
 * Binds a TimeSlotViewModel to a title and a footer placed around a CalendarView. Dirty bits are 1
 * for a change in the selection LiveData, 2 for a replaced view model and 4 for a full rebind;
 * setters and the change callback set bits under the lock, and executeBindings clears them and
 * acts on them. Each pass that sees any bit re-registers the observer on getSelectionResult and
 * formats the footer from the current summary, while the title is localized only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.localization.TextBindings;
import app.timeslot.TimeSlotViewModel;
import booking.AppointmentFormatter;
import booking.TimeSlotSummary;
import resources.Indexes;
import resources.ViewIds;

public class CalendarBinding2 extends CalendarBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    /**
     * The CalendarView carries no binding tag, so mapBindings finds it by view id and stores it at
     * index 3.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.calendarView, 3);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CalendarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBindings, viewIdMap));
    }

    private CalendarBinding2(DataBindingComponent bindingComponent, View root, Object[] inp) {
        // One observable local field, id 0, holding the selection LiveData.
        super(bindingComponent, root, 1, (TextView) inp[1], (CalendarView) inp[3], (TextView) inp[2]);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) inp[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Fires for local field 0; only Indexes.all marks bit 1, and other field ids return false.
     */
    private boolean onAppointmentDateChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls inside the mask 7 as well, so a full rebind also re-reads the selection.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onAppointmentDateChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((TimeSlotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TimeSlotViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TimeSlotViewModel timeSlotViewModel = this.viewModel;
        TimeSlotSummary timeSlotSummary = null;
        // 7 = 1|2|4. With a null view model the registration is cleared and a null summary goes to
        // the formatter.
        long j = dirtyFlags & 7L;
        if (j != 0) {
            LiveData selectionResult = null;
            if (timeSlotViewModel != null) {
                selectionResult = timeSlotViewModel.getSelectionResult();
            }
            updateLiveDataRegistration(0, selectionResult);

            if (selectionResult != null) {
                timeSlotSummary = (TimeSlotSummary) selectionResult.getValue();
            }
        }
        // The localized title string needs no data, so it is set only on a full rebind.
        if ((dirtyFlags & 4L) != 0) {
            TextBindings.setLocalizedText(this.titleText, "book_appointment_date_available_slots", null);
        }
        // Shares the 7 test with the LiveData read above, so the footer always matches the summary
        // read in the same pass.
        if (j != 0) {
            AppointmentFormatter.bindTimeSlotText(this.footerText, timeSlotSummary);
        }
    }

}
