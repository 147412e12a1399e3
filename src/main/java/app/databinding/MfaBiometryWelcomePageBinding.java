/*
 * Gives typed access to the biometry welcome page: background, logo and fingerprint images, a
 * welcome title, middle title and subtitle texts, confirm and cancel texts used as buttons, a
 * plain View tab bar and the ConstraintLayout container. The static inflate methods pass
 * fragment_mfa_biometry_welcome_page to ViewDataBinding.inflateInternal to create the concrete
 * binding, whose constructor fills the ten final fields. Two accessors return existing fields
 * under names taken from the layout ids.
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

import it.vodafone.myVodafoneBusiness.R;

public abstract class MfaBiometryWelcomePageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final AppCompatImageView fingerprintIcon;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final ConstraintLayout mfaContainer;
    @NonNull
    public final View tabBar;
    @NonNull
    public final AppCompatTextView middleSubtitle;
    @NonNull
    public final AppCompatTextView middleTitle;
    @NonNull
    public final AppCompatTextView welcomeTitle;

    /**
     * A subclass must pass all ten views by position in this order; two adjacent parameters of the
     * same type that are swapped would compile but bind the wrong views.
     */
    protected MfaBiometryWelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backgroundImage, AppCompatTextView cancelButton,
            AppCompatTextView confirmButton, AppCompatImageView fingerprintIcon,
            AppCompatImageView logoImage, ConstraintLayout mfaContainer, View tabBar,
            AppCompatTextView middleSubtitle, AppCompatTextView middleTitle,
            AppCompatTextView welcomeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.fingerprintIcon = fingerprintIcon;
        this.logoImage = logoImage;
        this.mfaContainer = mfaContainer;
        this.tabBar = tabBar;
        this.middleSubtitle = middleSubtitle;
        this.middleTitle = middleTitle;
        this.welcomeTitle = welcomeTitle;
    }

    @NonNull
    public static MfaBiometryWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The lookup's result is not passed on; null is given as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MfaBiometryWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so root may be null when it is false.
        return ViewDataBinding.<MfaBiometryWelcomePageBinding>inflateInternal(inflater, R.layout.fragment_mfa_biometry_welcome_page, root, attachToRoot, component);
    }

    /** The title and the coloured container under their layout ids. */
    public AppCompatTextView getTvBiometryWelcomePageTitle() {
        return welcomeTitle;
    }

    /**
     * Returns mfaContainer itself, so any colour change a caller makes applies to that container.
     */
    public ConstraintLayout getBackgroundColorView() {
        return mfaContainer;
    }
}
