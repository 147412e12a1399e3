/*
 * Abstract binding for a payment amount row. It exposes a currency amount view, two text views and
 * the root constraint layout as final fields, and it keeps a PaymentPackageUiItem for a subclass's
 * setItem to bind. Its inflate helpers inflate LayoutIds.CURRENCY_AMOUNT and cast the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import app.payment2.PaymentPackageUiItem;
import resources.LayoutIds;

public abstract class CurrencyAmountBinding3 extends ViewDataBinding {
  /**
   * Protected and set only through the abstract setItem, so what reaches the views depends on the
   * subclass.
   */
  protected PaymentPackageUiItem currencyItem;

  public final CurrencyTextCustomView amountView;

  public final TextView labelView;

  public final TextView detailView;

  public final ConstraintLayout rootLayout;

  protected CurrencyAmountBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyTextCustomView amountView, TextView labelView, TextView detailView,
      ConstraintLayout rootLayout) {
    // The four views come from the subclass's mapped bindings and are fixed for the life of this
    // object.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(PaymentPackageUiItem item);

  public static CurrencyAmountBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the call continues with a null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CurrencyAmountBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the inflated layout's binding is not a CurrencyAmountBinding3.
    return (CurrencyAmountBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.CURRENCY_AMOUNT, root, attachToRoot, component);
  }
}
