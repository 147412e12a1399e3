/*
 * Binds an OverlayState handler to a layout with a background, icon, action button, title and
 * subtitle, and sends two clicks back to the handler. setHandler stores the handler and sets bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the style,
 * icon and three labels from the handler, using 0 or null when the handler is null. The two
 * ClickListeners are attached only on bit 0x2. In onItemClick, id 2 (the image) calls dismiss and
 * id 1 (the action button) calls onPrimaryClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.overlay3.OverlayState;
import app.resources.BindingVariables;
import app.widgets.BindingAdapters;
import listeners.ClickListener;

public class ImageTitleSubtitleClickBinding extends ImageTitleSubtitleBinding implements ClickListener.ClickCallback {

	private static final IncludedLayouts includedLayouts = null;

	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Callback id 2; it is attached to imageView, and onItemClick maps id 2 to handler.dismiss().
	 */
	private final View.OnClickListener secondClickListener;

	/**
	 * Callback id 1; it is attached to actionButton, and onItemClick maps id 1 to
	 * handler.onPrimaryClick().
	 */
	private final View.OnClickListener firstClickListener;

	/**
	 * The icon, button and root exist only in this layout's slots 1, 2 and 0, so they are held
	 * here rather than in the abstract base.
	 */
	private final ImageView iconView;

	private final Button actionButton;

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public ImageTitleSubtitleClickBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
	}

	private ImageTitleSubtitleClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 is the image, slot 5 the title and slot 4 the subtitle. The local field count is
		// 0 because the handler is a plain field rather than an observed object, so onFieldChange
		// always returns false.
		super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
		this.imageView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.iconView = (ImageView) bindings[1];
		this.iconView.setTag(null);
		this.actionButton = (Button) bindings[2];
		this.actionButton.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		setRootTag(root);
		this.secondClickListener = new ClickListener(this, 2);
		this.firstClickListener = new ClickListener(this, 1);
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
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final OverlayState handler = this.handler;
		// Each value is read only when bit 0x1 or 0x2 is set; otherwise it keeps its default and
		// the matching view update is skipped. With flags 0x1 and a null handler: style 0, icon 0,
		// all labels null.
		final int handlerStyleRes = (dirtyFlags & 0x3L) != 0 ? (handler != null ? handler.getStyleRes() : 0) : 0;
		final String handlerPrimaryLabel = (dirtyFlags & 0x3L) != 0 ? (handler != null ? handler.getPrimaryLabel() : null) : null;
		final String handlerTertiaryLabel = (dirtyFlags & 0x3L) != 0 ? (handler != null ? handler.getTertiaryLabel() : null) : null;
		final String handlerTitle = (dirtyFlags & 0x3L) != 0 ? (handler != null ? handler.getTitle() : null) : null;
		final int handlerIconRes = (dirtyFlags & 0x3L) != 0 ? (handler != null ? handler.getIconRes() : 0) : 0;

		// The listeners do not depend on the handler, so only a full invalidation reattaches them.
		if ((dirtyFlags & 0x2L) != 0) {
			this.imageView.setOnClickListener(secondClickListener);

			this.actionButton.setOnClickListener(firstClickListener);
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// The handler's title goes on the action button, its tertiary label on titleView and
			// its primary label on subtitleView.
			BindingAdapters.bindBackgroundResource(rootLayout, handlerStyleRes);
			BindingAdapters.bindImageResource(iconView, handlerIconRes);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, handlerTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, handlerTertiaryLabel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, handlerPrimaryLabel);
		}
	}

	@Override
	public final void onItemClick(int callbackId, View clickedView) {
		final OverlayState handler;
		// The handler is read at click time, so a click uses the latest setHandler value without
		// waiting for a rebind. A null handler makes the click do nothing, and unknown ids are
		// ignored.
		switch (callbackId) {
			case 2: {
				handler = this.handler;
				if (handler != null) {
					handler.dismiss();
				}
				break;
			}
			case 1: {
				handler = this.handler;
				if (handler != null) {
					handler.onPrimaryClick();
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (BindingVariables.viewModel == variableId) {
			// The cast throws ClassCastException for a value that is not an OverlayState; null is
			// accepted and clears the handler.
			setHandler((OverlayState) value);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandler(@Nullable OverlayState handler) {
		// The handler is not registered as an observer, so changes inside it trigger no rebind;
		// only another setHandler call does.
		this.handler = handler;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}
}
