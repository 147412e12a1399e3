/*
 * Base binding for the speed test start screen. It holds one FrameLayout container and a bindable
 * SpeedTestStartViewModel; the getter returns the stored view model and the setter is left
 * abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public abstract class SpeedTestStartBinding7 extends ViewDataBinding {
	@Bindable
	protected SpeedTestStartViewModel viewModel;
	public final FrameLayout container;
	protected SpeedTestStartBinding7(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
	}
	/**
	 * Abstract, so a subclass decides how the new view model reaches the views.
	 */
	public abstract void setViewModel(@Nullable SpeedTestStartViewModel viewModel);

	@Nullable
	public SpeedTestStartViewModel getViewModel() {
		return viewModel;
	}
}
