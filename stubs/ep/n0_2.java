// Stand-in for R8-renamed kotlin.collections.MapsKt (second name): the same calls as ep.MapsKt.
package ep;

public final class n0_2 extends MapsKt {}
