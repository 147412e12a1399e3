/*
 * Abstract binding for a card that shows an icon, a title and a value in a ConstraintLayout, with
 * the views fixed by the constructor. setItem takes a ValueItem, but no field here stores it, so a
 * subclass keeps and binds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.appointments2.ValueItem;

public abstract class ValueCardBinding extends ViewDataBinding {
	

	@NonNull
	public final ConstraintLayout root;
	
	@NonNull
	public final ImageView icon;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView valueText;
	

	/**
	 * titleText and valueText share a type, so passing them swapped compiles but puts each text in
	 * the wrong view.
	 */
	protected ValueCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView icon, TextView titleText, TextView valueText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.icon = icon;
		this.titleText = titleText;
		this.valueText = valueText;
	}



	public abstract void setItem(@Nullable ValueItem item);
}
