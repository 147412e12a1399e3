/*
 * Static entry points that forward comparison of two Comparable values, and the natural-order
 * comparator, to ComparableOrdering.
 */
package comparison;

import java.util.Comparator;

public abstract class Comparables extends OrderingBase {
   public static int compare(Comparable first, Comparable second) {
      return ComparableOrdering.compareValues(first, second);
   }

   public static Comparator naturalOrder() {
      return ComparableOrdering.naturalOrder();
   }
}
