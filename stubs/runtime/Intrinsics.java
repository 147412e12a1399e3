// Stand-in for R8-renamed kotlin.jvm.internal.Intrinsics (third name): the same calls as rp.Intrinsics.
package runtime;

public final class Intrinsics extends rp.Intrinsics {}
