/*
 * Abstract binding for a top-up payment screen. It gathers the root layout, a single button, a
 * payment methods view, a number picker and three fields typed as other binding classes in this
 * package. It keeps a BaseSetupViewModel for a subclass's setItem and declares no inflate helper.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpNumberPickerCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpSingleButtonCustomView;

import app.topup.BaseSetupViewModel;

public abstract class TopUpPaymentBinding extends ViewDataBinding {
  /**
   * Protected and set only through setItem, so the subclass decides how the model reaches each
   * part.
   */
  protected BaseSetupViewModel item;

  public final ConstraintLayout rootLayout;

  public final TopUpSingleButtonCustomView singleButton;

  public final IconGridBinding3 summaryView;

  public final IconTextBinding3 headerView;

  public final PaymentMethodsCustomView paymentMethods;

  public final IconGridBinding actionView;

  public final TopUpNumberPickerCustomView numberPicker;

  protected TopUpPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TopUpSingleButtonCustomView singleButton,
      IconGridBinding3 summaryView, IconTextBinding3 headerView,
      PaymentMethodsCustomView paymentMethods, IconGridBinding actionView,
      TopUpNumberPickerCustomView numberPicker) {
    // All seven parts are assigned once after the superclass constructor and are final from then
    // on.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.singleButton = singleButton;
    this.summaryView = summaryView;
    this.headerView = headerView;
    this.paymentMethods = paymentMethods;
    this.actionView = actionView;
    this.numberPicker = numberPicker;
  }

  /**
   * Subclasses store the model in item and bind it into the parts above.
   */
  public abstract void setItem(BaseSetupViewModel item);
}
