/*
 * Abstract binding for a plan detail card with a primary button, title, price, subtitle and footer
 * texts and a divider. It stores a PlanModel in mPlanModel for a subclass to apply through
 * setPlanModel. The static inflate methods load LayoutIds.planDetail and cast the result, which
 * throws ClassCastException for another binding type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stores.PlanModel;
import resources.LayoutIds;

public abstract class PlanDetailBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final TextView titleText;
    public final View divider;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView footerText;
    protected PlanModel mPlanModel;
    /**
     * Six views arrive in the order button, title, divider, price, subtitle, footer, and each is
     * stored in the field of the same name.
     */
    protected PlanDetailBinding(Object dataBindingComponent, View root, int localFieldCount, Button primaryButton, TextView titleText, View divider, TextView priceText, TextView subtitleText, TextView footerText) {
        super(dataBindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.divider = divider;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setPlanModel(PlanModel planModel);

    public static PlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The fetched default component is not used; the call delegates with null.
        DataBindingUtil.getDefaultComponent();
        return PlanDetailBinding.inflate(inflater, parent, attachToParent, null);
    }

    public static PlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (PlanDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.planDetail, parent, attachToParent, dataBindingComponent);
    }

}
