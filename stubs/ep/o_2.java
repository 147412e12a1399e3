// Stand-in for R8-renamed kotlin.collections.CollectionsKt (second name): the same calls as ep.CollectionsKt.
package ep;

public final class o_2 extends CollectionsKt {}
