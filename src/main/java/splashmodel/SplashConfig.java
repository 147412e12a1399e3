package splashmodel;

import qn.AccessContract;

/**
 * What a splash needs: whom to tell when it has been shown for its time.
 */
public class SplashConfig {
    /** How long the splash shows before startup may end. */
    public static final long DURATION_MS = 1500L;

    private final AccessContract listener;

    public SplashConfig(AccessContract listener) {
        this.listener = listener;
    }

    public AccessContract getListener() {
        return listener;
    }
}
