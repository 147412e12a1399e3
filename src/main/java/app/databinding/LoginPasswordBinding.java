/*
 * Binds a password input row to a PasswordFieldViewModel in both directions. setViewModel and
 * observable field changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the flags, re-reads only the model fields whose mask matched, re-registers
 * each observable in its slot and pushes the values to the views. User input flows back two ways.
 * Inverse listeners write the typed text and the checkbox state into the model's observables, and
 * the focus and text callbacks forward events to the model's own handlers. Every read and write of
 * the flags happens inside synchronized(this).
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import ui.binding.ViewAdaptersKt;
import callbacks.ClickHandler2;
import callbacks.FocusHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.view.PasswordEditText;

/**
 * Two-way binding for the password field. Bits 0x1 to 0x100 of mDirtyFlags mark observable slots 0
 * to 8, with slot 7 being the view model itself. Bit 0x200 marks a full rebind. Higher bits are
 * only set inside executeBindings().
 */
public class LoginPasswordBinding
  extends PasswordInputBinding
  implements ClickHandler2.TextListener, FocusHandler.FocusListener
{
  /**
   * There are no included layouts and no id table, so mapBindings finds all seven views through
   * the binding tags the layout puts on them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Both callbacks are built in the constructor with this binding as their listener. onFocusChange
   * and onTextChanged below ignore the id argument (1 and 2).
   */
  private final View.OnFocusChangeListener mCallback3;
  private final TextViewBindingAdapter.OnTextChanged mCallback4;
  /**
   * The inverse half of the two-way text binding copies the EditText's current text into
   * getTextValue(), and a null model or field drops the edit. Setting that field fires slot 6, so
   * the next pass pushes the text back. TextViewBindingAdapter.setText returns early when the
   * content is unchanged, which stops a loop.
   */
  private androidx.databinding.InverseBindingListener passwordinputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(LoginPasswordBinding.this.passwordEditText);
      PasswordEditText.PasswordFieldViewModel localPasswordFieldViewModel = LoginPasswordBinding.this.mPasswordViewModel;
      if (localPasswordFieldViewModel != null)
      {
        androidx.databinding.ObservableField localObservableField = localPasswordFieldViewModel.getTextValue();
        if (localObservableField != null) {
          localObservableField.set(text);
        }
      }
    }
  };
  /**
   * The inverse half of the checkbox binding copies isChecked() into getPasswordVisible(), which
   * is slot 1. The next pass then refreshes password mode, the suffix label and the checkbox, and
   * CompoundButtonBindingAdapter.setChecked skips the call when the state already matches.
   */
  private androidx.databinding.InverseBindingListener showpasswordcheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      boolean bool = LoginPasswordBinding.this.showPasswordCheckBox.isChecked();
      PasswordEditText.PasswordFieldViewModel localPasswordFieldViewModel = LoginPasswordBinding.this.mPasswordViewModel;
      if (localPasswordFieldViewModel != null)
      {
        ObservableBoolean localObservableBoolean = localPasswordFieldViewModel.getPasswordVisible();
        if (localObservableBoolean != null) {
          localObservableBoolean.set(bool);
        }
      }
    }
  };
  /**
   * Starts with every bit set, but the constructor's invalidateAll() overwrites it with 0x200.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sIncludes = null;
  }
  
  public LoginPasswordBinding(androidx.databinding.DataBindingComponent paramComponent, View[] paramArrayOfView)
  {
    // mapBindings returns a 7-element array of the tagged views. Index 0 is the container, and the
    // private constructor casts each index to its view type.
    this(paramComponent, paramArrayOfView, ViewDataBinding.mapBindings(paramComponent, paramArrayOfView, 7, sIncludes, sViewsWithIds));
  }
  
  private LoginPasswordBinding(androidx.databinding.DataBindingComponent paramComponent, View[] paramArrayOfView, Object[] paramArrayOfObject)
  {
    // 9 is the number of observable slots, 0 to 8, that onFieldChange dispatches on.
    super(paramComponent, paramArrayOfView[0], 9, (TextInputEditText)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3], (AppCompatCheckBox)paramArrayOfObject[4], (TextInputLayout)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (AppCompatTextView)paramArrayOfObject[6], (AppCompatTextView)paramArrayOfObject[5]);
    // Clears the binding tags that mapBindings used to find these views. setRootTag then marks the
    // root views so that DataBindingUtil.getBinding can return this binding.
    this.passwordEditText.setTag(null);
    this.passwordLabel.setTag(null);
    this.showPasswordCheckBox.setTag(null);
    this.passwordLayout.setTag(null);
    this.passwordContainer.setTag(null);
    this.errorText.setTag(null);
    this.helperText.setTag(null);
    setRootTag(paramArrayOfView);
    this.mCallback4 = new ClickHandler2(this, 2);
    this.mCallback3 = new FocusHandler(this, 1);
    invalidateAll();
  }
  
  /**
   * Only fieldId 0, a change to the whole object, marks the slot dirty. A change reported for a
   * single property id returns false and leaves the flags alone, and every handler below follows
   * the same rule.
   */
  private boolean onChangeViewModel(PasswordEditText.PasswordFieldViewModel paramPasswordFieldViewModel, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 5 holds getErrorMessage(), so bit 0x20 reaches only the 0x2A0 mask, which sets the error
   * text.
   */
  private boolean onChangeInputError(androidx.databinding.ObservableField paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 8 holds getHelper(), and bit 0x100 reaches only the 0x380 mask, which sets the helper
   * text.
   */
  private boolean onChangeInputHelperText(androidx.databinding.ObservableField paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 0 holds getHint(), so bit 0x1 reaches only the 0x281 mask and refreshes the layout hint.
   */
  private boolean onChangeInputText(androidx.databinding.ObservableField paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 4 holds getClearVisible(). Bit 0x10 drives the 0x290 mask, which shows or hides the label
   * and checkbox and changes the text padding.
   */
  private boolean onChangeInputVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 2 holds getErrorVisible(). Bit 0x4 hits both 0x284 (colours and error view) and 0x28C
   * (helper visibility).
   */
  private boolean onChangeIsFocusChanged(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 3 holds getHasContent(). Bit 0x8 hits only 0x28C, which re-reads the error flag because
   * helper visibility depends on both.
   */
  private boolean onChangeIsInputError(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 6 holds getTextValue(). Bit 0x40 hits the 0x2C0 mask, which sets the EditText text and
   * moves the cursor to its end.
   */
  private boolean onChangePasswordLabel(androidx.databinding.ObservableField paramObservableField, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 1 holds getPasswordVisible(). Bit 0x2 hits the 0x282 mask, which covers password mode,
   * cursor, suffix label and checkbox.
   */
  private boolean onChangePasswordVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * True while any bit is pending, including the 0x200 set by invalidateAll().
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Sets 0x200 alone. Every mask tested in executeBindings() includes it, so this forces a full refresh plus the
   * one-time listener setup.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // This is an assignment rather than an OR, so pending bits can be dropped because 0x200
      // alone matches every mask.
      this.mDirtyFlags = 512L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the slot given to updateRegistration. A true result makes ViewDataBinding
    // request a rebind.
    switch (paramInt1)
    {
    default: 
      return false;
    case 8: 
      return onChangeInputHelperText((androidx.databinding.ObservableField)paramObject, paramInt2);
    case 7: 
      return onChangeViewModel((PasswordEditText.PasswordFieldViewModel)paramObject, paramInt2);
    case 6: 
      return onChangePasswordLabel((androidx.databinding.ObservableField)paramObject, paramInt2);
    case 5: 
      return onChangeInputError((androidx.databinding.ObservableField)paramObject, paramInt2);
    case 4: 
      return onChangeInputVisible((ObservableBoolean)paramObject, paramInt2);
    case 3: 
      return onChangeIsInputError((ObservableBoolean)paramObject, paramInt2);
    case 2: 
      return onChangeIsFocusChanged((ObservableBoolean)paramObject, paramInt2);
    case 1: 
      return onChangePasswordVisible((ObservableBoolean)paramObject, paramInt2);
    case 0: 
      return onChangeInputText((androidx.databinding.ObservableField)paramObject, paramInt2);
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    boolean bool;
    // 137 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
    // other id returns false, telling the caller this binding has no such variable.
    if (137 == paramInt)
    {
      setViewModel((PasswordEditText.PasswordFieldViewModel)paramObject);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public final void onFocusChange(int paramInt, View paramView, boolean paramBoolean)
  {
    // Forwards only the focus flag and ignores the id and the view. With no model bound, the event
    // is dropped.
    PasswordEditText.PasswordFieldViewModel localPasswordFieldViewModel = this.mPasswordViewModel;
    if (localPasswordFieldViewModel != null) {
      localPasswordFieldViewModel.onFocusChanged(paramBoolean);
    }
  }
  
  @Override
  public final void onTextChanged(int paramInt1, CharSequence paramCharSequence, int paramInt2, int paramInt3, int paramInt4)
  {
    // The text watcher calls this before the inverse listener, so the model sees the new text here
    // before getTextValue() is updated. Nothing happens when no model is bound.
    PasswordEditText.PasswordFieldViewModel localPasswordFieldViewModel = this.mPasswordViewModel;
    if (localPasswordFieldViewModel != null)
    {
      View paramView = this.passwordEditText;
      if (paramView != null)
      {
        paramView.hasFocus();
        localPasswordFieldViewModel.onTextChanged(paramCharSequence, paramInt2, this.passwordEditText.hasFocus());
      }
    }
  }
  
  /**
   * Registers the new model at slot 7 and sets 0x80. Every refresh mask in executeBindings() includes 0x80, so
   * the next pass re-reads every field of the new model.
   */
  @Override
  public void setViewModel(PasswordEditText.PasswordFieldViewModel paramPasswordFieldViewModel)
  {
    // updateRegistration moves slot 7's listener from the previous model to the new one, or drops
    // it when the new one is null.
    updateRegistration(7, paramPasswordFieldViewModel);
    this.mPasswordViewModel = paramPasswordFieldViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x80;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The snapshot and the clear both happen under the lock, so a field change arriving during
      // the pass sets fresh bits and triggers another rebind instead of being wiped.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PasswordEditText.PasswordFieldViewModel localPasswordFieldViewModel = this.mPasswordViewModel;
    float textPadding = 0.0F;
    String hint;
    boolean passwordVisible;
    String suffixText;
    int strokeColor;
    int hintColor;
    int errorVisibility;
    boolean errorHidden;
    int toggleVisibility;
    String errorMessage;
    String text;
    int textLength;
    boolean passwordHidden;
    String helperMessage;
    // 0x3FF covers every bit set from outside this method. When none of them is set, every value
    // takes its default and no mask below matches, so the pass touches no view.
    if ((0x3FFL & dirtyFlags) != 0L)
    {
      // 0x281 combines slot 0, the model bit 0x80 and the full-rebind bit 0x200. For example,
      // setViewModel sets 0x80, so the hint is re-read from the new model.
      if ((dirtyFlags & 0x281L) != 0L)
      {
        androidx.databinding.ObservableField hintField;
        if (localPasswordFieldViewModel != null) {
          hintField = localPasswordFieldViewModel.getHint();
        } else {
          hintField = null;
        }
        updateRegistration(0, hintField);
        if (hintField != null) {
          hint = (String)hintField.get();
        } else {
          hint = null;
        }
      }
      else
      {
        hint = null;
      }
      long visibleFlags = dirtyFlags & 0x282L;
      if (visibleFlags != 0L)
      {
        ObservableBoolean visibleField;
        if (localPasswordFieldViewModel != null) {
          visibleField = localPasswordFieldViewModel.getPasswordVisible();
        } else {
          visibleField = null;
        }
        updateRegistration(1, visibleField);
        if (visibleField != null) {
          passwordVisible = visibleField.get();
        } else {
          passwordVisible = false;
        }
        if (visibleFlags != 0L) {
          dirtyFlags |= passwordVisible ? 2048L : 1024L;
        }
        passwordHidden = !passwordVisible;
        // The suffix label names the action: the hide string while the password is visible and the
        // show string while it is hidden.
        suffixText = this.passwordLabel.getResources().getString(passwordVisible ? R.string.login_suffix_password_hide : R.string.login_suffix_password_show);
      }
      else
      {
        passwordVisible = false;
        suffixText = null;
        passwordHidden = false;
      }
      // 0x28C includes slot 3 as well as slot 2 because the helper visibility at the end combines
      // the error flag with getHasContent(). A content change must therefore re-read the error
      // flag too.
      if ((dirtyFlags & 0x28CL) != 0L)
      {
        ObservableBoolean errorField;
        if (localPasswordFieldViewModel != null) {
          errorField = localPasswordFieldViewModel.getErrorVisible();
        } else {
          errorField = null;
        }
        updateRegistration(2, errorField);
        boolean errorShown;
        if (errorField != null) {
          errorShown = errorField.get();
        } else {
          errorShown = false;
        }
        if ((dirtyFlags & 0x284L) != 0L) {
          dirtyFlags |= errorShown ? 2138112L : 1069056L;
        }
        if ((dirtyFlags & 0x284L) != 0L)
        {
          // Error state paints the field red
          TextInputLayout layout = this.passwordLayout;
          strokeColor = errorShown ? ViewDataBinding.getColorFromResource(layout, R.color.vf_red) : ViewDataBinding.getColorFromResource(layout, R.color.vf_dark_blue);
          hintColor = errorShown ? ViewDataBinding.getColorFromResource(this.passwordLayout, R.color.vf_red) : ViewDataBinding.getColorFromResource(this.passwordLayout, R.color.vf_blue);
          // GONE (8) removes the error view when no error is shown, and VISIBLE (0) is used
          // otherwise.
          if (!errorShown) {
            errorVisibility = 8;
          } else {
            errorVisibility = 0;
          }
        }
        else
        {
          hintColor = 0;
          strokeColor = 0;
          errorVisibility = 0;
        }
        errorHidden = !errorShown;
        // 0x80000 is set only when no error is shown, and it is the only trigger for reading
        // getHasContent() below. With an error shown, the helper text ends up GONE instead.
        if ((dirtyFlags & 0x28CL) != 0L)
        {
          if (errorHidden) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
      }
      else
      {
        errorHidden = false;
        hintColor = 0;
        strokeColor = 0;
        errorVisibility = 0;
      }
      long toggleFlags = dirtyFlags & 0x290L;
      if (toggleFlags != 0L)
      {
        ObservableBoolean toggleField;
        if (localPasswordFieldViewModel != null) {
          toggleField = localPasswordFieldViewModel.getClearVisible();
        } else {
          toggleField = null;
        }
        updateRegistration(4, toggleField);
        boolean toggleShown;
        if (toggleField != null) {
          toggleShown = toggleField.get();
        } else {
          toggleShown = false;
        }
        if (toggleFlags != 0L) {
          dirtyFlags |= toggleShown ? 8519680L : 4259840L;
        }
        // A shown toggle makes the label and checkbox VISIBLE (0) and picks the larger padding
        // dimension. A hidden toggle gives GONE (8) and the smaller one.
        if (toggleShown) {
          toggleVisibility = 0;
        } else {
          toggleVisibility = 8;
        }
        Resources resources;
        int paddingRes;
        if (toggleShown)
        {
          resources = this.passwordEditText.getResources();
          paddingRes = R.dimen.login_password_text_padding_max;
        }
        else
        {
          resources = this.passwordEditText.getResources();
          paddingRes = R.dimen.login_password_text_padding;
        }
        textPadding = resources.getDimension(paddingRes);
      }
      else
      {
        toggleVisibility = 0;
      }
      if ((dirtyFlags & 0x2A0L) != 0L)
      {
        androidx.databinding.ObservableField errorTextField;
        if (localPasswordFieldViewModel != null) {
          errorTextField = localPasswordFieldViewModel.getErrorMessage();
        } else {
          errorTextField = null;
        }
        updateRegistration(5, errorTextField);
        if (errorTextField != null) {
          errorMessage = (String)errorTextField.get();
        } else {
          errorMessage = null;
        }
      }
      else
      {
        errorMessage = null;
      }
      // textLength feeds setSelection so the cursor lands after the last character. Null text
      // gives 0, the start of an empty field.
      if ((dirtyFlags & 0x2C0L) != 0L)
      {
        androidx.databinding.ObservableField textField;
        if (localPasswordFieldViewModel != null) {
          textField = localPasswordFieldViewModel.getTextValue();
        } else {
          textField = null;
        }
        updateRegistration(6, textField);
        if (textField != null) {
          text = (String)textField.get();
        } else {
          text = null;
        }
        if (text != null) {
          textLength = text.length();
        } else {
          textLength = 0;
        }
      }
      else
      {
        text = null;
        textLength = 0;
      }
      // 0x380 is slot 8 for the helper text, plus the model and full-rebind bits.
      if ((dirtyFlags & 0x380L) != 0L)
      {
        androidx.databinding.ObservableField helperTextField;
        if (localPasswordFieldViewModel != null) {
          helperTextField = localPasswordFieldViewModel.getHelper();
        } else {
          helperTextField = null;
        }
        updateRegistration(8, helperTextField);
        if (helperTextField != null) {
          helperMessage = (String)helperTextField.get();
        } else {
          helperMessage = null;
        }
      }
      else
      {
        helperMessage = null;
      }
    }
    else
    {
      textPadding = 0.0F;
      passwordHidden = false;
      helperMessage = null;
      text = null;
      textLength = 0;
      hint = null;
      passwordVisible = false;
      errorHidden = false;
      suffixText = null;
      toggleVisibility = 0;
      hintColor = 0;
      strokeColor = 0;
      errorVisibility = 0;
      errorMessage = null;
    }
    // The helper flag is only evaluated while no error is shown
    long helperFlags = dirtyFlags & 0x80000L;
    int helperVisibility;
    if (helperFlags != 0L)
    {
      ObservableBoolean helperField;
      if (localPasswordFieldViewModel != null) {
        helperField = localPasswordFieldViewModel.getHasContent();
      } else {
        helperField = null;
      }
      updateRegistration(3, helperField);
      boolean helperShown;
      if (helperField != null) {
        helperShown = helperField.get();
      } else {
        helperShown = false;
      }
      if (helperFlags != 0L) {
        dirtyFlags |= helperShown ? 33554432L : 16777216L;
      }
      // INVISIBLE (4) hides the helper without collapsing its space when there is no content, and
      // VISIBLE (0) is used otherwise.
      if (!helperShown) {
        helperVisibility = 4;
      } else {
        helperVisibility = 0;
      }
    }
    else
    {
      helperVisibility = 0;
    }
    long errorFlags = dirtyFlags & 0x28CL;
    // There are three cases. If the mask is not hit the value is 0, which is never applied because
    // the setter below needs the same mask. An error shown gives GONE (8), and no error gives
    // helperVisibility. For example, no error and no content yields 4.
    int helperTextVisibility = errorFlags != 0L ? errorHidden ? helperVisibility : 8 : 0;
    if ((dirtyFlags & 0x290L) != 0L)
    {
      // ViewBindingAdapter.setPadding rounds the dimension to pixels and applies it to all four
      // sides.
      ViewBindingAdapter.setPadding(this.passwordEditText, textPadding);
      this.passwordLabel.setVisibility(toggleVisibility);
      this.showPasswordCheckBox.setVisibility(toggleVisibility);
    }
    if ((dirtyFlags & 0x2C0L) != 0L)
    {
      // The text must be set before setSelection, because a selection index past the old text's
      // length would throw.
      TextViewBindingAdapter.setText(this.passwordEditText, text);
      this.passwordEditText.setSelection(textLength);
    }
    // Listeners are attached only on a full rebind (0x200 from invalidateAll()), not on every change.
    if ((dirtyFlags & 0x200L) != 0L)
    {
      this.passwordEditText.setOnFocusChangeListener(this.mCallback3);
      // On every change the watcher calls mCallback4 and then the inverse text listener, so edits
      // reach both the model's onTextChanged and getTextValue().
      TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, this.mCallback4, null, this.passwordinputandroidTextAttrChanged);
      // Only the inverse listener is set, with no change listener, so checkbox taps flow back into
      // getPasswordVisible().
      CompoundButtonBindingAdapter.setListeners(this.showPasswordCheckBox, null, this.showpasswordcheckboxandroidCheckedAttrChanged);
    }
    // Password mode, cursor position, suffix label and checkbox state are refreshed together
    // whenever slot 1, the model or a full rebind is dirty.
    if ((dirtyFlags & 0x282L) != 0L)
    {
      ViewAdaptersKt.setPasswordVisible(this.passwordEditText, passwordHidden);
      ViewAdaptersKt.moveCursorToEnd(this.passwordEditText, passwordVisible);
      TextViewBindingAdapter.setText(this.passwordLabel, suffixText);
      CompoundButtonBindingAdapter.setChecked(this.showPasswordCheckBox, passwordVisible);
    }
    if ((dirtyFlags & 0x281L) != 0L) {
      this.passwordLayout.setHint(hint);
    }
    if ((dirtyFlags & 0x284L) != 0L)
    {
      this.passwordLayout.setBoxStrokeColor(strokeColor);
      this.passwordLayout.setHintTextColor(Converters.convertColorToColorStateList(hintColor));
      this.errorText.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x2A0L) != 0L) {
      TextViewBindingAdapter.setText(this.errorText, errorMessage);
    }
    if ((dirtyFlags & 0x380L) != 0L) {
      TextViewBindingAdapter.setText(this.helperText, helperMessage);
    }
    if (errorFlags != 0L) {
      // Guarded by the same 0x28C mask that computed helperTextVisibility, so the value applied
      // always comes from this pass.
      this.helperText.setVisibility(helperTextVisibility);
    }
  }
}
