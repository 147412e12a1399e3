/*
 * Base class for the splash reveal-icon layout. It holds the reveal image, container, status icon
 * and badge views, plus a protected SplashViewModel. RevealIconStatusBinding passes the views in
 * this constructor's parameter order and stores the view model in its setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;
import com.lorrania.foundation.ui.circularreveal.CircularRevealImageView;

public abstract class RevealIconBinding extends ViewDataBinding {

	/**
	 * This class never assigns the view model.
	 */
	protected SplashViewModel viewModel;

	public final CircularRevealImageView iconView;

	public final FrameLayout containerLayout;

	public final ImageView statusIconView;

	public final ImageView badgeView;

	protected RevealIconBinding(Object bindingComponent, View root, int localFieldCount, CircularRevealImageView iconView, FrameLayout containerLayout, ImageView statusIconView, ImageView badgeView) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.containerLayout = containerLayout;
		this.statusIconView = statusIconView;
		this.badgeView = badgeView;
	}
}
