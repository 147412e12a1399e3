// Stand-in for the R8-renamed Timber logger (mw.a_2) and its Forest (field a, class a_3), with the members
// the project calls; hands each message on to the served timber.log.Timber.
package mw;

import timber.log.Timber;

public final class a_2 {

    public static final a_3 a = new a_3();

    private a_2() {
    }

    public static void b(String message) {
        Timber.w(message);
    }

    public static void d(String message) {
        Timber.e(message);
    }

    public static final class a_3 {

        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void c(String message, Object... args) {
            Timber.e(message, args);
        }

        public void e(String message, Object... args) {
            Timber.i(message, args);
        }

        public void f(String message, Object... args) {
            Timber.w(message, args);
        }
    }
}
