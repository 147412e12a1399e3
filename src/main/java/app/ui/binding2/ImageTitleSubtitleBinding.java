/*
 * Base class for the image-title-subtitle layout. It holds the image, title and subtitle views,
 * plus a protected OverlayState handler that a subclass sets through setHandler and reads when
 * binding. The static inflate methods resolve LayoutIds.imageTitleSubtitle through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.overlay3.OverlayState;
import app.resources.LayoutIds;

public abstract class ImageTitleSubtitleBinding extends ViewDataBinding {

	/**
	 * This class never assigns the handler; setHandler is left abstract.
	 */
	protected OverlayState handler;

	public final ImageView imageView;

	public final TextView titleView;

	public final TextView subtitleView;

	protected ImageTitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, TextView subtitleView) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public static ImageTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is looked up, but no component is passed on
		DataBindingUtil.getDefaultComponent();
		// Passes a null component on to the four-argument overload.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static ImageTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast throws ClassCastException if the layout's binding class is outside this
		// hierarchy.
		return (ImageTitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imageTitleSubtitle, root, attachToRoot, bindingComponent);
	}

	public abstract void setHandler(@Nullable OverlayState handler);
}
