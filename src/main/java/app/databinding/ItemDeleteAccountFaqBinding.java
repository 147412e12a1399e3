/*
 * Binds one FAQ row of the account deletion screen and has no view model. The row is a card with a
 * question text, an expand icon, a divider, an answer text and two ConstraintLayouts, one of them
 * for the expandable answer. Callers create it through the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with the FAQ item layout, and then read the public view fields
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ItemDeleteAccountFaqBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ConstraintLayout expandableAnswerLayout;

  public final AppCompatTextView faqAnswer;

  public final View faqDialogDivider;

  public final AppCompatImageView faqExpandIcon;

  public final ConstraintLayout faqItemLayout;

  public final AppCompatTextView faqQuestion;

  /**
   * faqAnswer and faqQuestion are both AppCompatTextView, and the two layouts share a type, so
   * swapping those arguments would still compile but fill the wrong fields. The assignments below
   * follow field names, not argument order.
   */
  protected ItemDeleteAccountFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatTextView faqAnswer, AppCompatImageView faqExpandIcon,
      View faqDialogDivider, AppCompatTextView faqQuestion, ConstraintLayout faqItemLayout,
      ConstraintLayout expandableAnswerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.faqQuestion = faqQuestion;
    this.faqExpandIcon = faqExpandIcon;
    this.faqDialogDivider = faqDialogDivider;
    this.faqAnswer = faqAnswer;
    this.faqItemLayout = faqItemLayout;
    this.expandableAnswerLayout = expandableAnswerLayout;
  }

  public static ItemDeleteAccountFaqBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemDeleteAccountFaqBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemDeleteAccountFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_delete_account_faq, root, attachToRoot, component);
  }
}
