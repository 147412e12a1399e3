package ixnebex;

/**
 * The app's name for {@link StateListener}: a listener whose callbacks are a to f.
 * a: error, b: ready, c: personalized consent active, d: stopped, e: personalized consent
 * stopped, f: state changed.
 */
public abstract class d_2 implements StateListener {

    /** The errors of {@link StateListener.StateError}, under the app's name. */
    public enum a_2 {
        MISSING_PERMISSIONS,
        DEACTIVATED_REMOTELY
    }

    public abstract void a(a_2 error);

    public abstract void b();

    public abstract void c();

    public abstract void d();

    public abstract void e();

    public abstract void f();

    @Override
    public final void onError(StateError error) {
        a(a_2.valueOf(error.name()));
    }

    @Override
    public final void onReady() {
        b();
    }

    @Override
    public final void onActive() {
        c();
    }

    @Override
    public final void onStopped() {
        d();
    }

    @Override
    public final void onStopReady() {
        e();
    }

    @Override
    public final void onStateChanged() {
        f();
    }
}
