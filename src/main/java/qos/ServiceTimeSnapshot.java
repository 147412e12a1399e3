/*
 * Holds four whole-second counts, one per service state, as QosTracker files them by day of year;
 * no member changes them after construction, and toString labels each with its unit.
 */
package qos;

public class ServiceTimeSnapshot {
   private int fullService;
   private int limitedService;
   private int noService;
   private int powerOffSeconds;

   /**
    * QosTracker passes in-service, emergency-only, out-of-service and power-off seconds in that
    * order.
    */
   public ServiceTimeSnapshot(int fullService, int limitedService, int noService, int powerOffSeconds) {
      this.fullService = fullService;
      this.limitedService = limitedService;
      this.noService = noService;
      this.powerOffSeconds = powerOffSeconds;
   }

   public int getLimitedService() {
      return this.limitedService;
   }

   public int getFullService() {
      return this.fullService;
   }

   public int getNoService() {
      return this.noService;
   }

   public int getPowerOffSeconds() {
      return this.powerOffSeconds;
   }

   public String toString() {
      return "FS=" + this.fullService + "s; LS=" + this.limitedService + "s; NS=" + this.noService + "s; PowerOff=" + this.powerOffSeconds + "s";
   }
}
