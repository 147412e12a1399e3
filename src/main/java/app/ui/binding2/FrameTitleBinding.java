/*
 * Base class for the frame-title layout. It holds the container, divider, icon and title views,
 * plus a fragmentManager and a viewModel for a subclass's binding pass. Both static inflate
 * methods go through ViewDataBinding.inflateInternal with LayoutIds.frameTitle and cast the
 * result. The layout must therefore resolve to a FrameTitleBinding subclass, or the cast throws
 * ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.resources.LayoutIds;
import progress.ProgressStepItem;

public abstract class FrameTitleBinding extends ViewDataBinding {

	/**
	 * This class never assigns these two fields; it only declares the abstract setters for them
	 * below.
	 */
	protected FragmentManager fragmentManager;

	protected ProgressStepItem viewModel;

	public final FrameLayout containerLayout;

	public final View dividerView;

	public final ImageView iconView;

	public final TextView titleView;

	protected FrameTitleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerLayout, View dividerView, ImageView iconView, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.containerLayout = containerLayout;
		this.dividerView = dividerView;
		this.iconView = iconView;
		this.titleView = titleView;
	}

	public static FrameTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is looked up, but no component is passed on
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component, so the four-argument overload holds the single
		// inflation path.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static FrameTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// bindingComponent may be null; the returned binding is already attached to root when
		// attachToRoot is true.
		return (FrameTitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.frameTitle, root, attachToRoot, bindingComponent);
	}

	public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

	public abstract void setViewModel(@Nullable ProgressStepItem viewModel);
}
