// Stand-in for R8-renamed kotlin.Lazy: the same interface, extended.
package dp;

public interface Lazy<T> extends kotlin.Lazy<T> {}
