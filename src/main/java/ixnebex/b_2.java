package ixnebex;

/**
 * The app's name for the static calls of {@link IxneBexContext}: k is personalized, m start,
 * n start personalized, o stop, p stop personalized.
 */
public final class b_2 {
    private b_2() {
    }

    public static boolean k() {
        return IxneBexContext.isPersonalized();
    }

    public static void m(StateListener listener) {
        IxneBexContext.start(listener);
    }

    public static void n(StateListener listener, String userId) {
        IxneBexContext.startPersonalized(listener, userId);
    }

    public static void o(StateListener listener) {
        IxneBexContext.stop(listener);
    }

    public static void p(StateListener listener) {
        IxneBexContext.stopPersonalized(listener);
    }
}
