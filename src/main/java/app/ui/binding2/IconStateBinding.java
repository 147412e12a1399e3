/*
 * Sets the icon to a color-0 drawable. The constructor maps two slots, the root at 0 and the icon
 * at 1, with no id table. setViewState and a BindingVariables.all change on observed slot 0 set
 * bit 0x1, and invalidateAll sets bit 0x2. Either bit makes executeBindings apply the drawable
 * again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.resources.BindingVariables;
import app.ui2.DataBindingBase;

public class IconStateBinding extends IconBinding {

	private static final IncludedLayouts includedLayouts = null;

	/**
	 * Null means no views are looked up by id; mapBindings fills both slots from the layout's
	 * binding tags.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private final ConstraintLayout rootLayout;

	/**
	 * -1 keeps hasPendingBindings true from construction until the first executeBindings clears
	 * the flags.
	 */
	private long dirtyFlags = -1L;

	public IconStateBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
	}

	private IconStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves slot 0 for the registration made in setViewState.
		super(bindingComponent, root, 1, (AppCompatImageView) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.iconView.setTag(null);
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is observed; any other slot id returns false.
		switch (localFieldId) {
			case 0: {
				android.support.v4.media.session.b_2.a(object);
				return onFieldChanged0(null, fieldId);
			}
		}
		return false;
	}

	private boolean onFieldChanged0(DataBindingBase viewState, int fieldId) {
		// Only the BindingVariables.all id marks the binding dirty; a single-property change
		// returns false.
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
			// The flags are taken and reset in one locked step, so a bit set during the view
			// update survives for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// 0x3 masks bits 0x1 and 0x2. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2,
		// so the drawable is set; with flags 0 nothing changes.
		if ((dirtyFlags & 0x3L) != 0) {
			// Data Binding Adapters for defaults
			ImageViewBindingAdapter.setImageDrawable(this.iconView, Converters.convertColorToDrawable(0));
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Any id other than viewModel returns false.
		if (BindingVariables.viewModel == variableId) {
			android.support.v4.media.session.b_2.a(value);
			setViewState(null);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewState(DataBindingBase viewState) {
		// The registration in slot 0 replaces any earlier one before bit 0x1 is set and a rebind
		// is requested.
		updateRegistration(0, viewState);
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}
}
