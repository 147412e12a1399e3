// Stand-in for R8-renamed io.reactivex.exceptions.CompositeException (final in RxJava): it carries
// RxJava's own CompositeException, built from the same errors, as its cause and message.
package ok;

public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable... errors) {
        this(new io.reactivex.exceptions.CompositeException(errors));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        this(new io.reactivex.exceptions.CompositeException(errors));
    }

    private CompositeException(io.reactivex.exceptions.CompositeException real) {
        super(real.getMessage(), real);
    }
}
