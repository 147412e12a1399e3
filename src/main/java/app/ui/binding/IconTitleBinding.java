/*
 * Abstract data-binding holder for a layout with three AppCompatImageView icons and a title
 * TextView. It declares no binding variables, so it only gives typed access to those views. The
 * static inflate methods inflate the layout and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class IconTitleBinding extends ViewDataBinding {

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final TextView titleText;

    protected IconTitleBinding(Object bindingComponent, View root,
        int localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
        AppCompatImageView thirdIcon, TextView titleText) {
        // Arguments are stored in the order received: firstIcon, secondIcon, thirdIcon, then
        // titleText.
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
    }

    public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the layout's generated binding is not an IconTitleBinding.
        return (IconTitleBinding)
        ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutIconTitle, root, attachToRoot, bindingComponent);
    }
}
