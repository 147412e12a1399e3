/*
 * Base binding for one settings row, inflated from item_settings. It exposes an icon and a label
 * and holds a SettingsViewModel as its bindable listener. The three-argument inflate supplies the
 * default component and delegates to the four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.ui.SettingsViewModel;

import it.vodafone.myVodafoneBusiness.R;

public abstract class SettingsItemBinding extends ViewDataBinding {
	@Bindable
	protected SettingsViewModel listener;
	public final AppCompatImageView icon;
	public final AppCompatTextView label;
	protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.label = label;
	}
	@NonNull
	public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal picks the concrete binding class that matches the item_settings layout
		// id.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
	}
	/**
	 * Abstract, so a concrete subclass stores the listener; the base class defines no getter for
	 * it.
	 */
	public abstract void setItemListener(@Nullable SettingsViewModel listener);
}
