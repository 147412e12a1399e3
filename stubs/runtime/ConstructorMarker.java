// Stand-in for R8-renamed kotlin.jvm.internal.DefaultConstructorMarker (fourth name): marker type only, never made.
package runtime;

public final class ConstructorMarker { private ConstructorMarker() {} }
