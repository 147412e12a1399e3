/*
 * Stateless singleton that orders Comparable values ascending by their own compareTo and rejects
 * null arguments. Its reversed() returns the descending singleton, whose reversed() comes back
 * here.
 */
package comparison;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrderComparator implements Comparator {
   public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

   private NaturalOrderComparator() {
   }

   public int compareValues(Comparable a, Comparable b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }

   @Override
   public int compare(Object first, Object second) {
      // The casts run first, so a non-Comparable argument fails with ClassCastException before the
      // null checks in compareValues are reached.
      return this.compareValues((Comparable)first, (Comparable)second);
   }

   @Override
   public final Comparator reversed() {
      return ReverseOrderComparator.INSTANCE;
   }
}
