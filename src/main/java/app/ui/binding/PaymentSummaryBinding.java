/*
 * Declares the abstract binding for a payment screen built from buttons, texts, a frame, two
 * guidelines, two custom payment views and four nested bindings of included layouts. It exposes
 * only final view fields and declares no variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.payment.views.PaymentLoadingCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
   public final Button confirmButton;
   public final Button cancelButton;
   /**
    * Nested bindings such as this one own their own views; reach those through the nested
    * binding's fields.
    */
   public final FormBinding addNewCardForm;
   public final Guideline startGuideline;
   public final ButtonTextImageBinding nfcPayment;
   public final PaymentLoadingCustomView loadingView;
   public final PaymentMethodsCustomView paymentMethodsView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final BaseResultBinding paymentResult;
   public final FrameLayout contentFrame;
   public final ImageGridBinding quickActionShimmer;
   public final Guideline endGuideline;

   /**
    * Four parameters are stored under different field names: headerSection goes to addNewCardForm,
    * deviceSection to nfcPayment, feeSection to paymentResult, and footerSection to
    * quickActionShimmer. Keep this mapping when changing the argument order.
    */
   protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton, FormBinding headerSection, Guideline startGuideline, ButtonTextImageBinding deviceSection, PaymentLoadingCustomView loadingView, PaymentMethodsCustomView paymentMethodsView, TextView titleText, TextView subtitleText, BaseResultBinding feeSection, FrameLayout contentFrame, ImageGridBinding footerSection, Guideline endGuideline) {
      super(_bindingComponent, _root, _localFieldCount);
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.addNewCardForm = headerSection;
      this.startGuideline = startGuideline;
      this.nfcPayment = deviceSection;
      this.loadingView = loadingView;
      this.paymentMethodsView = paymentMethodsView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.paymentResult = feeSection;
      this.contentFrame = contentFrame;
      this.quickActionShimmer = footerSection;
      this.endGuideline = endGuideline;
   }}
