/*
 * Base class for the linear-container layout. It holds the root LinearLayout, plus a
 * FragmentManager and a VerticalProgressViewModel for a subclass's binding pass. inflate resolves
 * LayoutIds.linearContainer through ViewDataBinding.inflateInternal and casts the result, so the
 * layout must map to a subclass such as LinearContainerViewModelBinding. The two abstract setters
 * are how callers supply the fragment manager and the view model.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.resources.LayoutIds;
import progress.VerticalProgressViewModel;

public abstract class LinearContainerBinding extends ViewDataBinding {

	/**
	 * This class never assigns these fields. LinearContainerViewModelBinding stores them in its
	 * setters and reads both in executeBindings.
	 */
	protected FragmentManager fragmentManager;

	protected VerticalProgressViewModel viewModel;

	public final LinearLayout rootLayout;

	protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
	}

	public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is looked up, but no component is passed on
		DataBindingUtil.getDefaultComponent();
		// Passes a null component on to the four-argument overload.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (LinearContainerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.linearContainer, root, attachToRoot, bindingComponent);
	}

	public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

	public abstract void setViewModel(@Nullable VerticalProgressViewModel viewModel);
}
