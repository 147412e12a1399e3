package com.lorrania.foundation.ui.mva10layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN entry field of the customize-product confirmation layout (PinEntryBinding.pinView).
 */
public class MVA10PinView extends AppCompatEditText {

    public MVA10PinView(Context context) {
        super(context);
    }

    public MVA10PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears a PIN entered in the field (app.listeners.PinListener). */
    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }
}
