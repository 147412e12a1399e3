/*
 * Binds a settings row to one FennerioViewModel. The row holds a ConstraintLayout, a title, a
 * subtitle, an icon, a price text, a badge image and text, two SwitchCompat views and a divider.
 * Inflation uses LayoutIds.switch_settings through the four-argument inflate; the short form
 * supplies a null component. A protected viewModel field is available to subclasses, and
 * setSwitchState is the abstract entry point for passing a model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import fennerio.viewmodel.FennerioViewModel;

/**
 * Abstract binding for the switch_settings layout. It has two independent SwitchCompat views, both
 * driven by one FennerioViewModel.
 */
public abstract class SwitchSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout settingsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    /**
     * The two switches are separate SwitchCompat instances; toggling one changes nothing on the
     * other from this class.
     */
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final SwitchCompat secondSwitch;
    @NonNull
    public final View dividerView;
    protected FennerioViewModel viewModel;

    /**
     * Ten views in parameter order. Several parameters share a type (the two switches, the two
     * image views, the text views), so only argument order ties each one to its role.
     */
    protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout settingsLayout, TextView titleText, AppCompatImageView iconImage,
                                    TextView subtitleText, SwitchCompat firstSwitch, TextView priceText,
                                    AppCompatImageView badgeImage, TextView badgeText, SwitchCompat secondSwitch,
                                    View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsLayout = settingsLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.firstSwitch = firstSwitch;
        this.priceText = priceText;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.secondSwitch = secondSwitch;
        this.dividerView = dividerView;
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {
        // A null root means attachToRoot cannot attach, so the caller must add getRoot() to a
        // parent.
        return inflateInternal(inflater, LayoutIds.switch_settings, root, attachToRoot, component);
    }

    /**
     * Implemented by subclasses; this class itself never reads the argument.
     */
    public abstract void setSwitchState(
            @Nullable FennerioViewModel switchState);

}
