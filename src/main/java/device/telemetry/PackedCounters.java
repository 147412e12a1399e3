/*
 * Holds three unbounded int counters and one value kept to its low 16 bits. Each next method
 * returns the current value and then advances it by one, so the first call returns the starting
 * value.
 */
package device.telemetry;

public final class PackedCounters {
   private int counterA;
   private int counterB;
   private int counterC;
   private final int mask;
   private int packedValue;

   public PackedCounters(int counterPacked, int counterA, int counterB, int counterC) {
      this.mask = '\uffff';
      this.packedValue = counterPacked;
      this.counterA = counterA;
      this.counterB = counterB;
      this.counterC = counterC;
   }

   public final int getCounterA() {
      return this.counterA;
   }

   public final void setCounterA(int value) {
      this.counterA = value;
   }

   public final int getCounterB() {
      return this.counterB;
   }

   public final void setCounterB(int value) {
      this.counterB = value;
   }

   public final int getCounterC() {
      return this.counterC;
   }

   public final void setCounterC(int value) {
      this.counterC = value;
   }

   public final int getPackedValue() {
      // Masking on read also covers a constructor argument stored unmasked: new
      // PackedCounters(0x12345, ...) reports 0x2345.
      return this.packedValue & this.mask;
   }

   public final void setPackedValue(int value) {
      this.packedValue = this.mask & value;
   }

   public final int nextCounterA() {
      return this.counterA++;
   }

   public final int nextCounterB() {
      return this.counterB++;
   }

   public final int nextCounterC() {
      return this.counterC++;
   }

   /**
    * Wraps at 16 bits: from 65535 it returns 65535 and stores 65536 & 0xFFFF, which is 0.
    */
   public final int nextPackedValue() {
      int current = this.getPackedValue();
      this.setPackedValue(current + 1);
      return current;
   }
}
