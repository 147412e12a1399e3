/*
 * Abstract data-binding base for a payment details screen. The screen is built from a nested
 * scroll container, two expandable sections, chip groups, two lists and several text views, all
 * exposed as final fields that the constructor takes in one fixed order. The bound
 * DeviceUpgradeViewModel sits in the protected details field, is readable through getDetails and
 * is written by a subclass's setDetails. Inflation goes through the static inflate overloads,
 * which load LayoutIds.paymentDetails with ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.lorrania.foundation.ui.widget.GenericExpandableLayout;

import app.deviceupgrade.ui.DeviceUpgradeViewModel;
import resources.LayoutIds;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    public final NestedScrollView scrollContainer;
    public final HorizontalScrollView cardScroll;
    public final GenericExpandableLayout expandableHeader;
    public final RelativeLayout topLayout;
    public final ImageView topIcon;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final HorizontalScrollView chipScroll;
    public final ImageView chipIcon;
    public final Button actionButton;
    public final ChipGroup chipGroupPrimary;
    public final ChipGroup chipGroupSecondary;
    public final TextView subtitleText;
    public final GenericExpandableLayout expandableBody;
    public final RelativeLayout footerLayout;
    public final ImageView footerIcon;
    public final RecyclerView footerList;
    public final View dividerView;
    public final TextView noteText;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView statusText;

    /**
     * Nullable; getDetails returns whatever a subclass last stored here, or null before that.
     */
    @Nullable
    protected DeviceUpgradeViewModel details;

    /**
     * Parameter order must match the subclass's super call. Neighbouring parameters share types
     * (two HorizontalScrollViews, two ChipGroups, two RecyclerViews, several TextViews), so a swap
     * would still compile but bind the wrong view.
     */
    protected PaymentDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            NestedScrollView scrollContainer, HorizontalScrollView cardScroll,
            GenericExpandableLayout expandableHeader, RelativeLayout topLayout, ImageView topIcon,
            RecyclerView itemList, TextView titleText, HorizontalScrollView chipScroll,
            ImageView chipIcon, Button actionButton, ChipGroup chipGroupPrimary,
            ChipGroup chipGroupSecondary, TextView subtitleText, GenericExpandableLayout expandableBody,
            RelativeLayout footerLayout, ImageView footerIcon, RecyclerView footerList,
            View dividerView, TextView noteText, TextView amountText, TextView dateText,
            TextView statusText) {
        // localFieldCount sizes the table of observable slots a subclass may register through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.scrollContainer = scrollContainer;
        this.cardScroll = cardScroll;
        this.expandableHeader = expandableHeader;
        this.topLayout = topLayout;
        this.topIcon = topIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.chipScroll = chipScroll;
        this.chipIcon = chipIcon;
        this.actionButton = actionButton;
        this.chipGroupPrimary = chipGroupPrimary;
        this.chipGroupSecondary = chipGroupSecondary;
        this.subtitleText = subtitleText;
        this.expandableBody = expandableBody;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerList = footerList;
        this.dividerView = dividerView;
        this.noteText = noteText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * No null check, so callers must handle a null view model.
     */
    public DeviceUpgradeViewModel getDetails() {
        return details;
    }

    public abstract void setDetails(@Nullable DeviceUpgradeViewModel details);

    @NonNull
    public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Calls DataBindingUtil.getDefaultComponent() and then delegates with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters. A binding class for this layout that does not extend
        // PaymentDetailsBinding makes the cast throw ClassCastException.
        return (PaymentDetailsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.paymentDetails, parent, attachToParent,
                bindingComponent);
    }
}
