// Stand-in for R8-renamed kotlin.coroutines.Continuation: the same interface, extended.
package hp;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {}
