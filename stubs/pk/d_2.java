// Stand-in for R8-renamed io.reactivex.functions.BiPredicate: a = test.
package pk;

public interface d_2<T1, T2> extends io.reactivex.functions.BiPredicate<T1, T2> {
    boolean a(T1 t1, T2 t2) throws Exception;

    @Override
    default boolean test(T1 t1, T2 t2) throws Exception {
        return a(t1, t2);
    }
}
