// Stand-in for R8-renamed kotlin.jvm.internal.Intrinsics (fourth name): the same calls as rp.Intrinsics.
package runtime;

public final class Checks extends rp.Intrinsics {}
