/*
 * Holds the views of one item layout (a card with a top and a bottom section, a divider, an icon
 * and three text views) and inflates that layout through the data binding library. The constructor
 * only stores the views it is given. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding for the layout resource and
 * returns it to be cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class AssetDetailNumberItemBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView subtitleText;


    /**
     * Each argument is stored unchanged in the field of the same name, and nothing is checked. The
     * three text views share a type, so a caller that swaps them still compiles but wires the
     * wrong views. localFieldCount tells the superclass how many observable fields the concrete
     * binding tracks.
     */
    protected AssetDetailNumberItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout,
                                           ConstraintLayout bottomLayout, MaterialCardView card, View divider,
                                           AppCompatImageView icon, AppCompatTextView titleText,
                                           AppCompatTextView valueText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.card = card;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses no custom binding component and forwards null as the component to the four-argument
     * overload.
     */
    public static AssetDetailNumberItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * When attachToParent is true and parent is non-null, the inflated root is added to parent.
     * Otherwise parent only supplies layout parameters, and it is ignored when it is null. The
     * cast would throw ClassCastException if the layout's binding were another class.
     */
    public static AssetDetailNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent, @Nullable Object component) {
        return (AssetDetailNumberItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_asset_detail_numeri_fissi, parent, attachToParent, component);
    }
}
