/*
 * Resets the card's views to fixed defaults and attaches a click listener to the footer. The
 * constructor maps eight slots, passes them to ConstraintCardBinding, clears the binding tags,
 * creates one ClickListener with id 1 and calls invalidateAll. Bit 0x1 comes from setViewState or
 * from a change on observed slot 0, and bit 0x2 comes from invalidateAll. Either bit makes
 * executeBindings reapply the defaults, but only bit 0x2 reattaches the footer listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.databinding2.DataBindingViewBase;
import app.resources.BindingVariables;
import app.resources.Id;
import listeners.ClickListener;

public class ConstraintCardClickBinding extends ConstraintCardBinding implements ClickListener.ClickCallback {

	private static final IncludedLayouts includedLayouts = null;

	/**
	 * Only the header and content are looked up by id, into slots 6 and 7. mapBindings fills slots
	 * 1 to 5 from the layout's binding tags, which the constructor then clears with setTag(null),
	 * and slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(Id.header, 6);
		sViewsWithIds.put(Id.content, 7);
	}

	/**
	 * Created once in the constructor with this binding as callback and id 1. It is attached to
	 * the footer only in a pass where bit 0x2 is set.
	 */
	private final View.OnClickListener clickListener;

	/**
	 * -1 marks every bit dirty until invalidateAll narrows the flags to 0x2.
	 */
	private long dirtyFlags = -1L;

	public ConstraintCardClickBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
	}

	private ConstraintCardClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves observable slot 0, which setViewState registers and
		// onFieldChange handles.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (View) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
		this.dividerView.setTag(null);
		this.logoView.setTag(null);
		this.footerLayout.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.priceView.setTag(null);
		setRootTag(root);
		// The listener is created before invalidateAll, so the first binding pass can attach it.
		this.clickListener = new ClickListener(this, 1);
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
		// Only slot 0 is observed; any other slot id reports no change.
		switch (localFieldId) {
			case 0: {
				android.support.v4.media.session.b_2.a(object);
				return onFieldChanged0(null, fieldId);
			}
		}
		return false;
	}

	private boolean onFieldChanged0(DataBindingViewBase viewState, int fieldId) {
		// Only a change reported as BindingVariables.all dirties the binding. A change to any
		// single property id returns false and leaves the flags untouched.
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
			// The flags are copied and cleared under the lock, so a change that arrives while
			// views are updating sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// The mask 0x3 covers the view-state bit and the full-invalidate bit. Either one makes
		// every view visible, clears all text and the logo drawable, and gives the footer a
		// color-0 background.
		if ((dirtyFlags & 0x3L) != 0) {
			// Data Binding Adapters for defaults
			this.dividerView.setVisibility(View.VISIBLE);

			ImageViewBindingAdapter.setImageDrawable(this.logoView, null);

			this.logoView.setVisibility(View.VISIBLE);

			ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(0));

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);

			this.titleView.setVisibility(View.VISIBLE);

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, null);

			this.subtitleView.setVisibility(View.VISIBLE);

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, null);

			this.priceView.setVisibility(View.VISIBLE);
		}

		// The listener depends on no variable. After setViewState alone the flags are 0x1, and 0x1
		// & 0x2 = 0, so the defaults are reapplied but the listener is left as it was.
		if ((dirtyFlags & 0x2L) != 0) {
			this.footerLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public final void onItemClick(int callbackId, View clickedView) {
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Any variable id other than viewModel returns false, which tells the caller the variable
		// does not belong to this layout.
		if (BindingVariables.viewModel == variableId) {
			android.support.v4.media.session.b_2.a(value);
			setViewState(null);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewState(DataBindingViewBase viewState) {
		// updateRegistration replaces whatever slot 0 observed before, so onFieldChange only hears
		// from the latest registration.
		updateRegistration(0, viewState);
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Listeners are notified of the viewModel property before requestRebind schedules
		// executeBindings.
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}
}
