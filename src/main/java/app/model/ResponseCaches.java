/*
 * Holds two shared ResponseCache instances behind a single object, and clearCaches empties both of
 * them at once by setting each value to null.
 */
package app.model;

import app.data.ResponseCache;

public final class ResponseCaches {
   public static final ResponseCaches INSTANCE = new ResponseCaches();
   private static final ResponseCache primaryCache = new ResponseCache();
   private static final ResponseCache secondaryCache = new ResponseCache();
   private static final ResponseCaches instance = ResponseCaches.INSTANCE;

   private ResponseCaches() {
   }

   public static final ResponseCaches getInstance() {
      return instance;
   }

   public final ResponseCache getSecondaryCache() {
      return secondaryCache;
   }

   public final ResponseCache getPrimaryCache() {
      return primaryCache;
   }

   public final void clearCaches() {
      primaryCache.setValue(null);
      secondaryCache.setValue(null);
   }
}
