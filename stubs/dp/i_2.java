// Stand-in for R8-renamed kotlin.Lazy (second name): the same interface, extended.
package dp;

public interface i_2<T> extends Lazy<T> {}
