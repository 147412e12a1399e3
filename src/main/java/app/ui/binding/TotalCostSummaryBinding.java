/*
 * Binds the total-cost summary of a device upgrade: labels and currency amounts filled from a
 * details model whose values arrive as seven LiveData objects. Setting the model sets bit 0x100,
 * setting the price state sets 0x80, and invalidateAll sets 0x200. Each observed LiveData has its
 * own bit, 0x1 to 0x40, which onFieldChange raises through a private handler chosen by slot
 * number. executeBindings takes the bits under the lock, re-registers and reads only the LiveData
 * whose own bit, the model bit or the full bit is set, and then updates only the views tied to
 * those bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.DetailsModel;
import app.localization.TextBindings;
import app.payment2.BindingTextAdapters;
import app.upgrade.UpgradeDeviceState;
import app.widgets.WidgetBindings;
import currency.CurrencyPosition;
import resources.Indexes;
import resources.ViewIds;

public class TotalCostSummaryBinding extends PriceDetailsBinding {

    // Includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs for views that have them.
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Fields.
    @NonNull
    private final MaterialTextView mYourNewPlanLabel;
    @NonNull
    private final MaterialTextView mYourUpgradeLabel;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 26 (two icons, three header texts and the divider) are located by view id.
        sViewsWithIds.put(ViewIds.secondaryIcon, 21);
        sViewsWithIds.put(ViewIds.primaryIcon, 22);
        sViewsWithIds.put(ViewIds.headerTitle, 23);
        sViewsWithIds.put(ViewIds.headerSubtitle, 24);
        sViewsWithIds.put(ViewIds.headerCaption, 25);
        sViewsWithIds.put(ViewIds.divider, 26);
    }

    public TotalCostSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent,  root, mapBindings(bindingComponent, root, 27,
                sIncludes,  sViewsWithIds));
    }

    private TotalCostSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 7 is the number of observed field slots, matching cases 0 to 6 in onFieldChange and
        // the registration slots used in executeBindings; the casts must follow the superclass
        // parameter order.
        super(bindingComponent, root, 7,
                (MaterialTextView) bindings[23],
                (AppCompatImageView) bindings[22],
                (MaterialTextView) bindings[24],
                (MaterialTextView) bindings[25],
                (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[3],
                (AppCompatImageView) bindings[2],
                (CurrencyTextCustomView) bindings[8],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[4],
                (CurrencyTextCustomView) bindings[10],
                (MaterialTextView) bindings[9],
                (CurrencyTextCustomView) bindings[6],
                (MaterialTextView) bindings[5],
                (CurrencyTextCustomView) bindings[20],
                (MaterialTextView) bindings[19],
                (AppCompatImageView) bindings[21],
                (CurrencyTextCustomView) bindings[14],
                (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[12],
                (View) bindings[26],
                (MaterialTextView) bindings[16],
                (CurrencyTextCustomView) bindings[18],
                (MaterialTextView) bindings[17]);

        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.iconTwo.setTag(null);
        this.amountOne.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.amountTwo.setTag(null);
        this.labelEight.setTag(null);
        this.amountThree.setTag(null);
        this.labelNine.setTag(null);
        this.amountFour.setTag(null);
        this.labelTen.setTag(null);
        this.amountFive.setTag(null);
        this.labelEleven.setTag(null);
        this.labelTwelve.setTag(null);
        this.labelThirteen.setTag(null);
        this.amountSix.setTag(null);
        this.labelFourteen.setTag(null);
        // Slots 0, 1 and 11 are kept in this class; all other views went to the superclass above.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mYourUpgradeLabel = (MaterialTextView) bindings[1];
        this.mYourUpgradeLabel.setTag(null);
        this.mYourNewPlanLabel = (MaterialTextView) bindings[11];
        this.mYourNewPlanLabel.setTag(null);
        setRootTag(root);
        // Invalidate.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-redraw bit and no setter or handler sets it, so the static labels
            // and number patterns are written only after this call.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Each handler reacts only to the whole-object id Indexes.all; any other field id returns
     * false and leaves the flags alone. Slot number picks the handler, so this one (slot 6, bit
     * 0x40) fires for the upfront label.
     */
    private boolean onSelectionChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }
    /**
     * Slot 4, bit 0x10: fires for the plan amount, which feeds amountTwo and also triggers the
     * currency reads.
     */
    private boolean onDeviceChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }
    /**
     * Slot 0, bit 0x1: fires for the upfront amount, which feeds amountFour.
     */
    private boolean onTotalChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }
    /**
     * Slot 3, bit 0x8: fires for the total label, which feeds labelSix.
     */
    private boolean onPlanChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }
    /**
     * Slot 1, bit 0x2: fires for the device label, which feeds labelEleven.
     */
    private boolean onRecurringChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }
    /**
     * Slot 5, bit 0x20: fires for the plan label, which feeds labelTen.
     */
    private boolean onUpfrontChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }
    /**
     * Slot 2, bit 0x4: fires for the total amount, which feeds amountSix.
     */
    private boolean onPriceChanged(androidx.lifecycle.LiveData sender, int fieldId) {
        boolean returnValue = true;
        if (fieldId == Indexes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases use the same slot numbers passed to updateLiveDataRegistration, so changing
        // a slot there means changing the case here; unknown slots return false.
        switch (localFieldId) {
        case 0 :
            return onTotalChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onRecurringChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onPriceChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onPlanChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 4 :
            return onDeviceChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 5 :
            return onUpfrontChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 6 :
            return onSelectionChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only priceState and viewModel are accepted, and viewModel carries the details model; a
        // value of the wrong type fails at its cast.
        if (Indexes.priceState == variableId) {
            setPriceState((UpgradeDeviceState) variable);
        } else if (Indexes.viewModel == variableId) {
            setDetailsModel((DetailsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPriceState(@NonNull UpgradeDeviceState priceState) {
        // The state itself is not kept; bit 0x80 only triggers the branches with mask 0x280 on the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(Indexes.priceState);
        super.requestRebind();
    }
    @Override
    public void setDetailsModel(@NonNull DetailsModel detailsModel) {
        // Bit 0x100 appears in every 0x3xx mask, so a new model re-registers all seven LiveData
        // and reruns every branch whose mask contains it.
        this.detailsModel = detailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. If the model is null, every LiveData slot below is
        // registered with null and the views receive null values.
        DetailsModel detailsModel = this.detailsModel;
        if ((dirtyFlags & 0x280L) != 0) {
            UpgradeDeviceState.Companion.getCurrentConfig();
        }
        String detailsModelCurrencySymbol = null;
        CurrencyPosition detailsModelCurrencyPosition = null;
        Float detailsModelUpfrontAmountGetValue = null;
        String detailsModelDeviceLabelGetValue = null;
        Float detailsModelTotalAmountGetValue = null;
        String detailsModelTotalLabelGetValue = null;
        Float detailsModelPlanAmountGetValue = null;
        String detailsModelPlanLabelGetValue = null;
        String detailsModelUpfrontLabelGetValue = null;
        // 0x37f is every bit except 0x80, so a price-state change alone skips all model reads:
        // 0x80 & 0x37f = 0.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Currency symbol and position are read when any amount bit (0x1, 0x4, 0x10), the
            // model bit or the full bit is pending, because every currency binding below uses
            // them.
            if ((dirtyFlags & 0x315L) != 0 && detailsModel != null) {
                detailsModelCurrencySymbol = detailsModel.getCurrencySymbol();
                detailsModelCurrencyPosition = detailsModel.getCurrencyPosition();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Float> detailsModelUpfrontAmount = null;
                if (detailsModel != null) {
                    detailsModelUpfrontAmount = detailsModel.getUpfrontAmount();
                }
                // Registering in slot 0 replaces whatever slot 0 observed before, so a new model's
                // LiveData takes over and its later emissions come back through onFieldChange case
                // 0 as bit 0x1.
                updateLiveDataRegistration(0, detailsModelUpfrontAmount);
                if (detailsModelUpfrontAmount != null) {
                    // getValue is null until the LiveData holds a value, and that null is passed
                    // on to the view.
                    detailsModelUpfrontAmountGetValue = detailsModelUpfrontAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> detailsModelDeviceLabel = null;
                if (detailsModel != null) {
                    detailsModelDeviceLabel = detailsModel.getDeviceLabel();
                }
                updateLiveDataRegistration(1, detailsModelDeviceLabel);
                if (detailsModelDeviceLabel != null) {
                    detailsModelDeviceLabelGetValue = detailsModelDeviceLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Float> detailsModelTotalAmount = null;
                if (detailsModel != null) {
                    detailsModelTotalAmount = detailsModel.getTotalAmount();
                }
                updateLiveDataRegistration(2, detailsModelTotalAmount);
                if (detailsModelTotalAmount != null) {
                    detailsModelTotalAmountGetValue = detailsModelTotalAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> detailsModelTotalLabel = null;
                if (detailsModel != null) {
                    detailsModelTotalLabel = detailsModel.getTotalLabel();
                }
                updateLiveDataRegistration(3, detailsModelTotalLabel);
                if (detailsModelTotalLabel != null) {
                    detailsModelTotalLabelGetValue = detailsModelTotalLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Float> detailsModelPlanAmount = null;
                if (detailsModel != null) {
                    detailsModelPlanAmount = detailsModel.getPlanAmount();
                }
                updateLiveDataRegistration(4, detailsModelPlanAmount);
                if (detailsModelPlanAmount != null) {
                    detailsModelPlanAmountGetValue = detailsModelPlanAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x300L) != 0 && detailsModel != null) {
                detailsModel.getPriceBreakdownShown();
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> detailsModelPlanLabel = null;
                if (detailsModel != null) {
                    detailsModelPlanLabel = detailsModel.getPlanLabel();
                }
                updateLiveDataRegistration(5, detailsModelPlanLabel);
                if (detailsModelPlanLabel != null) {
                    detailsModelPlanLabelGetValue = detailsModelPlanLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> detailsModelUpfrontLabel = null;
                if (detailsModel != null) {
                    detailsModelUpfrontLabel = detailsModel.getUpfrontLabel();
                }
                updateLiveDataRegistration(6, detailsModelUpfrontLabel);
                if (detailsModelUpfrontLabel != null) {
                    detailsModelUpfrontLabelGetValue = detailsModelUpfrontLabel.getValue();
                }
            }
        }
        // These texts and decimal patterns depend on no variable, so they are written only on full
        // invalidation; labelFour and labelNine share one key.
        if ((dirtyFlags & 0x200L) != 0) {
            TextBindings.setLocalizedText(this.labelFour, "device_upgrade_summary_step_total_cost_device_upfront", null);
            BindingTextAdapters.setDecimalPattern(this.amountOne, "##0.##");
            BindingTextAdapters.setDecimalPattern(this.amountTwo, "##0.##");
            TextBindings.setLocalizedText(this.labelEight, "device_upgrade_summary_step_total_cost_device_total_cost", null);
            BindingTextAdapters.setDecimalPattern(this.amountThree, "##0.##");
            TextBindings.setLocalizedText(this.labelNine, "device_upgrade_summary_step_total_cost_device_upfront", null);
            BindingTextAdapters.setDecimalPattern(this.amountFour, "##0.##");
            BindingTextAdapters.setDecimalPattern(this.amountFive, "##0.##");
            TextBindings.setLocalizedText(this.labelThirteen, "device_upgrade_summary_step_total_cost_total_to_pay", null);
            BindingTextAdapters.setDecimalPattern(this.amountSix, "##0.##");
            TextBindings.setLocalizedText(this.labelFourteen, "device_upgrade_summary_step_total_cost_total_to_pay_upfront", null);
            TextBindings.setLocalizedText(this.mYourUpgradeLabel, "device_upgrade_summary_step_total_cost_your_upgrade_selection", null);
            TextBindings.setLocalizedText(this.mYourNewPlanLabel, "device_upgrade_summary_step_total_cost_your_new_plan", null);
        }
        // On a model change or a full redraw, labelFive and iconTwo are cleared, and amountOne and
        // amountThree get amount 0.0 with the model's currency symbol and position.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, null);
            WidgetBindings.setImageWithOptions(this.iconTwo, null, null, null, null);
            WidgetBindings.bindCurrencyText(this.amountOne, detailsModelCurrencyPosition, null, 0.0f, detailsModelCurrencySymbol);
            WidgetBindings.bindCurrencyText(this.amountThree, detailsModelCurrencyPosition, null, 0.0f, detailsModelCurrencySymbol);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.labelSix, detailsModelTotalLabelGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.labelSeven, detailsModelUpfrontLabelGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            WidgetBindings.bindCurrencyText(this.amountTwo, detailsModelCurrencyPosition, null, detailsModelPlanAmountGetValue, detailsModelCurrencySymbol);
        }
        // Example: the upfront amount emits, onFieldChange case 0 sets 0x1, and here masks 0x37f,
        // 0x315 and 0x301 match. The currency data and the upfront amount are read, and only
        // amountFour is rebound.
        if ((dirtyFlags & 0x301L) != 0) {
            WidgetBindings.bindCurrencyText(this.amountFour, detailsModelCurrencyPosition, null, detailsModelUpfrontAmountGetValue, detailsModelCurrencySymbol);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.labelTen, detailsModelPlanLabelGetValue);
        }
        // On a price-state change or a full redraw, amountFive gets 0.0 with no currency data and
        // labelTwelve is cleared.
        if ((dirtyFlags & 0x280L) != 0) {
            WidgetBindings.bindCurrencyText(this.amountFive, null, null, 0.0f, null);
            TextViewBindingAdapter.setText(this.labelTwelve, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.labelEleven, detailsModelDeviceLabelGetValue);
        }
        // The total amount (slot 2, bit 0x4) feeds amountSix; with a null model both the amount
        // and the currency data are null here.
        if ((dirtyFlags & 0x304L) != 0) {
            WidgetBindings.bindCurrencyText(this.amountSix, detailsModelCurrencyPosition, null, detailsModelTotalAmountGetValue, detailsModelCurrencySymbol);
        }
    }
}
