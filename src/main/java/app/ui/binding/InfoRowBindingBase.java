package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import subscription2.ListItem;

/**
 * Binding base of the layout_top_up_select_contact_item layout (one contact row): its icon, label
 * and sublabel, bound from one ListItem.
 */
public abstract class InfoRowBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final AppCompatImageView bindingContentView0ContentIconIcon;
    @NonNull
    public final TextView bindingContentView0ContentIconSublabel;
    @NonNull
    public final TextView bindingContentView0ContentIconLabel;

    protected InfoRowBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout contentContainer,
                                 AppCompatImageView icon, TextView sublabel, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.bindingContentView0ContentIconIcon = icon;
        this.bindingContentView0ContentIconSublabel = sublabel;
        this.bindingContentView0ContentIconLabel = label;
    }

    public abstract void setItem(@Nullable ListItem item);

    @NonNull
    public static InfoRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, LayoutIds.layout_top_up_select_contact_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
