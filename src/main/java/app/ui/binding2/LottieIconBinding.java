/*
 * Base class for the Lottie icon layout. It holds an AppCompatImageView and a LottieAnimationView,
 * plus a protected IdleAnimationController for a subclass. inflate runs LayoutIds.lottieIcon
 * through ViewDataBinding.inflateInternal and casts the result, so that layout has to resolve to a
 * LottieIconBinding subclass. setViewModel is the abstract entry point for supplying the
 * controller.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tobi.IdleAnimationController;
import app.resources.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieIconBinding extends ViewDataBinding {

	public final AppCompatImageView iconView;

	public final LottieAnimationView animationView;

	/**
	 * This class never assigns the controller; setViewModel is left abstract.
	 */
	protected IdleAnimationController viewModel;

	protected LottieIconBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, LottieAnimationView animationView) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
		this.animationView = animationView;
	}

	public static LottieIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is looked up, but no component is passed on
		DataBindingUtil.getDefaultComponent();
		// Passes a null component on to the four-argument overload.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static LottieIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast throws ClassCastException if the layout's binding class is outside this
		// hierarchy.
		return (LottieIconBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.lottieIcon, root, attachToRoot, bindingComponent);
	}

	public abstract void setViewModel(@Nullable IdleAnimationController viewModel);
}
