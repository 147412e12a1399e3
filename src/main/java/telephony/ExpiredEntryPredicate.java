/*
 * Kotlin one-argument predicate over map entries with numeric values: it returns true when the
 * value is strictly below the expiry it was built with, so removeAll drops that entry. With expiry
 * 1000, a value of 999 matches and 1000 does not.
 */
package telephony;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExpiredEntryPredicate extends Lambda implements Function1 {
   final long expiry;

   @Override
   public Object invoke(Object p1) {
      return test((Map.Entry) p1);
   }

   ExpiredEntryPredicate(long expiry) {
      super(1);
      this.expiry = expiry;
   }

   public final Boolean test(Map.Entry entry) {
      Intrinsics.checkNotNullParameter(entry, "it");
      return ((Number)entry.getValue()).longValue() < this.expiry;
   }
}
