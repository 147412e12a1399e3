// Stand-in for R8-renamed kotlin.jvm.internal.FunctionAdapter: the same interface, extended.
package rp;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {}
