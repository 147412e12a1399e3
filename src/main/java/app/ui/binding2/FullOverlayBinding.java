package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.overlay3.OverlayState;
import app.resources.LayoutIds;

/**
 * Base binding of the full overlay (layout_general_full_overlay), which the overlay dialog inflates
 * for OverlayType.FULL_OVERLAY and hands its OverlayState.
 */
public abstract class FullOverlayBinding extends ViewDataBinding {

    protected OverlayState handler;

    public final ImageView closeView;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final Button primaryButton;

    public final Button secondaryButton;

    protected FullOverlayBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeView, ImageView imageView,
            TextView titleView, TextView subtitleView, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static FullOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FullOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FullOverlayBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_general_full_overlay, root, attachToRoot, bindingComponent);
    }

    public abstract void setHandler(@Nullable OverlayState handler);
}
