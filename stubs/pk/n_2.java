// Stand-in for R8-renamed io.reactivex.functions.Function.
package pk;

public interface n_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
