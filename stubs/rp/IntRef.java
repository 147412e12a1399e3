// Stand-in for R8-renamed kotlin.jvm.internal.Ref.IntRef (final there): a mutable int box for lambdas.
package rp;

public final class IntRef { public int element; }
