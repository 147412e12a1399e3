/*
 * Base for bindings of the info_item layout. It holds the start and end icons, the title and
 * subtitle views, and a bindable OverlayState that subclasses such as ActionInfoBinding read when
 * binding and on clicks. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.overlay3.OverlayState;
import app.resources.LayoutIds;

public abstract class InfoItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so that subclasses can read it in executeBindings and in click handlers;
     * ActionInfoBinding assigns it in setViewModel.
     */
    @Bindable
    protected OverlayState mViewModel;


    /**
     * Views are taken by position as icon, end icon, title, subtitle; ActionInfoBinding passes
     * binding slots 1, 3, 4 and 5 in that order.
     */
    protected InfoItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView icon, final ImageView iconEnd, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    @NonNull
    public static InfoItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static InfoItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (InfoItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.info_item, root, attachToRoot, bindingComponent);
    }


    public abstract void setViewModel(@Nullable OverlayState viewModel);

}
