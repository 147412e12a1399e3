/*
 * Interface for objects giving a title, a summary and a builder of detail text.
 */
package app.monitor;

public interface Describable {
   String getTitle();

   String getSummary();

   Describable.TextBuilder getDetails();

   public interface TextBuilder {
      StringBuilder newBuilder();
   }
}
