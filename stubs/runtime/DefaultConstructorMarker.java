// Stand-in for R8-renamed kotlin.jvm.internal.DefaultConstructorMarker (third name): marker type only, never made.
package runtime;

public final class DefaultConstructorMarker { private DefaultConstructorMarker() {} }
