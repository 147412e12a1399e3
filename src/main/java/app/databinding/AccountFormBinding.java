/*
 * Declares the view handles of a login account form and a slot for a LoginViewModel. The form has
 * two text inputs with their labels and layouts, an accept check box, an option block, a switch
 * row, info and footer rows, and two guidelines. A concrete subclass passes each view to the
 * constructor and supplies setViewModel, and getViewModel reads back whatever that subclass stored
 * in mViewModel. There are no inflate helpers here, so instances come only from such a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.vodafone.myVodafoneBusiness.ui.view.MyVodafoneSwitch;
import login.LoginViewModel;

public abstract class AccountFormBinding extends ViewDataBinding {
  public final AppCompatCheckBox acceptCheckBox;

  public final AppCompatTextView helperText;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final AppCompatTextView firstLabel;

  public final Guideline endGuideline;

  public final ConstraintLayout formLayout;

  public final View formRoot;

  public final AppCompatTextView footerText;

  public final AppCompatImageView footerIcon;

  public final AppCompatImageView infoIcon;

  public final AppCompatTextView infoText;

  public final ConstraintLayout optionLayout;

  public final AppCompatTextView optionSubtitle;

  public final AppCompatTextView optionTitle;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  public final AppCompatTextView secondLabel;

  public final Guideline startGuideline;

  public final MyVodafoneSwitch switchControl;

  public final ConstraintLayout switchLayout;

  public final AppCompatTextView switchHint;

  public final AppCompatTextView switchLabel;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass writes it.
   */
  protected LoginViewModel mViewModel;

  /**
   * The view parameters come in a different order from the field declarations, starting with
   * formRoot and the two inputs, so callers must follow this parameter list; swapping two
   * arguments of the same type, such as the two TextInputEditText views, still compiles but binds
   * the wrong views.
   */
  protected AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View formRoot, TextInputEditText firstInput, TextInputEditText secondInput,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, ConstraintLayout formLayout,
      Guideline startGuideline, Guideline endGuideline, AppCompatTextView helperText,
      ConstraintLayout optionLayout, AppCompatTextView optionTitle, AppCompatTextView optionSubtitle,
      AppCompatCheckBox acceptCheckBox, TextInputLayout firstInputLayout,
      ConstraintLayout switchLayout, AppCompatTextView switchLabel,
      MyVodafoneSwitch switchControl, AppCompatTextView switchHint,
      AppCompatImageView infoIcon, AppCompatTextView infoText, TextInputLayout secondInputLayout,
      AppCompatTextView footerText, AppCompatImageView footerIcon) {
    // Java requires the super call first, so the binding component, root and local field count
    // reach ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.formRoot = formRoot;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.formLayout = formLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.helperText = helperText;
    this.optionLayout = optionLayout;
    this.optionTitle = optionTitle;
    this.optionSubtitle = optionSubtitle;
    this.acceptCheckBox = acceptCheckBox;
    this.firstInputLayout = firstInputLayout;
    this.switchLayout = switchLayout;
    this.switchLabel = switchLabel;
    this.switchControl = switchControl;
    this.switchHint = switchHint;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.secondInputLayout = secondInputLayout;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

  /**
   * getViewModel only sees the new value if the implementation of this method writes mViewModel.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }
}
