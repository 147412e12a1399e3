/*
 * Builds a vertical progress view's step list. executeBindings reads the click handler and the
 * items ObservableField from the view model. It then passes the current item list, the fragment
 * manager and the handler to StepBindingAdapters.bindSteps on the root LinearLayout. The dirty
 * bits are 0x1 for an items change, 0x2 for setFragmentManager, 0x4 for setViewModel and 0x8 for
 * invalidateAll. Slot 0 observes the items field and is re-registered on every pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.resources.BindingVariables;
import kotlin.jvm.functions.Function1;
import progress.StepBindingAdapters;
import progress.VerticalProgressViewModel;

public class LinearContainerViewModelBinding extends LinearContainerBinding {

	private static final IncludedLayouts includedLayouts = null;

	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * -1 marks every bit dirty until invalidateAll sets the flags to 0x8.
	 */
	private long dirtyFlags = -1L;

	public LinearContainerViewModelBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
	}

	private LinearContainerViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is the full-invalidate bit, separate from the three input bits 0x1, 0x2 and 0x4.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Slot 0 always holds the items ObservableField registered in executeBindings.
				return onFieldChanged0((androidx.databinding.ObservableField) object, fieldId);
			}
		}
		return false;
	}

	private boolean onFieldChanged0(androidx.databinding.ObservableField viewModelItems, int fieldId) {
		// Only a BindingVariables.all change on the items field sets bit 0x1.
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final FragmentManager fragmentManager = this.fragmentManager;
		final VerticalProgressViewModel viewModel = this.viewModel;
		ArrayList viewModelGetItemsM = null;
		androidx.databinding.ObservableField viewModelItems = null;
		Function1 viewModelClickHandler = null;

		// 0xf covers all four bits, so any change rereads the view model and rebinds the whole
		// step list. A new fragment manager alone leaves 0x2, and 0x2 & 0xf = 0x2, so bindSteps
		// runs again.
		if ((dirtyFlags & 0xfL) != 0) {
			if (viewModel != null) {
				// read viewModel.clickHandler
				viewModelClickHandler = viewModel.getClickHandler();
				// read viewModel.items
				viewModelItems = viewModel.getItems();
			}
			// Moves the observer to the current items field. With no view model this receives
			// null, and the earlier field stops being observed.
			updateRegistration(0, viewModelItems);

			if (viewModelItems != null) {
				// The result of get() is cast to ArrayList. Any other type throws
				// ClassCastException.
				viewModelGetItemsM = (ArrayList) viewModelItems.get();
			}
		}

		if ((dirtyFlags & 0xfL) != 0) {
			// bindSteps still runs when there is no view model or no items; it then receives a
			// null list and a null handler.
			StepBindingAdapters.bindSteps(rootLayout, viewModelGetItemsM, fragmentManager, viewModelClickHandler);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// fragmentManager is checked before viewModel, and unknown ids return false. Each cast
		// throws ClassCastException if the value has the wrong type.
		if (BindingVariables.fragmentManager == variableId) {
			setFragmentManager((FragmentManager) value);
		}
		else if (BindingVariables.viewModel == variableId) {
			setViewModel((VerticalProgressViewModel) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
		// The fragment manager is a plain field; a new one reaches the views only through this
		// setter's rebind.
		this.fragmentManager = fragmentManager;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingVariables.fragmentManager);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable VerticalProgressViewModel viewModel) {
		// The view model itself is not registered for changes; executeBindings registers its items
		// field instead.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}
}
