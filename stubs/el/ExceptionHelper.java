// Stand-in for R8-renamed io.reactivex.internal.util.ExceptionHelper; hands on to RxJava's own.
package el;

public final class ExceptionHelper {
    private ExceptionHelper() {}

    public static RuntimeException wrapOrThrow(Throwable error) {
        return io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(error);
    }
}
