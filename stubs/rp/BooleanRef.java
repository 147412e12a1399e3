// Stand-in for R8-renamed kotlin.jvm.internal.Ref.BooleanRef (final there): a mutable boolean box for lambdas.
package rp;

public final class BooleanRef { public boolean element; }
