/*
 * Abstract data-binding base for a payment result layout. The constructor receives the child views
 * already located by the subclass and stores each in a public final field, so callers reach them
 * directly without lookups. Concrete subclasses implement setViewModel for the bound status model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payments.methods.StatusModel;
import com.lorrania.mva10.framework.payment.views.PaymentResultCustomView;

public abstract class BaseResultBinding extends ViewDataBinding {

  protected BaseResultBinding(Object localFieldCount, View root, int factory, PaymentResultCustomView child1, Button child2, Button child3, LinearLayout child4, ConstraintLayout child5) {
    super(localFieldCount, root, factory);
    this.paymentResultView = child1;
    this.primaryButton = child2;
    this.secondaryButton = child3;
    this.buttonLayout = child4;
    this.rootLayout = child5;
  }

  public final PaymentResultCustomView paymentResultView;
  public final Button primaryButton;
  public final Button secondaryButton;
  public final LinearLayout buttonLayout;
  public final ConstraintLayout rootLayout;
  /**
   * Left for concrete subclasses; nothing in this class assigns it.
   */
  protected StatusModel mViewModel;
  public abstract void setViewModel(StatusModel model);
}
