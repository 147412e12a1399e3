// Stand-in for R8-renamed kotlin.jvm.internal.Intrinsics (second name): the same calls as rp.Intrinsics.
package rp;

public final class m extends Intrinsics {}
