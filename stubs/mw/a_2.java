// Stand-in for the R8-renamed Timber logger (mw.a_2), with the static members the project's Java
// callers use; hands each message on to the served timber.log.Timber.
package mw;

import timber.log.Timber;

public final class a_2 {

    private a_2() {
    }

    public static void b(String message) {
        Timber.w(message);
    }

    public static void d(String message) {
        Timber.e(message);
    }
}
