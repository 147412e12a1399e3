/*
 * Abstract binding for LayoutIds.model with a single nullable ModelData variable and no view
 * fields. inflate passes DataBindingUtil's default component to inflateWith, which inflates the
 * layout and casts the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.changepassword.ModelData;
import resources.LayoutIds;

public abstract class ModelBinding extends ViewDataBinding {
	
	@Nullable
	protected ModelData model;
	

	protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}



	/**
	 * The only declared way for callers to replace the model; the work is done by a subclass.
	 */
	public abstract void setModel(@Nullable ModelData model);
	@NonNull
	public static ModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
		return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ModelBinding inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast holds only when LayoutIds.model is bound to ModelBinding.
		return (ModelBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.model, root, attachToRoot, component);
	}



}
