/*
 * Abstract data-binding holder for an icon-and-text layout with two AppCompatImageView icons and
 * one TextView, bound to an ItemPresenter. A concrete subclass receives the presenter through
 * setPresenter. Instances come from the static inflate methods, which inflate the layout through
 * ViewDataBinding and cast the result.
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

import app.items.ItemPresenter;
import resources.LayoutIds;

public abstract class IconTextBinding5 extends ViewDataBinding {

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final TextView text;

    protected IconTextBinding5(Object bindingComponent, View root,
        int localFieldCount, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
        TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.text = text;
    }


    public static IconTextBinding5 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static IconTextBinding5 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the layout's generated binding is not an IconTextBinding5.
        return (IconTextBinding5)
        ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutIconText5, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(@Nullable ItemPresenter Presenter);

}
