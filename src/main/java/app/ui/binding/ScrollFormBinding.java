/*
 * Gives typed access to a scrolling address form inside a card. It exposes five input layouts,
 * four edit fields, a country dropdown, a submit button, a divider, and title and subtitle texts.
 * Its only bindable input is an AddressFormViewModel, passed in through setFormModel after
 * inflating from the SCROLL_FORM id. Unlike the sibling bindings, its three-argument inflate
 * forwards the default component instead of null, so a DataBindingComponent registered as the
 * default takes part in binding this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.AddressFormViewModel;
import resources.LayoutIds;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ScrollFormBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final Button submitButton;

  /**
   * MaterialAutoCompleteTextView offers a list of choices from its adapter, and no adapter is set
   * in this class.
   */
  @NonNull
  public final MaterialAutoCompleteTextView countryDropdown;

  /**
   * The four edit fields are TextInputEditText views; the TextInputLayout fields above are the
   * Material wrappers that draw hints and error text.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected AddressFormViewModel mFormModel;

  /**
   * After super, stores the sixteen view arguments in the fields of the same names, in declaration
   * order.
   */
  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, CardView cardView, TextInputLayout nameLayout,
      TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout phoneLayout,
      TextInputLayout addressLayout, Button submitButton,
      MaterialAutoCompleteTextView countryDropdown, TextInputEditText nameInput,
      TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText phoneInput,
      View divider, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.cardView = cardView;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.submitButton = submitButton;
    this.countryDropdown = countryDropdown;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setFormModel(@Nullable AddressFormViewModel formModel);

  @NonNull
  public static ScrollFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // This three-argument form passes the default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for both forms; component may be null when a caller passes null directly,
   * and with attachToRoot true the view is added to root.
   */
  @NonNull
  public static ScrollFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<ScrollFormBinding>inflateInternal(inflater, LayoutIds.SCROLL_FORM, root, attachToRoot, component);
  }
}
