// Stand-in for the renamed Kotlin comparisons helper that comparison.Comparables forwards to; hands on
// to kotlin.comparisons, and gives the package's own natural-order comparator.
package comparison;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

abstract class ComparableOrdering {
   public static int compareValues(Comparable first, Comparable second) {
      return ComparisonsKt.compareValues(first, second);
   }

   public static Comparator naturalOrder() {
      return NaturalOrderComparator.INSTANCE;
   }
}
