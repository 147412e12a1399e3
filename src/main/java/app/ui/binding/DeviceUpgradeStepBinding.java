/*
 * Binds a DeviceUpgradeViewModel to a device-upgrade step screen made of chip groups, lists, an
 * image and localized texts. Eight LiveData values from the view model are observed in slots 0 to
 * 7, and a change in slot n sets dirty bit 1 << n. Bit 256 marks a new view model and bit 512 a
 * full refresh. executeBindings takes and clears these bits, re-reads and re-registers only the
 * LiveData groups whose masks are hit, and hands the values to the binding adapters. The action
 * button's clicks come back through onItemClick, which calls release on the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.deviceupgrade.ui.DeviceUpgradeBindings;
import app.deviceupgrade.ui.DeviceUpgradeViewModel;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.widgets.WidgetBindings;
import resources.Indexes;
import resources.ViewIds;

import java.util.List;

/**
 * Implements the click callback so the ClickListener built in the constructor can route button
 * clicks back to onItemClick.
 */
public class DeviceUpgradeStepBinding extends PaymentDetailsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to array indices 14 to 22 for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The view at index 12, held only by this class; it shows the slot 2 list through
     * bindWhatInTheBox.
     */
    private final TextView subtitleView;

    private final View.OnClickListener clickListener;
    /**
     * Bits 1 to 128 stand for LiveData slots 0 to 7, 256 for the details variable and 512 for a
     * full refresh; outside the constructor it is accessed only under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.secondHorizontalScroll, 14);
        sparseIntArray.put(ViewIds.firstHorizontalScroll, 15);
        sparseIntArray.put(ViewIds.firstExpandable, 16);
        sparseIntArray.put(ViewIds.firstExpandableHeader, 17);
        sparseIntArray.put(ViewIds.firstExpandableIcon, 18);
        sparseIntArray.put(ViewIds.secondExpandable, 19);
        sparseIntArray.put(ViewIds.secondExpandableHeader, 20);
        sparseIntArray.put(ViewIds.secondExpandableIcon, 21);
        sparseIntArray.put(ViewIds.stepDivider, 22);
    }

    public DeviceUpgradeStepBinding(DataBindingComponent component, View root) {
        // 23 is the length of the view array; the next constructor reads indices 0 to 22 from it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, sIncludes, sViewsWithIds));
    }

    private DeviceUpgradeStepBinding(DataBindingComponent component, View root,
                                     Object[] objects) {
        // 8 matches the eight observed slots, 0 to 7, that onFieldChange handles.
        super(component, root, 8,
                (androidx.core.widget.NestedScrollView) objects[0],
                (android.widget.HorizontalScrollView) objects[15],
                (com.lorrania.foundation.ui.widget.GenericExpandableLayout) objects[16],
                (android.widget.RelativeLayout) objects[17],
                (android.widget.ImageView) objects[18],
                (androidx.recyclerview.widget.RecyclerView) objects[9],
                (android.widget.TextView) objects[8],
                (android.widget.HorizontalScrollView) objects[14],
                (android.widget.ImageView) objects[4],
                (android.widget.Button) objects[1],
                (com.google.android.material.chip.ChipGroup) objects[3],
                (com.google.android.material.chip.ChipGroup) objects[2],
                (android.widget.TextView) objects[7],
                (com.lorrania.foundation.ui.widget.GenericExpandableLayout) objects[19],
                (android.widget.RelativeLayout) objects[20],
                (android.widget.ImageView) objects[21],
                (androidx.recyclerview.widget.RecyclerView) objects[13],
                (android.view.View) objects[22],
                (android.widget.TextView) objects[11],
                (android.widget.TextView) objects[6],
                (android.widget.TextView) objects[5],
                (android.widget.TextView) objects[10]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 512.
        this.mDirtyFlags = -1L;
        this.scrollContainer.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.chipIcon.setTag(null);
        this.actionButton.setTag(null);
        this.chipGroupPrimary.setTag(null);
        this.chipGroupSecondary.setTag(null);
        TextView textView = (TextView) objects[12];
        this.subtitleView = textView;
        textView.setTag(null);
        this.subtitleText.setTag(null);
        this.footerList.setTag(null);
        this.noteText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the 512 pass attaches
        // it to actionButton.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Each helper reacts only when fieldId is Indexes._all; any other fieldId leaves the flags
     * alone and returns false. Slot 3, the cart data, sets bit 8, and 8 appears only in mask 776,
     * so only itemList is rebuilt.
     */
    private boolean onChangeDataPriceFlag(LiveData variable, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the capacity data, sets bit 64, which hits mask 834, so chipGroupSecondary is
     * rebuilt.
     */
    private boolean onChangeDataSpecFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the summary, sets bit 128, which hits mask 928 and rebuilds chipGroupPrimary.
     */
    private boolean onChangeDataCapacityFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the status, sets bit 32, which also falls in mask 928.
     */
    private boolean onChangeDataStepFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the selected colour, sets bit 2, which falls in mask 834 together with slot 6.
     */
    private boolean onChangeDataTitleFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the monthly value, sets bit 1; only mask 769 contains it, so only chipIcon changes.
     */
    private boolean onChangeDataHeaderFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the price list, sets bit 16; only mask 784 contains it, so footerList is rebuilt.
     */
    private boolean onChangeDataColourFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the discount list, sets bit 4; only mask 772 contains it, so subtitleView is
     * rebound.
     */
    private boolean onChangeDataBodyFlag(LiveData localFieldId, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHeaderFlag((LiveData) object, fieldId);
            case 1:
                return onChangeDataTitleFlag((LiveData) object, fieldId);
            case 2:
                return onChangeDataBodyFlag((LiveData) object, fieldId);
            case 3:
                return onChangeDataPriceFlag((LiveData) object, fieldId);
            case 4:
                return onChangeDataColourFlag((LiveData) object, fieldId);
            case 5:
                return onChangeDataStepFlag((LiveData) object, fieldId);
            case 6:
                return onChangeDataSpecFlag((LiveData) object, fieldId);
            case 7:
                return onChangeDataCapacityFlag((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override // app.listeners.ClickListener.ClickCallback
    public final void onItemClick(int index, View view) {
        DeviceUpgradeViewModel argDetails2 = this.details;
        if (argDetails2 != null) {
            argDetails2.release();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.details == variableId) {
            setDetails((DeviceUpgradeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override // app.ui.binding.PaymentDetailsBinding
    public void setDetails(DeviceUpgradeViewModel details) {
        this.details = details;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(Indexes.details);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so changes that arrive during binding mark the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceUpgradeViewModel deviceUpgradeViewModel = this.details;
        String dataHeader;
        List capacityData;
        List dataBody;
        List cartData;
        List price;
        kotlin.jvm.functions.Function1 capacity;
        List summary;
        kotlin.jvm.functions.Function1 colourSelectFn;
        // 1023 covers all ten bits. With none set, every local stays null, and since each write
        // below uses a mask within 1023, no view is touched.
        if ((dirtyFlags & 1023) != 0) {
            // Mask 769 = 512 + 256 + 1, so slot 0 is re-read on a full refresh, on a new model or
            // on its own change.
            if ((dirtyFlags & 769) != 0) {
                LiveData monthly = deviceUpgradeViewModel != null ? deviceUpgradeViewModel.getMonthly() : null;
                // Keeps slot 0 observing the LiveData read now, so later changes reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, monthly);
                dataHeader = monthly != null ? (String) monthly.getValue() : null;
            } else {
                dataHeader = null;
            }
            // Mask 834 = 512 + 256 + 64 + 2 joins slots 1 and 6, so a change in either one
            // re-reads and re-registers both.
            if ((dirtyFlags & 834) != 0) {
                LiveData selectedColor;
                LiveData capacityLiveData;
                if (deviceUpgradeViewModel != null) {
                    selectedColor = deviceUpgradeViewModel.getSelectedColor();
                    colourSelectFn = deviceUpgradeViewModel.getColorSelectionHandler();
                    capacityLiveData = deviceUpgradeViewModel.getCapacityData();
                } else {
                    selectedColor = null;
                    capacityLiveData = null;
                    colourSelectFn = null;
                }
                updateLiveDataRegistration(1, selectedColor);
                updateLiveDataRegistration(6, capacityLiveData);
                if (selectedColor != null) {
                    android.support.v4.media.session.b_2.a(selectedColor.getValue());
                }
                capacityData = capacityLiveData != null ? (List) capacityLiveData.getValue() : null;
            } else {
                capacityData = null;
                colourSelectFn = null;
            }
            // Mask 772 = 512 + 256 + 4, for slot 2 alone.
            if ((dirtyFlags & 772) != 0) {
                LiveData data2 = deviceUpgradeViewModel != null ? deviceUpgradeViewModel.getDiscount() : null;
                updateLiveDataRegistration(2, data2);
                dataBody = data2 != null ? (List) data2.getValue() : null;
            } else {
                dataBody = null;
            }
            // Mask 776 = 512 + 256 + 8, for slot 3 alone.
            if ((dirtyFlags & 776) != 0) {
                LiveData data3 = deviceUpgradeViewModel != null ? deviceUpgradeViewModel.getCartData() : null;
                updateLiveDataRegistration(3, data3);
                cartData = data3 != null ? (List) data3.getValue() : null;
            } else {
                cartData = null;
            }
            // Mask 784 = 512 + 256 + 16, for slot 4 alone.
            if ((dirtyFlags & 784) != 0) {
                LiveData data4 = deviceUpgradeViewModel != null ? deviceUpgradeViewModel.getPrice() : null;
                updateLiveDataRegistration(4, data4);
                price = data4 != null ? (List) data4.getValue() : null;
            } else {
                price = null;
            }
            // Mask 928 = 512 + 256 + 128 + 32 joins slots 5 and 7 with the capacity price handler,
            // all of which feed chipGroupPrimary.
            if ((dirtyFlags & 928) != 0) {
                LiveData data5;
                LiveData data6;
                if (deviceUpgradeViewModel != null) {
                    data5 = deviceUpgradeViewModel.getStatus();
                    data6 = deviceUpgradeViewModel.getSummary();
                    capacity = deviceUpgradeViewModel.getCapacityPriceHandler();
                } else {
                    capacity = null;
                    data6 = null;
                    data5 = null;
                }
                updateLiveDataRegistration(5, data5);
                updateLiveDataRegistration(7, data6);
                if (data5 != null) {
                    android.support.v4.media.session.b_2.a(data5.getValue());
                }
                summary = data6 != null ? (List) data6.getValue() : null;
            } else {
                capacity = null;
                summary = null;
            }
        } else {
            capacity = null;
            dataHeader = null;
            capacityData = null;
            dataBody = null;
            summary = null;
            colourSelectFn = null;
            cartData = null;
            price = null;
        }
        // Each view is written under the same mask that produced its value, so a null left by a
        // skipped group never reaches a view.
        if ((776 & dirtyFlags) != 0) {
            DeviceUpgradeBindings.bindConfirmCollectionAdapter(this.itemList, cartData);
        }
        // Only a full refresh reaches this block, because the localized texts and the click
        // listener don't depend on the view model.
        if ((512 & dirtyFlags) != 0) {
            TextBindings.setLocalizedText(this.titleText, "device_upgrade_device_step_collection_and_delivery", null);
            this.actionButton.setOnClickListener(this.clickListener);
            TextBindings.setLocalizedText(this.actionButton, "device_upgrade_device_step_cta_button_title", null);
            TextBindings.setLocalizedText(this.subtitleText, "device_upgrade_device_step_more_information", null);
            TextBindings.setLocalizedText(this.noteText, "device_upgrade_device_step_in_box", null);
            TextBindings.setLocalizedText(this.amountText, "device_upgrade_device_step_select_capacity", null);
            TextBindings.setLocalizedText(this.dateText, "device_upgrade_device_step_select_colour", null);
            TextBindings.setLocalizedText(this.statusText, "device_upgrade_device_step_specifications", null);
        }
        if ((769 & dirtyFlags) != 0) {
            WidgetBindings.setImageWithOptions(this.chipIcon, dataHeader, null, null, null);
        }
        if ((928 & dirtyFlags) != 0) {
            // The primary chips take the slot 7 summary list and the capacity price handler; the
            // secondary chips take the slot 6 capacity data and the colour selection handler.
            DeviceUpgradeBindings.bindEmptyChips(this.chipGroupPrimary, summary, null, capacity);
        }
        if ((834 & dirtyFlags) != 0) {
            DeviceUpgradeBindings.bindChipGroup(this.chipGroupSecondary, capacityData, null, colourSelectFn);
        }
        if ((772 & dirtyFlags) != 0) {
            DeviceUpgradeBindings.bindWhatInTheBox(this.subtitleView, dataBody);
        }
        if ((dirtyFlags & 784) != 0) {
            DeviceUpgradeBindings.bindExpandableList(this.footerList, price);
        }
    }
}
