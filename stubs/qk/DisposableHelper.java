// Stand-in for RxJava's DisposableHelper over the app's Disposable: DISPOSED marks a field whose
// resource was let go; what RxJava's helper does with its own marker is handed on to it.
package qk;

import java.util.concurrent.atomic.AtomicReference;

import app.disposables.Disposable;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    public static boolean isDisposed(io.reactivex.disposables.Disposable d) {
        return d == DISPOSED || io.reactivex.internal.disposables.DisposableHelper.isDisposed(d);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((io.reactivex.disposables.Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean replace(AtomicReference field, io.reactivex.disposables.Disposable d) {
        for (;;) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean setOnce(AtomicReference field, io.reactivex.disposables.Disposable d) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                io.reactivex.internal.disposables.DisposableHelper.reportDisposableSet();
            }
            return false;
        }
        return true;
    }
}
