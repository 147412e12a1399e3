/*
 * Binds the device upgrade summary screen: a price header, a step progress view, a delivery
 * selection item, address and payment method lists, and a total cost breakdown with three currency
 * amounts. Two variables feed it: a DetailsModel for prices and currency, and a
 * HomeDeliveryViewModel for texts, lists, page state and device state. Each model exposes LiveData
 * that executeBindings registers under local field ids 0 and 3 to 8. Every change sets one bit in
 * dirtyFlags through onFieldChange or a setter, and executeBindings uses bit masks to reread and
 * push only the values those bits touch. The three included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.widget.GenericExpandableLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CallbackOnClickListener;
import currency.CurrencyPosition;
import app.upgrade.UpgradeDeviceState;
import app.ui.expand.ExpandableLayoutUtils;
import app.payment2.BindingTextAdapters;
import app.localization.TextBindings;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;
import app.upgrade2.HomeDeliveryViewModel;
import app.bindings.DetailsModel;
import app.bindings.ViewBindings;
import app.widgets.WidgetBindings;

public class DeviceUpgradeSummaryBinding extends ExpandableDetailsBinding implements CallbackOnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout summaryContainer;
    @NonNull
    private final MaterialTextView planTitleText;
    @NonNull
    private final MaterialTextView paymentMethodText;
    /**
     * Included delivery selection item from slot 33. It is enabled on every full rebind and gets
     * its title and subtitle from the HomeDeliveryViewModel.
     */
    @Nullable
    private final DeviceUpgradeSummarySelectableItemBinding stepDeliveryBinding;
    @NonNull
    private final MaterialTextView deliveryOptionsText;
    @NonNull
    private final MaterialTextView deliveryAddressText;
    @NonNull
    private final MaterialTextView totalCostTitleText;
    @NonNull
    private final MaterialTextView totalCostNoteText;
    @NonNull
    private final MaterialTextView newDeviceLinkText;
    @NonNull
    private final MaterialTextView newDeviceText;
    @NonNull
    private final MaterialTextView newPlanText;
    /**
     * One bit per source: 0x1 page state, 0x2 progress view, 0x4 header section, 0x8 monthly
     * price, 0x10 upfront price, 0x20 payment methods, 0x40 addresses, 0x80 first bill price,
     * 0x100 device state, 0x200 summary model, 0x400 details model and 0x800 full rebind. The
     * initial -1 marks all of them pending before the first bind.
     */
    private long dirtyFlags = -1L;
    /**
     * Attached to the action button. Its source id 2 makes onCallbackClick call startObserving on
     * the details model.
     */
    @NonNull
    private final View.OnClickListener onCostClickListener;
    /**
     * Attached to the new device link text. Its source id 1 makes onCallbackClick call onRetry.
     */
    @NonNull
    private final View.OnClickListener onDeviceClickListener;

    static {
        includes = new ViewDataBinding.IncludedLayouts(43);
        // The layout at slot 1 includes two layouts, whose bindings land in slots 32 and 33. The
        // layout at slot 29 includes one layout, in slot 34.
        includes.setIncludes(1, new String[]{"layout_upgrade_device_plan_item", "device_upgrade_summary_selectable_item"}, new int[]{32, 33}, new int[]{LayoutIds.layout_upgrade_device_plan_item, LayoutIds.device_upgrade_summary_selectable_item});
        includes.setIncludes(29, new String[]{"layout_upgrade_device_plan_breakdown"}, new int[]{34}, new int[]{LayoutIds.layout_upgrade_device_plan_breakdown});
        viewsWithIds = new SparseIntArray();
        // Views found by id instead of by tag take slots 35 to 42 of the 43-slot bindings array.
        viewsWithIds.put(ViewIds.summary_card, 35);
        viewsWithIds.put(ViewIds.card_divider, 36);
        viewsWithIds.put(ViewIds.footer_container, 37);
        viewsWithIds.put(ViewIds.device_divider, 38);
        viewsWithIds.put(ViewIds.plan_divider, 39);
        viewsWithIds.put(ViewIds.breakdown_divider, 40);
        viewsWithIds.put(ViewIds.total_cost_label, 41);
        viewsWithIds.put(ViewIds.total_cost_divider, 42);
    }

    public DeviceUpgradeSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includes, viewsWithIds));
    }

    private DeviceUpgradeSummaryBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The count 9 is the number of observable local field ids, 0 to 8, that onFieldChange
        // dispatches on.
        super(
            bindingComponent,
            root,
            9,
            (NestedScrollView) bindings[0],
            (View) bindings[40],
            (PriceDetailsBinding) bindings[34],
            (GenericExpandableLayout) bindings[29],
            (MaterialTextView) bindings[30],
            (View) bindings[39],
            (View) bindings[38],
            (CardView) bindings[35],
            (MaterialTextView) bindings[8],
            (MaterialTextView) bindings[6],
            (AppCompatImageView) bindings[5],
            (View) bindings[36],
            (MaterialTextView) bindings[7],
            (Button) bindings[31],
            (RecyclerView) bindings[15],
            (RecyclerView) bindings[12],
            (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[25],
            (MaterialTextView) bindings[24],
            (CurrencyTextCustomView) bindings[27],
            (MaterialTextView) bindings[26],
            (FrameLayout) bindings[37],
            (ExpandableSummaryBinding) bindings[32],
            (CurrencyTextCustomView) bindings[20],
            (MaterialTextView) bindings[21],
            (MaterialTextView) bindings[23],
            (MaterialTextView) bindings[22],
            (View) bindings[42],
            (CurrencyTextCustomView) bindings[18],
            (MaterialTextView) bindings[19],
            (MaterialTextView) bindings[41],
            (MaterialTextView) bindings[28]
        );
        this.scrollContainer.setTag(null);
        // Included bindings are linked to this binding as their container instead of having a tag
        // cleared.
        setContainedBinding(this.headerSection);
        this.expandableSection.setTag(null);
        this.titleText.setTag(null);
        this.priceLabel.setTag(null);
        this.amountText.setTag(null);
        this.chevronIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.primaryAmount.setTag(null);
        this.primaryCaption.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[1];
        this.summaryContainer.setTag(null);
        this.planTitleText = (MaterialTextView) bindings[10];
        this.planTitleText.setTag(null);
        this.paymentMethodText = (MaterialTextView) bindings[11];
        this.paymentMethodText.setTag(null);
        this.stepDeliveryBinding = (DeviceUpgradeSummarySelectableItemBinding) bindings[33];
        setContainedBinding(this.stepDeliveryBinding);
        this.deliveryOptionsText = (MaterialTextView) bindings[13];
        this.deliveryOptionsText.setTag(null);
        this.deliveryAddressText = (MaterialTextView) bindings[14];
        this.deliveryAddressText.setTag(null);
        this.totalCostTitleText = (MaterialTextView) bindings[16];
        this.totalCostTitleText.setTag(null);
        this.totalCostNoteText = (MaterialTextView) bindings[17];
        this.totalCostNoteText.setTag(null);
        this.newDeviceLinkText = (MaterialTextView) bindings[3];
        this.newDeviceLinkText.setTag(null);
        this.newDeviceText = (MaterialTextView) bindings[4];
        this.newDeviceText.setTag(null);
        this.newPlanText = (MaterialTextView) bindings[9];
        this.newPlanText.setTag(null);
        setContainedBinding(this.progressView);
        this.secondaryAmount.setTag(null);
        this.secondaryCaption.setTag(null);
        this.tertiaryCaption.setTag(null);
        this.footnoteText.setTag(null);
        this.tertiaryAmount.setTag(null);
        this.noteText.setTag(null);
        this.closingText.setTag(null);
        setRootTag(root);
        // Both listeners route through onCallbackClick with this binding as the callback. They are
        // created once and attached to their views only on a full rebind.
        this.onCostClickListener = new CallbackOnClickListener(this, 2);
        this.onDeviceClickListener = new CallbackOnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending while any included binding still has work, not only when its own
        // flags are set.
        if (this.progressView.hasPendingBindings()) {
            return true;
        }
        if (this.stepDeliveryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x800. Every mask
            // in executeBindings includes 0x800, so every value is reread anyway.
            this.dirtyFlags = 2048;
        }
        // Included bindings are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings refresh them fully.
        this.progressView.invalidateAll();
        this.stepDeliveryBinding.invalidateAll();
        this.headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot a LiveData or included binding was registered under. Ids
        // 0 and 3 to 8 come from the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageState((LiveData) object, fieldId);
            case 1:
                return onChangeProgressView((ExpandableSummaryBinding) object, fieldId);
            case 2:
                return onChangeHeaderSection((PriceDetailsBinding) object, fieldId);
            case 3:
                return onChangeSummaryModelMonthlyPrice((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeSummaryModelUpfrontPrice((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeViewModelPaymentMethods((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelAddresses((LiveData) object, fieldId);
            case 7:
                return onChangeSummaryModelFirstBillPrice((androidx.lifecycle.LiveData) object, fieldId);
            case 8:
                return onChangeViewModelDeviceState((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPageState(LiveData pageState, int fieldId) {
        // Only whole-object change notifications count. Any other field id returns false and
        // leaves the flags untouched, and the same check guards each handler below.
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChangeProgressView(ExpandableSummaryBinding progressView, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bits 0x2 and 0x4 appear in no mask in executeBindings. They only mark the binding
            // pending, leading to a pass that ends in executeBindingsOn for the included bindings.
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChangeHeaderSection(PriceDetailsBinding headerSection, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChangeSummaryModelMonthlyPrice(androidx.lifecycle.LiveData monthlyPrice, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Monthly price maps to bit 0x8, which the masks 0xa98 and 0xa08 pick up to refresh
            // the secondary amount.
            this.dirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onChangeSummaryModelUpfrontPrice(androidx.lifecycle.LiveData upfrontPrice, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Upfront price maps to bit 0x10, which the masks 0xa98 and 0xa10 pick up to refresh
            // the tertiary amount.
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onChangeViewModelPaymentMethods(LiveData paymentMethods, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Payment methods map to bit 0x20, picked up by 0xd61 and 0xc20 to rebind the
            // secondary list.
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onChangeViewModelAddresses(LiveData addresses, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Addresses map to bit 0x40, picked up by 0xd61 and 0xc40 to rebind the primary list.
            this.dirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onChangeSummaryModelFirstBillPrice(androidx.lifecycle.LiveData firstBillPrice, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // First bill price maps to bit 0x80, picked up by 0xa98 and 0xa80 to refresh the
            // primary amount.
            this.dirtyFlags |= 0x80;
        }
        return true;
    }

    private boolean onChangeViewModelDeviceState(LiveData deviceState, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Device state maps to bit 0x100, picked up by 0xd61 and 0xd00 to update the header,
            // the progress view and the expandable section.
            this.dirtyFlags |= 0x100;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their own LiveData with the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
        this.stepDeliveryBinding.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                HomeDeliveryViewModel viewModel = this.detailsModel;
                // A click before a view model is set does nothing.
                if (viewModel != null) {
                    viewModel.onRetry();
                }
                break;
            }
            case 2: {
                HomeDeliveryViewModel viewModel = this.detailsModel;
                if (viewModel != null) {
                    viewModel.startObserving();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // summaryModel must be a DetailsModel and viewModel a HomeDeliveryViewModel. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (Indexes.summaryModel == variableId) {
            setSummaryModel((DetailsModel) value);
        } else if (Indexes.viewModel == variableId) {
            setDetailsModel((HomeDeliveryViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSummaryModel(@Nullable DetailsModel summaryModel) {
        this.summaryModel = summaryModel;
        synchronized (this) {
            // Bit 0x200 is part of every mask that reads the DetailsModel, so a new summary model
            // rereads its currency and all three prices.
            this.dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(Indexes.summaryModel);
        super.requestRebind();
    }

    @Override
    public void setDetailsModel(@Nullable HomeDeliveryViewModel detailsModel) {
        this.detailsModel = detailsModel;
        synchronized (this) {
            // Bit 0x400 is part of every mask that reads the HomeDeliveryViewModel, so a new model
            // rereads its texts and re-registers all its LiveData.
            this.dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a change that arrives mid-bind set new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailsModel summaryModel = this.summaryModel;
        HomeDeliveryViewModel detailsModel = this.detailsModel;
        CurrencyPosition summaryModelCurrencyPosition = null;
        Float monthlyPriceValue = null;
        Float firstBillPriceValue = null;
        Float upfrontPriceValue = null;
        String summaryModelCurrencySymbol = null;

        // Each dirty bit selects which observed values are read and pushed to the views
        if ((dirtyFlags & 0xa98L) != 0L) {
            if (summaryModel != null) {
                summaryModelCurrencySymbol = summaryModel.getCurrencySymbol();
            }
            // Example: only the monthly price LiveData changed, so dirtyFlags is 0x8. That value
            // passes 0xa98 and 0xa08 but not 0xa10, 0xa80 or 0xa00, so only this price is reread
            // and only the secondary amount is updated below; the other two amounts keep what they
            // show.
            if ((dirtyFlags & 0xa08L) != 0L) {
                LiveData monthlyPrice = summaryModel != null ? summaryModel.getPlanAmount() : null;
                // Registration replaces whatever LiveData was observed in slot 3, so after a new
                // summary model the old model's price no longer triggers updates.
                updateLiveDataRegistration(3, monthlyPrice);
                if (monthlyPrice != null) {
                    monthlyPriceValue = (Float) monthlyPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xa10L) != 0L) {
                LiveData upfrontPrice = summaryModel != null ? summaryModel.getUpfrontAmount() : null;
                updateLiveDataRegistration(4, upfrontPrice);
                if (upfrontPrice != null) {
                    upfrontPriceValue = (Float) upfrontPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xa80L) != 0L) {
                LiveData firstBillPrice = summaryModel != null ? summaryModel.getTotalAmount() : null;
                updateLiveDataRegistration(7, firstBillPrice);
                if (firstBillPrice != null) {
                    firstBillPriceValue = (Float) firstBillPrice.getValue();
                }
            }
            // Currency position is reread only when the summary model itself changed or on a full
            // rebind, not on a price change.
            if ((dirtyFlags & 0xa00L) != 0L && summaryModel != null) {
                summaryModelCurrencyPosition = summaryModel.getCurrencyPosition();
            }
        }

        String detailsModelTitle = null;
        String detailsModelSelectionTitle = null;
        boolean pageStateValue = false;
        UpgradeDeviceState deviceStateValue = null;
        String detailsModelSelectionSubtitle = null;
        List paymentMethodsValue = null;
        String detailsModelStartDate = null;
        String detailsModelSubtitle = null;
        kotlin.jvm.functions.Function1 detailsModelPaymentMethodAction = null;
        int detailsModelCurrentStep = 0;
        GenericExpandableLayout.ExpandingListener detailsModelPlanExpandState = null;
        List addressesValue = null;
        kotlin.jvm.functions.Function1 detailsModelAddressAction = null;

        if ((dirtyFlags & 0xd61L) != 0L) {
            // These plain getters are read only for a new details model or a full rebind. They are
            // not observed, so later changes to them need setDetailsModel or invalidateAll to
            // show.
            if ((dirtyFlags & 0xc00L) != 0L && detailsModel != null) {
                detailsModel.getDeliveryOptions();
                detailsModelTitle = detailsModel.getTitle();
                detailsModelSelectionTitle = detailsModel.getHomeDeliveryName();
                detailsModelPlanExpandState = detailsModel.getExpandableState();
                detailsModelSubtitle = detailsModel.getSubtitle();
                detailsModelStartDate = detailsModel.getStartDate();
                detailsModelCurrentStep = detailsModel.getCurrentStep();
                detailsModelSelectionSubtitle = detailsModel.getSelectionSubtitle();
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData pageState = detailsModel != null ? detailsModel.getPageState() : null;
                updateLiveDataRegistration(0, pageState);
                // safeUnbox turns a missing or null page state into false, which keeps the action
                // button disabled.
                pageStateValue = ViewDataBinding.safeUnbox(pageState != null ? (Boolean) pageState.getValue() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData addresses = null;
                if (detailsModel != null) {
                    // The address action is fetched together with the addresses, so the list gets
                    // both in the same update.
                    detailsModelAddressAction = detailsModel.getAddressAction();
                    addresses = detailsModel.getAddressState();
                }
                updateLiveDataRegistration(6, addresses);
                if (addresses != null) {
                    addressesValue = (List) addresses.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData paymentMethods = null;
                if (detailsModel != null) {
                    paymentMethods = detailsModel.getPaymentMethods();
                    detailsModelPaymentMethodAction = detailsModel.getPaymentMethodAction();
                }
                updateLiveDataRegistration(5, paymentMethods);
                paymentMethodsValue = paymentMethods != null ? (List) paymentMethods.getValue() : null;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData deviceState = detailsModel != null ? detailsModel.getDeviceState() : null;
                updateLiveDataRegistration(8, deviceState);
                deviceStateValue = deviceState != null ? (UpgradeDeviceState) deviceState.getValue() : null;
            }
        }

        // Any device state change, new details model or full rebind collapses the expandable
        // section and passes the state to both the header and the progress view.
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.headerSection.setPriceState(deviceStateValue);
            ExpandableLayoutUtils.setExpanded(this.expandableSection, false);
            this.progressView.setSummaryModel(deviceStateValue);
        }

        // The currency position applies to all three amounts and is set again whenever the summary
        // model changes.
        if ((dirtyFlags & 0xa00L) != 0L) {
            this.headerSection.setDetailsModel(summaryModel);
            WidgetBindings.bindCurrencyText(this.primaryAmount, summaryModelCurrencyPosition, null, null, null);
            WidgetBindings.bindCurrencyText(this.secondaryAmount, summaryModelCurrencyPosition, null, null, null);
            WidgetBindings.bindCurrencyText(this.tertiaryAmount, summaryModelCurrencyPosition, null, null, null);
        }

        // Fixed texts, decimal patterns and click listeners depend on no variable. They run only
        // on a full rebind, including the one the constructor triggers through invalidateAll.
        if ((dirtyFlags & 0x800L) != 0L) {
            TextBindings.setLocalizedText(this.titleText, "device_upgrade_summary_step_total_cost_breakdown", null);
            this.actionButton.setOnClickListener(this.onCostClickListener);
            TextBindings.setLocalizedText(this.actionButton, "device_upgrade_summary_step_cta_button_title", null);
            TextBindings.setLocalizedText(this.labelOne, "device_upgrade_summary_step_my_upgrade_selection", null);
            TextBindings.setLocalizedText(this.labelThree, "device_upgrade_summary_step_total_cost_duration", null);
            BindingTextAdapters.setDecimalPattern(this.primaryAmount, "##0.##");
            TextBindings.setLocalizedText(this.primaryCaption, "device_upgrade_summary_step_total_cost_first_bill", null);
            TextBindings.setLocalizedText(this.planTitleText, "device_upgrade_summary_step_payment_and_delivery", null);
            TextBindings.setLocalizedText(this.paymentMethodText, "device_upgrade_summary_step_payment_method", null);
            this.stepDeliveryBinding.setEnabled(Boolean.TRUE);
            TextBindings.setLocalizedText(this.deliveryOptionsText, "device_upgrade_summary_step_delivery_options", null);
            TextBindings.setLocalizedText(this.deliveryAddressText, "device_upgrade_summary_step_delivery_address", null);
            TextBindings.setLocalizedText(this.totalCostTitleText, "device_upgrade_summary_step_total_cost_title", null);
            TextBindings.setLocalizedText(this.totalCostNoteText, "device_upgrade_summary_step_total_cost_note", null);
            this.newDeviceLinkText.setOnClickListener(this.onDeviceClickListener);
            TextBindings.setLocalizedText(this.newDeviceText, "device_upgrade_summary_step_my_new_device", null);
            TextBindings.setLocalizedText(this.newPlanText, "device_upgrade_summary_step_my_new_plan", null);
            BindingTextAdapters.setDecimalPattern(this.secondaryAmount, "##0.##");
            TextBindings.setLocalizedText(this.secondaryCaption, "device_upgrade_header_recuring_price_text_monthly", null);
            TextBindings.setLocalizedText(this.footnoteText, "device_upgrade_summary_step_total_cost_start_date", null);
            BindingTextAdapters.setDecimalPattern(this.tertiaryAmount, "##0.##");
            TextBindings.setLocalizedText(this.noteText, "device_upgrade_header_upfront_price_text", null);
            TextBindings.setLocalizedText(this.closingText, "device_upgrade_summary_step_total_cost_first_bill_why", null);
        }

        if ((dirtyFlags & 0xc00L) != 0L) {
            TextViewBindingAdapter.setText(this.priceLabel, detailsModelSubtitle);
            // The amount text, description and chevron image are cleared on each details model
            // update rather than filled from it.
            TextViewBindingAdapter.setText(this.amountText, null);
            WidgetBindings.setImageWithOptions(this.chevronIcon, null, null, null, null);
            TextViewBindingAdapter.setText(this.descriptionText, null);
            TextViewBindingAdapter.setText(this.labelTwo, detailsModelTitle);
            this.stepDeliveryBinding.setTitle(detailsModelSelectionTitle);
            this.stepDeliveryBinding.setSubtitle(detailsModelSelectionSubtitle);
            this.progressView.setCurrentIndex(detailsModelCurrentStep);
            this.progressView.setExpandState(detailsModelPlanExpandState);
            TextViewBindingAdapter.setText(this.tertiaryCaption, detailsModelStartDate);
        }

        if ((dirtyFlags & 0xc01L) != 0L) {
            this.actionButton.setEnabled(pageStateValue);
        }

        if ((dirtyFlags & 0xc40L) != 0L) {
            // Runs for a new details model, a full rebind or an address change (0x40). The list
            // value and its item action are passed together.
            ViewBindings.bindDeliveryAddresses(this.primaryList, addressesValue, detailsModelAddressAction);
        }

        if ((dirtyFlags & 0xc20L) != 0L) {
            ViewBindings.bindPaymentMethods(this.secondaryList, paymentMethodsValue, detailsModelPaymentMethodAction);
        }

        if ((0xa80L & dirtyFlags) != 0L) {
            // The currency symbol used here is reread at the top of the summary block on any price
            // change, new summary model or full rebind. It is null when there is no summary model.
            ViewBindings.setCurrencyText(this.primaryAmount, firstBillPriceValue, summaryModelCurrencySymbol);
        }

        if ((0xa08L & dirtyFlags) != 0L) {
            ViewBindings.setCurrencyText(this.secondaryAmount, monthlyPriceValue, summaryModelCurrencySymbol);
        }

        if ((dirtyFlags & 0xa10L) != 0L) {
            ViewBindings.setCurrencyText(this.tertiaryAmount, upfrontPriceValue, summaryModelCurrencySymbol);
        }

        // Included bindings run their own pending updates last, after this pass has pushed the
        // device state, summary model and step values into them.
        ViewDataBinding.executeBindingsOn(this.progressView);
        ViewDataBinding.executeBindingsOn(this.stepDeliveryBinding);
        ViewDataBinding.executeBindingsOn(this.headerSection);
    }
}
