// Stand-in for R8-renamed kotlin.jvm.internal.DefaultConstructorMarker: the marker type of synthetic constructors, never made.
package rp;

public final class DefaultConstructorMarker { private DefaultConstructorMarker() {} }
