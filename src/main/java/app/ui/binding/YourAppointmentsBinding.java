/*
 * Binds an appointments screen to an AppointmentsViewModel. executeBindings turns the appointment
 * list, shimmer flag and empty-state flag into the pager's contents and the visibility of the back
 * button, empty-state layout, pager and shimmer view. A dirtyFlags bit set is shared between the
 * change callbacks, setPagerModel and invalidateAll, which set bits under the object lock, and
 * executeBindings, which snapshots and clears it and runs only matching branches. A back-button
 * click calls refresh on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.appointments.AppointmentsPagerBindings;
import app.appointments.AppointmentsViewModel;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import kotlin.jvm.functions.Function1;
import resources.Indexes;
import resources.ViewIds;

public class YourAppointmentsBinding extends PagerLayoutBinding implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Shimmer view, header and image carry no binding expressions; their ids map to slots 8, 9
        // and 10 of the 11-slot array from mapBindings.
        sViewsWithIds.put(ViewIds.shimmerView, 8);
        sViewsWithIds.put(ViewIds.appointmentsHeader, 9);
        sViewsWithIds.put(ViewIds.appointmentsImage, 10);
    }

    private final ScrollView scrollView;
    private final ConstraintLayout appointmentsLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public YourAppointmentsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private YourAppointmentsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // 4 is the count of observed local fields, indexes 0 to 3; the casts fix which array slot
        // becomes each superclass view.
        super(dataBindingComponent, view, 4, (Button) objects[7], (ConstraintLayout) objects[9],
                (ConstraintLayout) objects[2],
                (TextView) objects[5],
                (ImageView) objects[10],
                (TextView) objects[4],
                (TextView) objects[3], (View) objects[8],
                (ViewPager2) objects[6]);
        // Bits mark which bindings must be re-evaluated; -1 forces a full first pass.
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView = (ScrollView) objects[0];
        this.scrollView.setTag(null);
        this.appointmentsLayout = (ConstraintLayout) objects[1];
        this.appointmentsLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.contentPager.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 with 32, a bit every branch mask in executeBindings includes, so
        // the first pass still runs in full.
        invalidateAll();
    }

    /**
     * Local field 0, the appointment list: only a whole-object change (Indexes._all) counts,
     * setting bit 1 and returning true to request a rebind.
     */
    private boolean onChangeObservable0(MutableLiveData<List> appointments, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Field 2, the empty-state flag: sets bit 4.
     */
    private boolean onChangeObservable2(MediatorLiveData<Boolean> visible, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Field 1, the shimmer flag that drives the back button: sets bit 2.
     */
    private boolean onChangeObservable1(MediatorLiveData<Boolean> visible, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Field 3, the shimmer flag registered a second time for the shimmer view: sets bit 8.
     */
    private boolean onChangeObservable3(MediatorLiveData<Boolean> visible, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Indexes match the updateLiveDataRegistration calls in executeBindings; any other index
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeObservable0((MutableLiveData<List>) object, fieldId);
            }
            case 1: {
                return onChangeObservable1((MediatorLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeObservable2((MediatorLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeObservable3((MediatorLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        AppointmentsViewModel submit = this.viewModel;
        if (submit != null) {
            submit.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valued = false;
        if (Indexes.viewModel == variableId) {
            setPagerModel((AppointmentsViewModel) value);
            valued = true;
        }
        return valued;
    }

    @Override
    public void setPagerModel(AppointmentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        List appointments = null;
        Function1 appointmentLayoutStyle = null;
        Function1 removeAppointment = null;
        boolean shimmereVisible = false;
        int shimmereVisibleVisibilities = 0;
        int emptyVisibleVisibilities = 0;
        int shimmereVisibleVisibilities2 = 0;
        boolean emptyVisible = false;
        boolean shimmereVisible2 = false;
        int shimmereVisible3 = 0;
        long prenull = 0;
        // Clearing under the lock lets changes made during this pass set new bits for a later
        // pass.
        synchronized (this) {
            prenull = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppointmentsViewModel viewModel = this.viewModel;
        // 63 covers the six bits; each mask is one field bit plus 16 and 32, e.g. 49 = 1 + 16 + 32
        // for the list.
        if ((63L & prenull) != 0L) {
            if ((prenull & 49) != 0L) {
                LiveData<List> data = null;
                if (viewModel != null) {
                    data = viewModel.getDetailEvents();
                    // The two click functions are plain getters, so they are re-read only when the
                    // list branch runs.
                    appointmentLayoutStyle = viewModel.getNoopItemClick();
                    removeAppointment = viewModel.getAppointmentClick();
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    appointments = data.getValue();
                }
            }
            if ((50 & prenull) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getShimmerVisible();
                }
                // Indexes 1 and 3 both take getShimmerVisible, so each of the two shimmer-driven
                // branches has its own observer and dirty bit.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    shimmereVisible = ViewDataBinding.safeUnbox(data.getValue());
                }
                if ((prenull & 50) != 0L) {
                    if (shimmereVisible) {
                        prenull |= 512L;
                    } else {
                        prenull |= 256L;
                    }
                }
                // Inverted: shimmer true hides the back button; a null value unboxes to false and
                // leaves it VISIBLE.
                shimmereVisibleVisibilities = shimmereVisible ? View.GONE : View.VISIBLE;
            }
            if ((prenull & 52L) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getEmptyVisible();
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    emptyVisible = ViewDataBinding.safeUnbox(data.getValue());
                }
                if ((prenull & 52) != 0L) {
                    if (emptyVisible) {
                        prenull |= 10240L;
                    } else {
                        prenull |= 5120L;
                    }
                }
                // For emptyVisible true the pager is GONE and the empty-state contentLayout
                // VISIBLE; false swaps them.
                emptyVisibleVisibilities = emptyVisible ? View.GONE : View.VISIBLE;
                shimmereVisibleVisibilities2 = emptyVisible ? View.VISIBLE : View.GONE;
            }
            if ((prenull & 56) != 0L) {
                LiveData<Boolean> data = null;
                if (viewModel != null) {
                    data = viewModel.getShimmerVisible();
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    shimmereVisible2 = ViewDataBinding.safeUnbox(data.getValue());
                }
                if ((prenull & 56L) != 0L) {
                    if (shimmereVisible2) {
                        prenull |= 128L;
                    } else {
                        prenull |= 64L;
                    }
                }
                // Shimmer true shows the shimmer view while the branch above hides the back
                // button.
                shimmereVisible3 = shimmereVisible2 ? View.VISIBLE : View.GONE;
            }
        }
        // Bit 32 comes only from invalidateAll, so the listener and localized texts are set once
        // per full invalidation.
        if ((prenull & 32L) != 0L) {
            this.backButton.setOnClickListener(this.clickListener);
            TextBindings.setLocalizedText(this.backButton, "your_appointments_book_button", null);
            TextBindings.setLocalizedText(this.titleText, "your_appointments_no_appointment_description", null);
            TextBindings.setLocalizedText(this.firstLabel, "your_appointments_no_appointment_subtitle", null);
            TextBindings.setLocalizedText(this.secondLabel, "your_appointments_no_appointment_title", null);
        }
        if ((prenull & 50L) != 0) {
            this.backButton.setVisibility(shimmereVisibleVisibilities);
        }
        if ((52 & prenull) != 0L) {
            this.contentLayout.setVisibility(shimmereVisibleVisibilities2);
            this.contentPager.setVisibility(emptyVisibleVisibilities);
        }
        if ((prenull & 56) != 0L) {
            this.shimmerView.setVisibility(shimmereVisible3);
        }
        if ((prenull & 49) != 0L) {
            // Runs on a list change, a new model or full invalidation; appointments is null with
            // no model or value, and getAppointmentClick's function is passed before
            // getNoopItemClick's.
            AppointmentsPagerBindings.bindAppointments(this.contentPager, appointments, removeAppointment, appointmentLayoutStyle);
        }
    }

}
