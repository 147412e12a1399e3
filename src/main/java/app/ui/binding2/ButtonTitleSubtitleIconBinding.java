/*
 * Holds the action button, title, subtitle and icon views as public final fields. A subclass
 * constructor sets them once from its mapped views; this class adds no binding logic.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTitleSubtitleIconBinding extends ViewDataBinding {

	public final Button actionButton;

	public final TextView titleView;

	public final TextView subtitleView;

	public final ImageView iconView;

	/**
	 * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
	 * subclass may register.
	 */
	protected ButtonTitleSubtitleIconBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleView, TextView subtitleView, ImageView iconView) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.iconView = iconView;
	}
}
