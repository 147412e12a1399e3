// Stand-in for R8-renamed kotlin.jvm.internal.Ref.LongRef (final there): a mutable long box; f is its element.
package rp;

public final class f0_2 { public long f; }
