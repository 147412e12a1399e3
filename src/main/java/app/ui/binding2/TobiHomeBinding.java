/*
 * Binds a PageBannerController, and the PageBannerViewModel it returns from getController(), onto
 * the inherited views: header, subtitle, message, image, close icon, toggle and two buttons.
 * Changes arrive through setViewModel or through observable notifications, which onFieldChange
 * turns into dirty-flag bits. requestRebind then leads to executeBindings, which reads every value
 * from the nested model and writes it to the views. User input flows back the other way: the close
 * icon and toggle call the controller, while the two buttons call the nested model through cached
 * listener objects.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import listeners.CheckedChangeListener;
import listeners.ClickListener;
import pagebanner.BannerAppearance;
import pagebanner.BannerColors;
import pagebanner.PageBannerBindings;
import pagebanner.PageBannerController;
import pagebanner.PageBannerViewModel;
import app.resources.BindingVariables;
import app.resources.Id;
import app.widgets.WidgetBindings;

public class TobiHomeBinding extends SettingsDialogBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private final ConstraintLayout mRootLayout;
	private final View.OnClickListener mOnClickListener;
	private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
	private ReplayClickListener mReplayListener;
	private NextClickListener mNextListener;

	// Dirty flag bits: 1 = banner view model, 2 = controller, 4 = full rebind.
	private long mDirtyFlags = -1L;

	static {
		// Maps the contentFrame id to slot 9 of the bindings array so mapBindings can find that
		// view; the private constructor casts slot 9 to FrameLayout.
		sViewsWithIds.put(Id.contentFrame, 9);
	}

	public TobiHomeBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 10-slot array where slot 0 is the root and slots 1 to 9 are the
		// views cast by index below, so the count, the indexes and the casts must change together.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private TobiHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 passed up is the number of observed local fields, matching ids 0 and 1 handled in
		// onFieldChange.
		super(bindingComponent, root, 2, (TextView) bindings[7], (AppCompatImageView) bindings[3],
			(Button) bindings[2], (Button) bindings[1], (TextView) bindings[8], (ToggleButton) bindings[4],
			(TextView) bindings[5], (ImageView) bindings[6], (FrameLayout) bindings[9]);

		this.mRootLayout = (ConstraintLayout) bindings[0];
		// Tags are cleared once the views are mapped, so the layout's binding tags do not stay on
		// the views.
		this.mRootLayout.setTag(null);
		this.header.setTag(null);
		this.closeIcon.setTag(null);
		this.positiveButton.setTag(null);
		this.negativeButton.setTag(null);
		this.message.setTag(null);
		this.toggle.setTag(null);
		this.subtitle.setTag(null);
		this.image.setTag(null);
		this.setRootTag(root);
		// Both listeners are created once with this binding as callback, and executeBindings
		// attaches them only on a full rebind.
		this.mOnClickListener = new ClickListener(this, 1);
		this.mOnCheckedChangeListener = new CheckedChangeListener(this, 2);
		// Sets the full-rebind bit, so the first executeBindings both fills values and attaches
		// the fixed listeners.
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the nested view model and 1 is the controller, as registered in
		// executeBindings and setViewModel; returning true tells the base class to schedule a
		// rebind.
		switch (localFieldId) {
			case 0:
				return this.onChangeAnimationState((PageBannerViewModel) object, fieldId);
			case 1:
				return this.onChangeTobiState((PageBannerController) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeTobiState(PageBannerController controller, int fieldId) {
		// Only a whole-object notification (_all) marks the binding dirty; a notification for a
		// single property returns false and triggers no rebind.
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			return true;
		}
		return false;
	}

	private boolean onChangeAnimationState(PageBannerViewModel model, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(PageBannerController viewModel) {
		// Registering under id 1 routes later notifications from this controller to
		// onChangeTobiState.
		this.updateRegistration(1, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so a change that arrives while views
			// are updated sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		boolean isDismissed = false;
		int imageVisibility = 0;
		int subtitleVisibility = 0;
		int actionVisibility = 0;
		int closeVisibility = 0;
		int toggleVisibility = 0;
		String description = null;
		String messageText = null;
		NextClickListener nextClickListener = null;
		ReplayClickListener replayClickListener = null;
		BannerColors colors = null;
		String subtitleText = null;
		String titleText = null;
		BannerAppearance primaryText = null;
		BannerAppearance secondaryText = null;
		PageBannerController _controller = this.viewModel;

		// Any of the three bits reloads all values; re-registering on each pass follows the
		// controller's current nested model, whose notifications then set bit 1.
		if ((dirtyFlags & 7L) != 0L) {
			PageBannerViewModel controller = _controller != null ? _controller.getController() : null;
			this.updateRegistration(0, controller);

			// With a null controller or nested model every local keeps its default: visibilities 0
			// (View.VISIBLE), text null, toggle unchecked and no button listeners.
			if (controller != null) {
				messageText = controller.getMessageText();
				secondaryText = controller.getSecondaryTextValue();
				// Listener objects are cached across passes and only rebound to the current model;
				// bind returns null for a null model.
				NextClickListener nClickListener = this.mNextListener;

				if (nClickListener == null) {
					nClickListener = new NextClickListener();
					this.mNextListener = nClickListener;
				}

				nextClickListener = nClickListener.bind(controller);
				controller.getSizeValue();
				isDismissed = controller.isDismissed();
				imageVisibility = controller.getImageVisibility();
				description = controller.getDescription();
				subtitleVisibility = controller.getSubtitleVisibility();
				colors = controller.getColorsValue();
				subtitleText = controller.getSubtitleText();
				titleText = controller.getTitleText();
				actionVisibility = controller.getActionVisibility();
				primaryText = controller.getPrimaryTextValue();
				closeVisibility = controller.getCloseVisibility();
				toggleVisibility = controller.getToggleVisibility();
				ReplayClickListener _replayClickListener = this.mReplayListener;
				if (_replayClickListener == null) {
					_replayClickListener = new ReplayClickListener();
					this.mReplayListener = _replayClickListener;
				}

				replayClickListener = _replayClickListener.bind(controller);
			}
		}

		if ((dirtyFlags & 7L) != 0L) {
			PageBannerBindings.bindBackground(mRootLayout, colors);
			TextViewBindingAdapter.setText(this.header, titleText);
			PageBannerBindings.bindTextColor(this.header, 0);
			this.closeIcon.setVisibility(closeVisibility);
			WidgetBindings.setImageWithOptions(this.closeIcon, null, null, null, 0);
			// A null listener replaces the previous one, so both buttons stop responding when no
			// model is bound.
			this.positiveButton.setOnClickListener(nextClickListener);
			TextViewBindingAdapter.setText(this.positiveButton, primaryText != null ? primaryText.getText() : null);
			this.positiveButton.setVisibility(actionVisibility);
			PageBannerBindings.bindButtonBackground(this.positiveButton, null);
			PageBannerBindings.bindTextColor(this.positiveButton, null);
			this.negativeButton.setOnClickListener(replayClickListener);
			TextViewBindingAdapter.setText(this.negativeButton, secondaryText != null ? secondaryText.getText() : null);
			PageBannerBindings.bindButtonBackground(this.negativeButton, null);
			PageBannerBindings.bindTextColor(this.negativeButton, null);
			TextViewBindingAdapter.setText(this.message, messageText);
			PageBannerBindings.bindTextColor(this.message, 0);
			CompoundButtonBindingAdapter.setChecked(this.toggle, isDismissed);
			this.toggle.setVisibility(toggleVisibility);
			TextViewBindingAdapter.setText(this.subtitle, subtitleText);
			this.subtitle.setVisibility(subtitleVisibility);
			this.image.setVisibility(imageVisibility);
			PageBannerBindings.bindImageDrawable(this.image, description);
		}

		// Only a full rebind attaches the close and toggle listeners; they are final fields, so
		// setting them once is enough.
		if ((dirtyFlags & 4L) != 0L) {
			this.closeIcon.setOnClickListener(this.mOnClickListener);
			CompoundButtonBindingAdapter.setListeners(this.toggle, this.mOnCheckedChangeListener, null);
		}
	}

	@Override
	public final void onItemClick(int parameterIndex, View view) {
		// Tapping the close icon dismisses through the controller; with no view model bound, the
		// tap is ignored.
		PageBannerController controller = this.viewModel;
		boolean isNull = controller != null;
		if (isNull) {
			controller.dismiss();
		}
	}

	@Override
	public final void onChecked(int parameterIndex, CompoundButton compoundButton, boolean isChecked) {
		// Forwards the toggle's new checked state to the controller; ignored when none is bound.
		PageBannerController controller = this.viewModel;
		boolean isNull = controller != null;
		if (isNull) {
			controller.notifyVisibilityChanged(isChecked);
		}
	}

	@Override
	public boolean setVariable(int field, Object object) {
		boolean variableSet = true;
		// Only the viewModel variable id is accepted; any other id returns false and leaves the
		// binding unchanged.
		if (BindingVariables.viewModel == field) {
			setViewModel((PageBannerController) object);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public static class ReplayClickListener implements View.OnClickListener {
		private PageBannerViewModel mItem;

		/**
		 * Returns this listener only for a non-null model, so executeBindings sets a null listener
		 * when there is no model.
		 */
		public ReplayClickListener bind(PageBannerViewModel value) {
			this.mItem = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// Attached to negativeButton by executeBindings; forwards the click to the model's
			// onCloseClicked.
			this.mItem.onCloseClicked(arg0);
		}
	}

	public static class NextClickListener implements View.OnClickListener {
		private PageBannerViewModel mItem;

		public NextClickListener bind(PageBannerViewModel value) {
			this.mItem = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			// Attached to positiveButton by executeBindings; forwards the click to the model's
			// onActionClicked.
			this.mItem.onActionClicked(arg0);
		}
	}
}
