/*
 * Shows a status badge whose drawable follows the color state of a SplashViewModel.
 * executeBindings reads the view model's LiveData colorState and observes it through slot 0. It
 * then picks Drawables.redIcon when the current value is ThemeColor.RED and Drawables.defaultIcon
 * otherwise, loading it with DrawableLoader. Bit 0x1 means the color state changed, 0x2 comes from
 * setViewModel and 0x4 from invalidateAll; any of them triggers the same full recompute.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.resources.BindingVariables;
import app.resources.Drawables;
import app.resources.Id;
import app.splash.SplashViewModel;
import app.splash.ThemeColor;
import com.lorrania.foundation.ui.circularreveal.CircularRevealImageView;
import resources.DrawableLoader;

public class RevealIconStatusBinding extends RevealIconBinding {

	private static final IncludedLayouts includedLayouts = null;

	/**
	 * The reveal icon, container and status icon are looked up by id into slots 2, 3 and 4. The
	 * badge in slot 1 and the root in slot 0 come from binding tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(Id.revealIcon, 2);
		sViewsWithIds.put(Id.iconContainer, 3);
		sViewsWithIds.put(Id.statusIcon, 4);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * -1 marks every bit dirty until invalidateAll narrows the flags to 0x4.
	 */
	private long dirtyFlags = -1L;

	public RevealIconStatusBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
	}

	private RevealIconStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base constructor takes slot 2 as the reveal icon, slot 3 as the container, slot 4 as
		// the status icon and slot 1 as the badge. The local field count of 1 reserves slot 0 for
		// colorState.
		super(bindingComponent, root, 1, (CircularRevealImageView) bindings[2], (FrameLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.badgeView.setTag(null);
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
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				// Slot 0 always holds the colorState LiveData registered in executeBindings.
				return onFieldChanged0((LiveData) object, fieldId);
			}
		}
		return false;
	}

	private boolean onFieldChanged0(LiveData viewModelColorState, int fieldId) {
		// Only BindingVariables.all sets bit 0x1.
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
		final SplashViewModel viewModel = this.viewModel;
		Drawable viewModelStatusIcon = null;
		LiveData viewModelColorState = null;
		ThemeColor viewModelColorStateE = null;
		boolean viewModelColorStateIsRed = false;

		// 0x7 covers all three bits. After setViewModel the flags are 0x2, and 0x2 & 0x7 = 0x2, so
		// the color state is read again and the badge reloaded.
		if ((dirtyFlags & 0x7L) != 0) {
			if (viewModel != null) {
				// read viewModel.colorState
				viewModelColorState = viewModel.getColorState();
			}
			// Observes the current colorState and drops the earlier one when the view model
			// changes or becomes null.
			updateLiveDataRegistration(0, viewModelColorState);

			// A missing view model or colorState leaves the value null.
			if (viewModelColorState != null) {
				// read viewModel.colorState.getValue()
				viewModelColorStateE = (ThemeColor) viewModelColorState.getValue();
			}

			// read viewModel.colorState.getValue() == RED
			if (viewModelColorStateE == ThemeColor.RED) {
				viewModelColorStateIsRed = true;
			}
			if ((dirtyFlags & 0x7L) != 0) {
				dirtyFlags |= (viewModelColorStateIsRed) ? 0x10L : 0x8L;
			}

			// The drawable is loaded with the badge's own context.
			viewModelStatusIcon = DrawableLoader.loadDrawable(badgeView.getContext(), (viewModelColorStateIsRed) ? Drawables.redIcon : Drawables.defaultIcon);
		}

		if ((dirtyFlags & 0x7L) != 0) {
			// The badge drawable is set only in a pass where one of the three bits was dirty.
			ImageViewBindingAdapter.setImageDrawable(this.badgeView, viewModelStatusIcon);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (BindingVariables.viewModel == variableId) {
			// The cast throws ClassCastException for a value that is not a SplashViewModel; null
			// is accepted.
			setViewModel((SplashViewModel) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(SplashViewModel viewModel) {
		// The view model is a plain field. Updates to its colorState arrive through slot 0, but a
		// new view model reaches the views only through this setter's rebind.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}
}
