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
 * Base for the chip-selection layout. includeToolbar is the binding of an included layout, not a
 * plain view, so its views are reached through that binding.
 */
public abstract class ChipSelectionBinding extends ViewDataBinding {
    @NonNull
    public final CalendarBinding includeToolbar;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final View viewSeparator;
    @NonNull
    public final ChipGroup chipGroup;

    /**
     * Changed only through the abstract setViewModel of the concrete binding.
     */
    @Bindable
    protected TimeSlotViewModel mViewModel;

    protected ChipSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarBinding includeToolbar, View viewDivider, TextView textTitle, Button buttonAction, CardView cardContainer, View viewSeparator,
            ChipGroup chipGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.viewDivider = viewDivider;
        this.textTitle = textTitle;
        this.buttonAction = buttonAction;
        this.cardContainer = cardContainer;
        this.viewSeparator = viewSeparator;
        this.chipGroup = chipGroup;
    }

    public abstract void setViewModel(@Nullable TimeSlotViewModel ViewModel);
    @NonNull
    public static ChipSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ChipSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates LayoutIds.chipSelection. The result must be a ChipSelectionBinding subclass for
        // the return type to hold.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.chipSelection, root, attachToRoot, component);
    }

}
