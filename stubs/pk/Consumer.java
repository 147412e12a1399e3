// Stand-in for R8-renamed io.reactivex.functions.Consumer.
package pk;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
