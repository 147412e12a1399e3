/*
 * Binds the upgrade-plan screen: three localized titles, a list of other plans and an included
 * summary binding for the selected plan, all driven by an UpgradeDeviceViewModel. Changes arrive
 * as bits in dirtyFlags: setViewModel sets 8, the plan-list and selected-plan LiveData observers
 * set 2 and 4 through onFieldChange, and invalidateAll sets 16. executeBindings reads and clears
 * the bits, re-fetches only the LiveData whose masks match, re-registers observers on them, and
 * pushes the values into planItem and otherPlansList. The included planItem shares this binding's
 * lifecycle owner and is invalidated and executed together with it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.foundation.ui.widget.GenericExpandableLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.localization.TextBindings;
import resources.Indexes;
import resources.LayoutIds;
import app.upgrade.UpgradeDeviceState;
import app.upgrade.UpgradeDeviceViewModel;
import ui.upgradeplans.PlanListBinder;

public class PlanListBindingImpl extends ListBinding3 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final AppCompatTextView titleText;
    private final AppCompatTextView myPlanTitle;
    private final AppCompatTextView otherPlansTitle;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        // Slot 1, the LinearLayout, contains an include of the plan item layout, whose binding
        // goes into slot 6 of the seven-slot view array. No view is looked up by id, so
        // viewsWithIds is null.
        includedLayouts.setIncludes(1, new String[]{"layout_upgrade_device_plan_item"}, new int[]{6}, new int[]{LayoutIds.layout_upgrade_device_plan_item});
        viewsWithIds = null;
    }

    public PlanListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewsWithIds));
    }

    private PlanListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // fieldCount 3 reserves observer indices 0 to 2, matching the three branches of
        // onFieldChange. views[6] is the included binding, views[0] the scroll view and views[5]
        // the other-plans list.
        super(dataBindingComponent, view, 3, (ExpandableSummaryBinding) views[6], (NestedScrollView) views[0], (RecyclerView) views[5]);
        // Registers planItem as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.planItem);
        this.scrollView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) views[1];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[2];
        this.titleText = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) views[3];
        this.myPlanTitle = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) views[4];
        this.otherPlansTitle = appCompatTextView3;
        appCompatTextView3.setTag(null);
        this.otherPlansList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles field 0 and accepts only Indexes.all. The bit 1 it sets appears in no mask in
     * executeBindings, so it only marks the binding pending and causes a pass.
     */
    private boolean onChangeViewModel(ExpandableSummaryBinding expandableSummaryBinding, int propertyId) {
        if (propertyId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass re-read getSelectedPlanLive and push its value to
     * planItem.setSummaryModel. Any property id other than Indexes.all is ignored.
     */
    private boolean onChangeSelectedPlanLiveData(LiveData liveData, int propertyId) {
        if (propertyId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 2 makes the next pass re-read the plan list and rebind otherPlansList.
     */
    private boolean onChangePlanListLiveData(LiveData liveData, int propertyId) {
        if (propertyId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.planItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 matches every mask in executeBindings, and planItem is invalidated as well, so
            // both redraw fully on the next pass.
            this.dirtyFlags = 16;
        }
        this.planItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object obj, int propertyId) {
        // These indices match updateLiveDataRegistration below: 1 for the plan list and 2 for the
        // selected plan. Index 0 is the included summary binding.
        if (fieldIndex == 0) {
            return onChangeViewModel((ExpandableSummaryBinding) obj, propertyId);
        }
        if (fieldIndex == 1) {
            return onChangePlanListLiveData((LiveData) obj, propertyId);
        }
        if (fieldIndex != 2) {
            return false;
        }
        return onChangeSelectedPlanLiveData((LiveData) obj, propertyId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.planItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (Indexes.viewModel != variableId) {
            return false;
        }
        setViewModel((UpgradeDeviceViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(UpgradeDeviceViewModel upgradeDeviceViewModel) {
        // Assigned before the flag is set, so the next executeBindings() reads the new view model.
        this.viewModel = upgradeDeviceViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        UpgradeDeviceState upgradeDeviceState;
        GenericExpandableLayout.ExpandingListener expandingListener;
        List list;
        LiveData liveData;
        Function1 planClickListener;
        LiveData liveData2;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpgradeDeviceViewModel upgradeDeviceViewModel = this.viewModel;
        // Mask 30 is every bit except 1. When only bit 1 is set, every value stays null and only
        // the final executeBindingsOn call does work.
        if ((30 & flags) != 0) {
            // Mask 26 (a list change, a view model change or a full rebind) re-reads the plan list
            // and both listeners. A null view model gives nulls throughout.
            if ((flags & 26) != 0) {
                if (upgradeDeviceViewModel != null) {
                    liveData2 = upgradeDeviceViewModel.getPlanList();
                    expandingListener = upgradeDeviceViewModel.getExpandableListener();
                    planClickListener = upgradeDeviceViewModel.getPlanSelectListener();
                } else {
                    liveData2 = null;
                    expandingListener = null;
                    planClickListener = null;
                }
                // Moves the field-1 observer onto the current LiveData, so a new view model's list
                // replaces the old one as the source of bit 2. With null, no list is observed.
                updateLiveDataRegistration(1, liveData2);
                list = liveData2 != null ? (List) liveData2.getValue() : null;
            } else {
                list = null;
                expandingListener = null;
                planClickListener = null;
            }
            // Mask 28 (a selected-plan change, a view model change or a full rebind) re-reads the
            // selected plan the same way, under field 2.
            if ((flags & 28) != 0) {
                if (upgradeDeviceViewModel != null) {
                    liveData = upgradeDeviceViewModel.getSelectedPlanLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    upgradeDeviceState = (UpgradeDeviceState) liveData.getValue();
                } else {
                    upgradeDeviceState = null;
                }
            } else {
                upgradeDeviceState = null;
            }
        } else {
            upgradeDeviceState = null;
            list = null;
            expandingListener = null;
            planClickListener = null;
        }
        // Example: setViewModel alone leaves flags 8. Then 8 & 24 sends both listeners to
        // planItem, 8 & 28 sets the summary, 8 & 26 rebinds the list, and 8 & 16 = 0 leaves the
        // titles alone. A plan-list change alone (flags 2) reaches only the list binding below.
        if ((24 & flags) != 0) {
            this.planItem.setDetailsModel(planClickListener);
            this.planItem.setExpandState(expandingListener);
        }
        if ((28 & flags) != 0) {
            this.planItem.setSummaryModel(upgradeDeviceState);
        }
        // The titles come from fixed localization keys, so they are set only on a full rebind.
        if ((16 & flags) != 0) {
            TextBindings.setLocalizedText(this.titleText, "device_upgrade_plan_screen_title", null);
            TextBindings.setLocalizedText(this.myPlanTitle, "device_upgrade_plan_screen_my_plan_title", null);
            TextBindings.setLocalizedText(this.otherPlansTitle, "device_upgrade_plan_screen_other_plans_title", null);
        }
        // Receives the list and the same two listeners read above, including nulls when the view
        // model is null.
        if ((flags & 26) != 0) {
            PlanListBinder.bindOtherPlans(this.otherPlansList, list, planClickListener, expandingListener);
        }
        // Runs planItem's own pending bindings at the end of every pass, after its models have
        // been set above.
        ViewDataBinding.executeBindingsOn(this.planItem);
    }
}
