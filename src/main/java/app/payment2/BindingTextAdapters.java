package app.payment2;

import android.view.View;
import android.widget.FrameLayout;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentLoadingCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;
import com.lorrania.mva10.framework.payment.views.PaymentResultCustomView;

import app.payment.PaymentRequest;
import app.payments.methods.StatusModel;

/**
 * Binding adapters of the payment screens' custom views. A null value leaves the view as it is.
 */
public abstract class BindingTextAdapters {
    /**
     * The amount's DecimalFormat pattern, e.g. "##0.##".
     */
    public static void setDecimalPattern(CurrencyTextCustomView view, String pattern) {
        if (pattern != null) {
            view.setCurrencyValuePattern(pattern);
        }
    }

    public static void bindText(PaymentResultCustomView view, StatusModel status) {
        if (status != null) {
            view.getBinding().setStatus(status);
        }
    }

    public static void bindPaymentMethodsView(PaymentMethodsCustomView view, PaymentRequest config) {
        if (config != null) {
            view.setPaymentMethodConfig(config);
        }
    }

    /**
     * Shows the payment loading view while loading is true.
     */
    public static void bindLoadingView(PaymentLoadingCustomView view, Boolean loading) {
        if (loading != null) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Puts the content view in the frame, in place of what it held.
     */
    public static void bindContentFrame(FrameLayout frame, View content) {
        if (content != null && content.getParent() != frame) {
            frame.removeAllViews();
            frame.addView(content);
        }
    }

    /**
     * The amount's currency text, e.g. a device page's currency.
     */
    public static void setCurrency(CurrencyTextCustomView view, String currency) {
        if (currency != null) {
            view.setCurrencyText(currency);
        }
    }
}
