// Stand-in for R8-renamed kotlin.jvm.internal.DefaultConstructorMarker (second name): marker type only, never made.
package rp;

public final class g_2 { private g_2() {} }
