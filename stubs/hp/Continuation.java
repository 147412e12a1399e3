// Stand-in for R8-renamed kotlin.coroutines.Continuation (second name): the same interface, extended.
package hp;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {}
