/*
 * Null-safe dispose of an RxJava Disposable: a null or already disposed value is left alone,
 * otherwise dispose is called once.
 */
package app.ui.extensions;

import io.reactivex.disposables.Disposable;

public abstract class DisposableUtils {

    public static final void dispose(Disposable $this$dispose) {
        if ($this$dispose != null) {
            Object object = $this$dispose;
            if (!((Disposable) object).isDisposed()) {
                object = $this$dispose;
            } else {
                object = null;
            }
            if (object != null) {
                ((Disposable) object).dispose();
            }
        }
    }

}
