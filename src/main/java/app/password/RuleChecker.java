/*
 * Checks a string value against a nullable list of rules, either to one result or to a list sized
 * by the rule count; null and empty rule lists are answered without looking at any rule.
 */
package app.password;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RuleChecker {
   public boolean validate(String value, List rules) {
      // A null or empty rule list counts as passing, so validate returns true for both.
      boolean result = true;
      if (rules != null) {
         Iterable iterable = (Iterable)rules;
         if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return result;
         }

         Iterator iterator = iterable.iterator();
         if (iterator.hasNext()) {
            Object rule = iterator.next();
            android.support.v4.media.session.b_2.a(rule);
            throw null;
         }
      }

      return result;
   }

   public List mapItems(String value, List rules) {
      ArrayList mapped = null;
      // Entered for a null list, which returns null, or a non-empty one; an empty list falls
      // through to the final return null.
      if (rules == null || !rules.isEmpty()) {
         if (rules != null) {
            Iterable iterable = (Iterable)rules;
            // Presized to the rule count; collectionSizeOrDefault falls back to 10 only for
            // iterables that are not Collections.
            mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
               Object rule = iterator.next();
               android.support.v4.media.session.b_2.a(rule);
               throw null;
            }
         }

         return mapped;
      }

      return null;
   }
}
