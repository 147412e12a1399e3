// Stand-in for R8-renamed kotlin.collections.CollectionsKt (third name): the same calls as ep.CollectionsKt.
package collections;

public final class CollectionsKt extends ep.CollectionsKt {}
