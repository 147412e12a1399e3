/*
 * Abstract binding for PIN entry, with a PIN view, title and message texts, and confirm and cancel
 * buttons. A subclass binds a ProductSetupViewModel through setPinModel and can keep it in
 * pinModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.mva10layout.MVA10PinView;

import app.ui.customize.ProductSetupViewModel;

public abstract class PinEntryBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView messageText;
    public final MVA10PinView pinView;
    public final TextView titleText;
    protected ProductSetupViewModel pinModel;

    /**
     * The first Button argument becomes confirmButton and the second becomes cancelButton, so
     * swapping them swaps the buttons' roles.
     */
    protected PinEntryBinding(Object obj, View view, int i, MVA10PinView mVA10PinView, TextView textView, TextView textView2, Button button, Button button2) {
        super(obj, view, i);
        this.pinView = mVA10PinView;
        this.titleText = textView;
        this.messageText = textView2;
        this.confirmButton = button;
        this.cancelButton = button2;
    }

    public abstract void setPinModel(ProductSetupViewModel pinModel);
}
