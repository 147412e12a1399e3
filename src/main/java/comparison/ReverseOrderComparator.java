/*
 * Stateless singleton that orders Comparable values descending and rejects null arguments. It and
 * the natural-order singleton return each other from reversed().
 */
package comparison;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrderComparator implements Comparator {
   public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

   private ReverseOrderComparator() {
   }

   public int compareValuesDescending(Comparable a, Comparable b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // Swapping the operands flips the sign: for 1 and 2 this is 2.compareTo(1), which is
      // positive, so 2 sorts before 1.
      return b.compareTo(a);
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareValuesDescending((Comparable)first, (Comparable)second);
   }

   @Override
   public final Comparator reversed() {
      return NaturalOrderComparator.INSTANCE;
   }
}
