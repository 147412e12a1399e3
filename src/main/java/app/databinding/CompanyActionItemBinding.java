/*
 * Base binding for the company management action row. It holds the row's root container, icon and
 * label, and creates instances by inflating item_company_management_action. The three-argument
 * inflate supplies the default binding component and delegates to the four-argument one, which
 * leaves the choice of concrete binding class to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class CompanyActionItemBinding extends ViewDataBinding {
	public final ConstraintLayout root;
	public final AppCompatImageView icon;
	public final AppCompatTextView label;
	/**
	 * The views arrive already found by the concrete subclass, and each one is stored once in its
	 * final field.
	 */
	protected CompanyActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, AppCompatImageView icon, AppCompatTextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.icon = icon;
		this.label = label;
	}
	@NonNull
	public static CompanyActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static CompanyActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true the inflated row is added to root. With false, root only supplies
		// layout parameters and may be null.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_company_management_action, root, attachToRoot, component);
	}
}
