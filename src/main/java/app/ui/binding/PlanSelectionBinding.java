/*
 * Declares an abstract binding for the plan selection layout with no view fields. Its only
 * variable is a DashboardViewModel set through setPlanList, and it inflates
 * LayoutIds.planSelection.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DashboardViewModel;
import resources.LayoutIds;

public abstract class PlanSelectionBinding extends ViewDataBinding {
    /**
     * mPlanList holds a DashboardViewModel, the same type setPlanList accepts.
     */
    protected DashboardViewModel mPlanList;

    protected PlanSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PlanSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        Object component = DataBindingUtil.getDefaultComponent();
        // inflate passes the default data binding component.
        return inflateInternal(inflater, root, attachToRoot, component);
    }
    public static PlanSelectionBinding inflateInternal(
            LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException when the binding built for LayoutIds.planSelection is not a
        // PlanSelectionBinding.
        return (PlanSelectionBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.planSelection, root, attachToRoot, component);
    }

    public abstract void setPlanList(DashboardViewModel planList);
    }
