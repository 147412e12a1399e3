/*
 * Declares a card row for an account referent, with name, role, email, phone and status texts and
 * a divider, and inflates it from the item_manage_account_referent layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ManageAccountReferentBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final AppCompatTextView emailText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView phoneText;

  public final View divider;

  public final AppCompatTextView roleText;

  public final AppCompatTextView statusText;

  /**
   * Views are passed card first, then the divider, then the five texts; all the texts share one
   * type, so a wrong order still compiles and shows each value in another view.
   */
  protected ManageAccountReferentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, View divider, AppCompatTextView nameText, AppCompatTextView roleText,
      AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.divider = divider;
    this.nameText = nameText;
    this.roleText = roleText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.statusText = statusText;
  }

  public static ManageAccountReferentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ManageAccountReferentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate forms end here, and the component argument is passed on with the layout
    // resource id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_account_referent, root, attachToRoot, component);
  }
}
