/*
 * Mutable record of one usage event with a timestamp, type, direction and value; equality and
 * hashing cover timestamp, type and direction but not value.
 */
package app.monitor;

public final class UsageRecord {
   public int direction;
   public long timestamp;
   public int type;
   public int value;

   public UsageRecord() {
   }

   /**
    * Timestamp and value stay 0 until set.
    */
   public UsageRecord(int type, int direction) {
      this.type = type;
      this.direction = direction;
   }

   public int getDirection() {
      return this.direction;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public int getType() {
      return this.type;
   }

   public int getValue() {
      return this.value;
   }

   public void setDirection(int direction) {
      this.direction = direction;
   }

   public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setValue(int value) {
      this.value = value;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CDRData{ts=").append(this.timestamp).append(", type=").append(this.type).append(", dir=").append(this.direction).append(", value=").append(this.value).append("}");
      return builder.toString();
   }

   /**
    * Records that differ only in value are equal, which matches hashCode leaving value out.
    */
   public boolean equals(Object other) {
      boolean same = true;
      boolean result;
      if(this == other) {
         result = same;
      } else if(other != null && this.getClass() == other.getClass()) {
         UsageRecord record = (UsageRecord)other;
         if(this.timestamp != record.timestamp) {
            same = false;
         } else if(this.type != record.type) {
            same = false;
         } else if(this.direction != record.direction) {
            same = false;
         }

         result = same;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Folds the 64-bit timestamp into 32 bits by XORing its halves, then mixes in type and
    * direction with 31. Example: timestamp 1, type 2, direction 3 gives (1*31+2)*31+3 = 1026.
    */
   public int hashCode() {
      return ((int)(this.timestamp ^ this.timestamp >>> 32) * 31 + this.type) * 31 + this.direction;
   }
}
