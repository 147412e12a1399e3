/*
 * Holds the card's header, content, divider, logo, footer, title, subtitle and price views as
 * public final fields. A subclass maps these views from the inflated layout and passes them in
 * this constructor's parameter order. Swapping two parameters of the same type, such as
 * headerLayout and contentLayout, would still compile but would bind the wrong views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintCardBinding extends ViewDataBinding {

	public final ConstraintLayout headerLayout;

	public final ConstraintLayout contentLayout;

	public final View dividerView;

	public final ImageView logoView;

	public final ConstraintLayout footerLayout;

	public final TextView titleView;

	public final TextView subtitleView;

	public final TextView priceView;

	/**
	 * Every view is stored as given; a subclass decides which mapped slot feeds each parameter.
	 */
	protected ConstraintCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ConstraintLayout contentLayout, View dividerView, ImageView logoView, ConstraintLayout footerLayout, TextView titleView, TextView subtitleView, TextView priceView) {
		super(bindingComponent, root, localFieldCount);
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.dividerView = dividerView;
		this.logoView = logoView;
		this.footerLayout = footerLayout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.priceView = priceView;
	}
}
