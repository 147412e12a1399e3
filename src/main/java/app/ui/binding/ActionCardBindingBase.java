package app.ui.binding;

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

import resources.LayoutIds;
import subscription2.ActionModel;

/**
 * Binding base of the layout_top_up_banner layout (the top-up banner card): its icon, two labels
 * and action button, bound from one ActionModel.
 */
public abstract class ActionCardBindingBase extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final TextView labelSub;

    protected ActionCardBindingBase(Object bindingComponent, View root, int localFieldCount, Button actionButton,
                                    TextView label, ImageView labelIcon, TextView labelSub) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.label = label;
        this.labelIcon = labelIcon;
        this.labelSub = labelSub;
    }

    public abstract void setItem(@Nullable ActionModel item);

    @NonNull
    public static ActionCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, LayoutIds.layout_top_up_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
