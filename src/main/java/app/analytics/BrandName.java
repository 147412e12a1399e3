/*
 * Supplies the fixed owner name stamped onto foundation analytics events.
 */
package app.analytics;

public abstract class BrandName {
   public static final String getBrandName() {
      return "SampleTeam";
   }
}
