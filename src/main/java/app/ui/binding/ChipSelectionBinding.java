/*
 * Declares an abstract binding base for the chip-selection layout, with all views exposed as final
 * fields. These are a calendar card whose content is an included binding, a selected-date view, a
 * step subtitle, a confirm button, and a ChipGroup of time slots inside a slots container. A
 * bindable TimeSlotViewModel is set through an abstract setter. The static inflate overloads pass
 * LayoutIds.chipSelection to ViewDataBinding.inflateInternal, which inflates the layout and
 * returns its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import resources.LayoutIds;
import app.timeslot.TimeSlotViewModel;

/**
 * Base for the chip-selection layout. calendarBinding is the binding of an included layout, not a
 * plain view, so its views are reached through that binding.
 */
public abstract class ChipSelectionBinding extends ViewDataBinding {
    @NonNull
    public final CalendarBinding calendarBinding;
    @NonNull
    public final View selectedDateView;
    @NonNull
    public final TextView stepSubtitleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CardView calendarCard;
    @NonNull
    public final View slotsContainer;
    @NonNull
    public final ChipGroup timeSlotChipGroup;

    @Bindable
    protected TimeSlotViewModel viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding can register,
     * and every view is stored exactly as passed, without null checks.
     */
    protected ChipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarBinding calendarBinding, View selectedDateView, TextView stepSubtitleText, Button confirmButton, CardView calendarCard, View slotsContainer,
            ChipGroup timeSlotChipGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarBinding = calendarBinding;
        this.selectedDateView = selectedDateView;
        this.stepSubtitleText = stepSubtitleText;
        this.confirmButton = confirmButton;
        this.calendarCard = calendarCard;
        this.slotsContainer = slotsContainer;
        this.timeSlotChipGroup = timeSlotChipGroup;
    }

    public abstract void setViewModel(@Nullable TimeSlotViewModel ViewModel);
    @NonNull
    public static ChipSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The return type is inferred from the generic inflateInternal call, so the binding registered
     * for LayoutIds.chipSelection must be a ChipSelectionBinding or the result fails with a
     * ClassCastException at run time; component may be null.
     */
    @NonNull
    public static ChipSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.chipSelection, root, attachToRoot, component);
    }

}
