/*
 * Forwards each PIN entered in a pin view to PinCallback together with the position captured at
 * construction, so one callback can tell several pin views apart.
 */
package app.listeners;

import com.lorrania.foundation.ui.mva10layout.MVA10PinView;

public final class PinListener implements MVA10PinView.OnPinEnteredListener {
    final PinCallback callback;
    final int position;

    public interface PinCallback {
        void onPinEntered(int position, String pin);
    }

    public PinListener(PinCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onPinEntered(String pin) {
        this.callback.onPinEntered(this.position, pin);
    }
}
