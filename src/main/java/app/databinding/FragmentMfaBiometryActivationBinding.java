/*
 * Declares the view fields for the fragment_mfa_biometry_activation layout and the inflate entry
 * points that build a binding for it. The three-argument inflate supplies the default binding
 * component and delegates to inflateInternal with the layout resource. The binding created there
 * fills the fifteen view fields through the protected constructor. Three accessors return three of
 * the card fields under other names.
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

@SuppressWarnings("unchecked")
public abstract class FragmentMfaBiometryActivationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout fourthCard;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout secondCard;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout thirdCard;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The parameter order differs from the field order: the four cards come after the labels and the
   * icon. A subclass must pass its arguments in this signature's order, and each one is stored
   * unchanged.
   */
  protected FragmentMfaBiometryActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonText, AppCompatTextView footerText,
      AppCompatTextView fourthLabel, AppCompatTextView firstLabel, AppCompatImageView iconImage,
      ConstraintLayout fourthCard, ConstraintLayout firstCard, ConstraintLayout secondCard,
      ConstraintLayout thirdCard, AppCompatTextView secondLabel, AppCompatTextView subtitleText,
      AppCompatTextView titleText, AppCompatTextView thirdLabel, AppCompatTextView unitText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.footerText = footerText;
    this.fourthLabel = fourthLabel;
    this.firstLabel = firstLabel;
    this.iconImage = iconImage;
    this.fourthCard = fourthCard;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.secondLabel = secondLabel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.thirdLabel = thirdLabel;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @NonNull
  public static FragmentMfaBiometryActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so any binding adapters come from the
    // component that is set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMfaBiometryActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource, attaches it to root only when attachToRoot is
    // true, and returns the binding that the data binding library creates for this layout.
    return ViewDataBinding.<FragmentMfaBiometryActivationBinding>inflateInternal(inflater, R.layout.fragment_mfa_biometry_activation, root, attachToRoot, component);
  }

  /** The cards under their layout ids. */
  public ConstraintLayout getMfaActivateBiometryBody() {
    return fourthCard;
  }

  /**
   * Same instance as secondCard.
   */
  public ConstraintLayout getMfaActivateBiometryScreenContainer() {
    return secondCard;
  }

  /**
   * Same instance as thirdCard. firstCard has no alias among these accessors.
   */
  public ConstraintLayout getMfaTypScreenContainer() {
    return thirdCard;
  }
}
