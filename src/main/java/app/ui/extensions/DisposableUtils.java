package app.ui.extensions;

import nk.b_2;

public abstract class DisposableUtils {

    /**
     * Accepts null. Disposes only when not already disposed, so a repeated call does nothing.
     */
    public static final void dispose(b_2 $this$dispose) {
        if ($this$dispose != null) {
            Object object = $this$dispose;
            if (!((b_2) object).isDisposed()) {
                object = $this$dispose;
            } else {
                object = null;
            }
            if (object != null) {
                ((b_2) object).dispose();
            }
        }
    }

}
