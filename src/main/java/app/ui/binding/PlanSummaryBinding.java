/*
 * Abstract binding for a plan summary row. The constructor sets a container, title and value
 * texts, an icon and a divider once, and setItem takes the PlanItem to show. No field for the item
 * is declared here, so storing and binding it is up to the subclass. inflate and inflateWith
 * create the row from LayoutIds.planSummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import subscription2.PlanItem;

public abstract class PlanSummaryBinding extends ViewDataBinding {
	

	@NonNull
	public final ConstraintLayout container;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final ImageView iconImage;
	
	@NonNull
	public final TextView valueText;
	
	@NonNull
	public final View divider;
	

	/**
	 * titleText and valueText are both TextView, so a swapped argument compiles but shows each
	 * text in the other view.
	 */
	protected PlanSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView titleText, ImageView iconImage, TextView valueText, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.valueText = valueText;
		this.divider = divider;
	}



	/**
	 * Abstract; the subclass implementation decides what a null item does to the views.
	 */
	public abstract void setItem(@Nullable PlanItem item);
	@NonNull
	public static PlanSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
		// The default component is fetched, but a null component is what inflateWith receives.
		DataBindingUtil.getDefaultComponent();
		return inflateWith(inflater, root, attachToRoot, null);
	}
	
	@NonNull
	public static PlanSummaryBinding inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast to PlanSummaryBinding holds only when LayoutIds.planSummary is bound to this
		// class.
		return (PlanSummaryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.planSummary, root, attachToRoot, component);
	}



}
