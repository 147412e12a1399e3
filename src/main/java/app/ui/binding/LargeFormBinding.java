/*
 * Gives typed access to a scrolling payment form. It exposes three buttons, five text inputs with
 * their layouts, a code field layout, three cards, nine small icons, two images, two status texts
 * and a guideline that divides the layout. The form's single bindable input is a
 * PaymentFormViewModel, set through the abstract setFormModel. Callers build the binding with
 * inflate, which loads the LARGE_FORM layout, and then hand it the model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.paymentform.PaymentFormViewModel;
import resources.LayoutIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LargeFormBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextInputLayout addressLayout;

  /**
   * TextInputEditText is the Material edit field that sits inside a TextInputLayout; the layout
   * draws the hint and any error text, and the edit field holds the user's typed value.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final TextInputLayout notesLayout;

  /**
   * A ConstraintLayout Guideline is an invisible anchor that other views constrain to; it is never
   * drawn.
   */
  @NonNull
  public final Guideline splitGuide;

  /**
   * Nine AppCompatImageView icons with ordinal names; nothing in this class sets which drawable
   * each one shows.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatImageView iconNine;

  /**
   * Plain ImageView, unlike the AppCompatImageView icons above, so it lacks AppCompat's tinting
   * helpers.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CardView scanCardSection;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView helperText;

  @Bindable
  protected PaymentFormViewModel formModel;

  /**
   * super runs first, then each of the 31 view arguments is stored in a final field in declaration
   * order; a concrete subclass must pass the arguments in exactly this order.
   */
  protected LargeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, Button saveButton, Button cancelButton, Button deleteButton,
      TextInputLayout nameLayout, TextInputLayout emailLayout, CardView headerCard,
      CardView footerCard, TextInputLayout phoneLayout, TextInputEditText nameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput,
      TextInputEditText notesInput, TextInputLayout notesLayout, Guideline splitGuide,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      AppCompatImageView iconSeven, AppCompatImageView iconEight, AppCompatImageView iconNine,
      ImageView avatarImage, ImageView logoImage, CardView infoCard, TextInputLayout codeLayout,
      TextView statusText, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.button = saveButton;
    this.button2 = cancelButton;
    this.deleteButton = deleteButton;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.headerCard = headerCard;
    this.footerCard = footerCard;
    this.addressLayout = phoneLayout;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.notesInput = notesInput;
    this.notesLayout = notesLayout;
    this.splitGuide = splitGuide;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.scanCardSection = infoCard;
    this.codeLayout = codeLayout;
    this.statusText = statusText;
    this.helperText = helperText;
  }

  public abstract void setFormModel(@Nullable PaymentFormViewModel formModel);

  @NonNull
  public static LargeFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LargeFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates LARGE_FORM; when attachToRoot is false root may be null and only supplies layout
    // parameters.
    return ViewDataBinding.<LargeFormBinding>inflateInternal(inflater, LayoutIds.LARGE_FORM, root, attachToRoot, component);
  }
}
