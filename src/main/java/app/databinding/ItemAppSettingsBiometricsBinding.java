/*
 * Gives typed access to the biometrics settings item: a root ConstraintLayout, an icon, title,
 * description and status texts, and a switch. Callers use the static inflate methods, which pass
 * the item_app_settings_biometrics layout to ViewDataBinding.inflateInternal. That call creates
 * the concrete binding, whose constructor fills these final fields. Both overloads end in the
 * four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ItemAppSettingsBiometricsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final SwitchCompat biometricsSwitch;

    /**
     * Parameters are not in field order; for example the title comes first and the icon fifth. A
     * subclass must pass views by position to match this signature.
     */
    protected ItemAppSettingsBiometricsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView titleText, SwitchCompat biometricsSwitch,
            ConstraintLayout rootLayout, AppCompatTextView descriptionText,
            AppCompatImageView iconImage, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.biometricsSwitch = biometricsSwitch;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemAppSettingsBiometricsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The value returned by getDefaultComponent is not passed on; null goes to the
        // four-argument overload as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemAppSettingsBiometricsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged. When it is true the inflated view is added to
        // root; when it is false, root only supplies layout parameters, and root may be null.
        return ViewDataBinding.<ItemAppSettingsBiometricsBinding>inflateInternal(inflater, R.layout.item_app_settings_biometrics, root, attachToRoot, component);
    }
}
