/*
 * Binds a layout with a ConstraintLayout root, an icon, a subtitle, a title and an action button.
 * The constructor asks mapBindings for a five-slot array: slot 0 holds the root, and slots 1 to 4
 * hold the views listed in sViewsWithIds. It then passes those four views to
 * ButtonTitleSubtitleIconBinding. executeBindings changes no view; it only clears the dirty flag
 * that invalidateAll sets.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.Id;

public class ButtonTitleSubtitleBinding extends ButtonTitleSubtitleIconBinding {

	private static final IncludedLayouts includedLayouts = null;

	/**
	 * Maps each view id to its slot in the array that mapBindings returns. The slots must match
	 * the casts in the private constructor: Id.actionButton goes to slot 4, which is cast to
	 * Button.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(Id.icon, 1);
		sViewsWithIds.put(Id.subtitle, 2);
		sViewsWithIds.put(Id.title, 3);
		sViewsWithIds.put(Id.actionButton, 4);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * -1 sets every bit, so a new binding counts as pending until the first executeBindings runs.
	 */
	private long dirtyFlags = -1L;

	public ButtonTitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
	}

	private ButtonTitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means this binding observes no objects, which is why
		// onFieldChange always returns false.
		super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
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
			// Bit 0x1 is the only dirty bit this binding uses; requestRebind schedules the pass
			// that clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		return variableSet;
	}
}
