/*
 * Abstract binding for LayoutIds.itemList with one nullable ItemModel variable and no view fields.
 * inflate and inflateWith create it, and setItemModel is the only declared way to change the
 * model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import app.payment.ItemModel;

public abstract class ItemListBinding2 extends ViewDataBinding {
	
	@Nullable
	protected ItemModel itemModel;
	

	protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}



	public abstract void setItemModel(@Nullable ItemModel itemModel);
	@NonNull
	public static ItemListBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
		// The default component is fetched, but its value is not passed on: inflation here runs
		// with a null component.
		DataBindingUtil.getDefaultComponent();
		return inflateWith(inflater, root, attachToRoot, null);
	}
	
	@NonNull
	public static ItemListBinding2 inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast to ItemListBinding2 succeeds only when LayoutIds.itemList is bound to this
		// class.
		return (ItemListBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.itemList, root, attachToRoot, component);
	}



}
